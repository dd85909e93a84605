/*
 * Chooses which user and pay plugin classes the SDK registers, based on flags in the init
 * response. initSuccessData maps kh_status and kh_type to a mode of 0, 1 or 2 and saves it as a
 * string under partner_out in the plugindata preferences. initChannel reads that saved string
 * back, not the field, and registers plugins from it. A mode saved by one init response therefore
 * takes effect only the next time initChannel runs after the save.
 */
package com.prilelor.gameApi.plugin;

import android.content.Context;

import com.obnetia.framework.plugin.DcPay;
import com.obnetia.framework.plugin.DcUser;
import com.obnetia.framework.plugin.IPublicPlugin;
import com.obnetia.framework.util.DcLogUtil;
import com.obnetia.framework.util.SharePreferencesHelper;
import com.obnetia.framework.util.StringUtil;
import com.obnetia.framework.util.x;

import org.json.JSONObject;

/**
 * SDK切换入口,根据接口判断显示哪种UI界面
 */
public class DcChangePlugin extends IPublicPlugin {
    /**
     * In-memory copy of the mode, written only by initSuccessData; initChannel ignores it and
     * reads the saved preference.
     */
    private  int partner_out = 0;


    @Override
    public void initSuccessData(JSONObject data) {
        if (data != null) {
            try {
                // Defaults: a missing kh_status reads as 0 and a missing kh_type as 1, so a
                // payload holding only kh_status 1 selects mode 1.
                int khStatus = data.optInt("kh_status", 0);
                int khType = data.optInt("kh_type", 1);
                if(khStatus == 1 && khType == 1){
                    partner_out = 1;
                    SharePreferencesHelper.getInstance().setCommonPreferences(x.app(), Context.MODE_PRIVATE, "plugindata", "partner_out", "" + partner_out);
                } else if(khStatus == 1 && khType == 2) {
                    partner_out = 2;
                    SharePreferencesHelper.getInstance().setCommonPreferences(x.app(), Context.MODE_PRIVATE, "plugindata", "partner_out", "" + partner_out);
                } else {
                    // Any other combination, e.g. kh_status 0 or kh_type 3, saves 0 and overwrites
                    // an earlier saved 1 or 2.
                    partner_out = 0;
                    SharePreferencesHelper.getInstance().setCommonPreferences(x.app(), Context.MODE_PRIVATE, "plugindata", "partner_out", "" + partner_out);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loginSuccessData(JSONObject data) {
    }

    @Override
    public void initChannel() {
        super.initChannel();
        // The empty default means nothing was saved yet; that case and "0" register no plugin
        // here.
        String localPartner_out = SharePreferencesHelper.getInstance().getCommonPreferences(x.app(), Context.MODE_PRIVATE, "plugindata", "partner_out", "");
        DcLogUtil.d("DcChangePlugin initChannel localPartner_out="+localPartner_out);
        if(!StringUtil.isEmpty(localPartner_out) && localPartner_out.equals("1")){
            DcUser.getInstance().setPlugin("com.prilelor.gameApi.SdkUserPlugin");
            DcPay.getInstance().setPlugin("com.prilelor.gameApi.SdkPayPlugin");
        } else if(!StringUtil.isEmpty(localPartner_out) && localPartner_out.equals("2")){
            // Mode 2 swaps only the pay plugin; the user plugin is left as it is.
            DcPay.getInstance().setPlugin("com.prilelor.gameApi.SdkPayPlugin");
        }
    }
}
