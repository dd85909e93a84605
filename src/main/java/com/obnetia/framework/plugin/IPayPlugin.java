/*
 * Contract for a payment plugin that DcPay creates by class name and calls for each purchase.
 */
package com.obnetia.framework.plugin;

import com.obnetia.framework.bean.DcPayParam;

public interface IPayPlugin {
    void pay(DcPayParam param);
}
