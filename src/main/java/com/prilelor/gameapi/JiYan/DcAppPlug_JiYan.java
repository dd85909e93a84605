/*
 * Runs a one-tap phone-number login through the OneLogin library and reports the outcome to a
 * JiYanCallback. initAppPlug sets up and registers the library with the configured app id.
 * openLoginAuth later builds the auth page through initConfig, requests a token and arms a
 * 3-second timeout on the main looper. The isLoading flag and mHandler are shared by the timeout
 * runnable and cancel(): each result path calls cancel() to stop the timeout, while a timeout that
 * fires first dismisses the page and calls fail(). Both entry points first check isOpenJiYan.
 */
package com.prilelor.gameapi.JiYan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnetia.framework.PrileLorConfig;
import com.obnetia.framework.host.DcCore;
import com.obnetia.framework.plugin.IQuickLgPlugin;
import com.obnetia.framework.util.DcLogUtil;
import com.obnetia.framework.util.PlatformConfig;
import com.obnetia.framework.util.ResourcesUtil;
import com.obnetia.framework.util.ScreenUtils;
import com.obnetia.framework.util.x;
import com.obnetia.openapi.JyslSDK;
import com.prilelor.Sinterface.JiYanCallback;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键登录功能类
 * 集成sdk时如果使用极验功能 需要引入极验jar包，如果使用此功能类请自行添加依赖
 */
public class DcAppPlug_JiYan extends IQuickLgPlugin {

    /**
     * Set on each openLoginAuth call; the back-button, timeout, JSON-error and feature-off paths
     * all report fail() through this field.
     */
    private JiYanCallback mlistener;
    /**
     * Created on each openLoginAuth call and set to null by cancel(), so a null handler means no
     * timeout is pending.
     */
    private Handler mHandler;
    /**
     * Set true when the login page is requested so the timeout runnable fires unless cancel()
     * clears it first.
     */
    private boolean isLoading = true;
    private String TAG = "DcJiYan";

    @Override
    public void initAppPlug(Context mContext) {
        // When the feature is off, library setup is skipped, and openLoginAuth fails at once
        // through the same check.
        if (isOpenJiYan()) {
            DcLogUtil.d(TAG, "极验sdk init begin");
            OneLoginHelper.with()
                    .setLogEnable(true)
                    .init(mContext, PrileLorConfig.JYSL_PLUG_APPID_JIYAN)
                    .register(PrileLorConfig.JYSL_PLUG_APPID_JIYAN);
        }
    }

    /**
     * Builds the dialog-style auth page and, as a side effect, registers three custom views with
     * the library helper: a title text, the other-login nav layout and the alternate-login layout.
     * Each call inflates fresh views and registers them again under the same three keys; the
     * returned theme is what requestToken uses.
     */
    private OneLoginThemeConfig initConfig(Context mContext) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // 加载布局文件
        RelativeLayout root_portrait = (RelativeLayout) inflater.inflate(ResourcesUtil.getLayoutId(mContext, "jiyan_login_fore_view"), null);

        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The side margins are raw pixels (30) while the top offset is converted from 188 dp, so
        // this block starts 28 dp below the nav block placed at 160 dp.
        mLayoutParams.setMargins(30, ScreenUtils.dip2px(mContext, 188), 30, 0);
        mLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        root_portrait.setLayoutParams(mLayoutParams);
        TextView login_type_1 = root_portrait.findViewById(ResourcesUtil.getViewID(mContext, "iv_questions"));
        TextView login_type_2 = root_portrait.findViewById(ResourcesUtil.getViewID(mContext, "prilelor_tv_userPswLogins"));
        login_type_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is closed first. The action is logged only for partner ids 1 and 312,
                // and the default "0" matches neither.
                dismissAuthActivity();
                String mPartnerId = PlatformConfig.getInstance().getData("JYSL_PARTNERID", "0");
                if (mPartnerId.equals("1") || mPartnerId.equals("312")) {
                    // Action 1 belongs to the iv_questions view and action 2 to
                    // prilelor_tv_userPswLogins, so the codes must stay matched to those views.
                    DcCore.Logaction(1);
                }
            }
        });

        login_type_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAuthActivity();
                String mPartnerId = PlatformConfig.getInstance().getData("JYSL_PARTNERID", "0");
                if (mPartnerId.equals("1") || mPartnerId.equals("312")) {
                    DcCore.Logaction(2);
                }
            }
        });

        // 加载布局文件
        RelativeLayout root_other_button = (RelativeLayout) inflater.inflate(ResourcesUtil.getLayoutId(mContext, "gt_otherui_login_nav"), null);
        RelativeLayout.LayoutParams mLayoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams2.setMargins(0, ScreenUtils.dip2px(mContext, 160), 0, 0);
        final TextView prilelor_merge_jiyan = root_other_button.findViewById(ResourcesUtil.getViewID(JyslSDK.getInstance().getActivity(), "prilelor_merge_jiyan"));
        final TextView prilelor_merge2_jiyan = root_other_button.findViewById(ResourcesUtil.getViewID(JyslSDK.getInstance().getActivity(), "prilelor_merge2_jiyan"));
        // Colours are read from the inflated layout, so the title, phone number and privacy text
        // follow the layout's styling rather than fixed values.
        int login_title_text_color = prilelor_merge_jiyan.getCurrentTextColor();
        int login_number_text_color = prilelor_merge2_jiyan.getCurrentTextColor();
        mLayoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        root_other_button.setLayoutParams(mLayoutParams2);

        // Title text placed 20 dp from the top of the title bar and centred; its colour matches
        // the layout's title colour.
        TextView textView = new TextView(mContext);
        textView.setText("一键登录，立即开玩");
        textView.setTextColor(login_title_text_color);
        textView.setBackgroundColor(Color.TRANSPARENT);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.setMargins(0, ScreenUtils.dip2px(mContext, 20), 0, 0);
        textView.setLayoutParams(layoutParams);
        OneLoginHelper.with()
                .addOneLoginRegisterViewConfig(
                        "title",
                        new AuthRegisterViewConfig.Builder()
                                .setView(textView)
                                .setRootViewId(1) //RootViewId 标题栏
                                .build()
                )
                .addOneLoginRegisterViewConfig(
                        "other_button",
                        new AuthRegisterViewConfig.Builder()
                                .setView(root_other_button)
                                .setRootViewId(0) //RootViewId 主体区域
                                .build()
                );

        OneLoginHelper.with()
                .addOneLoginRegisterViewConfig(
                        "title_button",
                        new AuthRegisterViewConfig.Builder()
                                .setView(root_portrait)
                                .setRootViewId(0)  //RootViewId 主体区域
                                .build()
                );
        // The button label size (18 sp) and the blue switch-account text (0xff3973ff) are fixed,
        // while the number and privacy-clause colours come from the layout colours read above.
        return new OneLoginThemeConfig.Builder()
                .setDialogTheme(true, 304, 280, 0, 0, false, true)
                .setAuthBGImgPath("jiyan_bg_white_round_v2")
                .setAuthNavReturnImgView("gt_one_login_ic_chevron_left_black", 0, 0, true, 8)
                .setAuthNavTextView("", -1, 0, false, "", -1, 0)
                .setLogoImgView("jiyan_shanyan_lan_logo_v2", 0, 0, true, 0, 0, 0)
                .setNumberView(login_title_text_color, 24, 10, 0, 0)
                .setLogBtnLayout("jiyan_red_bg_v3", "jiyan_red_bg_v4", 268, 45, 62, 0, 0)
                .setLogBtnTextView("一键登录", -1, 18)
                .setSwitchView("切换账号", 0xff3973ff, 14, true, 0, 0, 0)
                .setLogBtnLoadingView("", 20, 20, 12)
                .setPrivacyLayout(265, 0, 80, 0, true)
                .setPrivacyClauseView(login_number_text_color, login_number_text_color, 10)
                .setPrivacyClauseViewTypeface(Typeface.defaultFromStyle(Typeface.BOLD), Typeface.defaultFromStyle(Typeface.NORMAL))
                .setPrivacyClauseTextStrings("我已阅读并同意", "用户协议", "https://docs.geetest.com/onelogin/overview/prodes/", "", "、", "隐私信息", "https://docs.geetest.com/onelogin/deploy/android", "", "和", "", "", "")
                .setPrivacyAddFrenchQuotes(true)
                .setPrivacyCheckBox("jiyan_disagree_v2", "jiyan_agree_v2", false, 15, 15)
                .build();

    }

    /**
     * Stores the callback, then either starts the token request under a timeout or fails at once
     * when the feature is off. Results reach the caller as getPhone(status, params): status 200
     * carries process_id, token, authcode, app_id and type "applogin", and any other status
     * carries an empty map so the caller can switch to another login method.
     */
    @Override
    public void openLoginAuth(JiYanCallback listener) {
        DcLogUtil.d(TAG, "尝试调起极验SDK");
        this.mlistener = listener;
        if (isOpenJiYan()) {
            // 授权页3秒内未拉起则按失败处理
            isLoading = true;
            // A new handler is made for each call; cancel() clears all of its callbacks at once,
            // not only the timeout.
            mHandler = new Handler(Looper.getMainLooper());
            mHandler.postDelayed(authTimeoutRunnable,3000);
            OneLoginHelper.with().requestToken(initConfig(x.app()), new AbstractOneLoginListener() {
                @Override
                public void onResult(final JSONObject object) {
                    // Handling is posted to the main thread, the same looper the timeout runs on,
                    // so this cancel() and the timeout check cannot interleave.
                    JyslSDK.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                cancel();
                                dismissAuthActivity();//主动关闭授权页
                                DcLogUtil.d(TAG, "极验调起成功 " + object.toString());
                                // getInt throws JSONException when status is missing or not
                                // numeric, which leads to the catch and fail(); a 200 without
                                // process_id or token also ends in fail().
                                if (object.getInt("status") != 200) {
                                    SortedMap<String,String> sdkParam = new TreeMap<>();
                                    listener.getPhone(object.optString("status"),sdkParam);
                                    //结束极验 换其他登录方式
                                } else {
                                    SortedMap<String, String> sdkParam = new TreeMap<>();
                                    sdkParam.put("process_id", object.getString("process_id"));
                                    sdkParam.put("token", object.getString("token"));
                                    // authcode uses optString, so a missing value becomes an empty
                                    // string instead of failing, unlike process_id and token.
                                    sdkParam.put("authcode", object.optString("authcode"));
                                    sdkParam.put("app_id", PrileLorConfig.JYSL_PLUG_APPID_JIYAN);
                                    sdkParam.put("type", "applogin");
                                    listener.getPhone(object.optString("status"), sdkParam);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                DcLogUtil.d(TAG, "极验调起异常");
                                mlistener.fail();
                                cancel();
                            }
                        }
                    });

                }

                @Override
                public void onLoginLoading() {
                }

                @Override
                public void onBackButtonClick() {
                    //添加用户点击返回按钮回调
                    DcLogUtil.d(TAG, "极验界面点击back");
                    mlistener.fail();
                    cancel();
                }

                @Override
                public void onAuthActivityCreate(Activity activity) {
                    // Once the auth page appears, the timeout is stopped; the flow then ends
                    // through the result, the back button or a custom button that closes the page.
                    cancel();
                }
            });
        } else {
            // Feature off: fail at once. On a first call cancel() finds no handler to clear but
            // still resets isLoading.
            mlistener.fail();
            cancel();
        }
    }



    /**
     * Asks the library whether a pre-fetched token result is still valid; being static, it needs
     * no plugin instance.
     */
    public static boolean getPhoneInfo() {
        return OneLoginHelper.with().isPreGetTokenResultValidate();
    }

    public boolean isOpenJiYan() {
        // A status of "0" turns the feature off even when an app id is set; otherwise an empty or
        // null app id turns it off.
        if(PrileLorConfig.JYSL_JY_APP_STATUS.equals("0")){
            return false;
        }
        if (!TextUtils.isEmpty(PrileLorConfig.JYSL_PLUG_APPID_JIYAN)) {
            DcLogUtil.d(TAG, "极验sdk is open");
            return true;
        }
        return false;
    }

    /**
     * 关闭极验界面
     */
    @Override
    public void dismissAuthActivity() {
        DcLogUtil.d(TAG, "关闭极验界面");
        OneLoginHelper.with().dismissAuthActivity();
    }

    /**
     * Safe to call more than once: it clears the flag and removes every pending callback on the
     * handler, so a queued timeout does not run.
     */
    public void cancel() {
        DcLogUtil.d(TAG, "极验cancel");

        isLoading = false;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Posted for 3000 ms by openLoginAuth and removed by cancel(); the isLoading check is a second
     * guard, so a run after cancel() does nothing.
     */
    private Runnable authTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (isLoading) {
                DcLogUtil.d(TAG, "极验界面调起超时");
                dismissAuthActivity();// 已按失败处理，取号请求不再给结果
                mlistener.fail();
                cancel();
            }
        }
    };


}
