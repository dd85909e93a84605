/*
 * Forwards a payment request to the shared Apiugins instance, with the parameter object serialized
 * as a JSON string.
 */
package com.prilelor.gameApi;

import com.obnetia.framework.bean.DcPayParam;
import com.obnetia.framework.plugin.IPayPlugin;
import com.prilelor.plugin.core.Apiugins;

public class SdkPayPlugin implements IPayPlugin {

    @Override
    public void pay(DcPayParam param) {
        Apiugins.getInstance().pay(param.toJsonString());
    }
}
