/*
 * Hosts a full-screen game web page that is reached through an SDK login flow. onCreate sets up
 * immersive full-screen mode and looks up views by resource name. It then registers the SDK result
 * callback before initialising the SDK, so the first result is caught. Each SDK result code is
 * handled on the UI thread: codes 1, 2 and 4 retry login or init, codes 16, 17 and 19 are passed
 * to the page's akresultcallback, and any other code builds the web view and goes through gotoWeb.
 * The web view drives the tip, error, spinner and background views through the IWebViewCallback
 * methods, while lifecycle events, resources, the class loader and activity starts are forwarded
 * to the JyslSDK singleton.
 */
package com.prilelor.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obnetia.framework.PrileLorConfig;
import com.obnetia.framework.callback.DcResultCallback;
import com.obnetia.framework.funHttp.httputil.HttpContract;
import com.obnetia.framework.util.AndroidBug5497Workaround;
import com.obnetia.framework.util.DcDeviceUtil;
import com.obnetia.framework.util.DcLogUtil;
import com.obnetia.framework.util.PlatformConfig;
import com.obnetia.framework.util.ResourcesUtil;
import com.obnetia.framework.util.x;
import com.obnetia.framework.view.monindicator.MonIndicator;
import com.obnetia.openapi.JyslSDK;
import com.prilelor.plugin.web.IWebViewCallback;
import com.prilelor.plugin.web.impl.IWebView;
import com.prilelor.plugin.web.impl.SystemWebView;
import com.prilelor.plugin.web.impl.X5WebView;

import org.json.JSONObject;

/**
 * flRoot and webView stay null until buildWebView runs in response to an SDK result, so any code
 * that touches them depends on such a result having arrived first.
 */
public class JYSLWebActivity extends Activity implements IWebViewCallback {

    private FrameLayout flRoot;
    private LinearLayout llTip;
    private LinearLayout llError;
    private MonIndicator progressBar;
    private ImageView ivBg;
    private IWebView webView;
    /**
     * Static and replaced in every onCreate; it is used only to post mHideRunnable on the main
     * thread.
     */
    private static Handler sHandler;
    /**
     * Re-applies the full-screen system UI flags; it is posted once at creation and again on every
     * system UI visibility change, so bars the user brings up get hidden again.
     */
    Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            int flags;
            // From KitKat on, sticky immersive mode hides both bars and lets a swipe reveal them
            // only briefly; older versions can only hide the navigation bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //沉浸式全屏并隐藏导航栏
                flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }else {
                flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }
            //开始全屏
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(ResourcesUtil.getLayoutId(this, "activity_web"));
        AndroidBug5497Workaround.assistActivity(this);

        // The handler must exist before the first post and before the visibility listener below
        // can fire.
        sHandler = new Handler();
        sHandler.post(mHideRunnable);
        final View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    sHandler.post(mHideRunnable);
                }
            });
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The keyboard starts hidden, and the window resizes rather than pans when it opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        llTip = (LinearLayout) findViewByName("ll_tip");
        llError = (LinearLayout) findViewByName("ll_error");
        progressBar = (MonIndicator) findViewByName("monIndicator");
        ivBg = (ImageView) findViewByName("iv_bg");
        // The error panel is made visible only by showError, so a tap hides it and asks the
        // existing web view to reload.
        llError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llError.setVisibility(View.GONE);
                webView.againLoad();
            }
        });
        // The result callback is registered before init so that the init outcome (code 1 or 2) is
        // delivered to it.
        initSdk();
        JyslSDK.getInstance().init(this);
        JyslSDK.getInstance().onCreate(savedInstanceState);
    }

    /**
     * Views are found by name through ResourcesUtil rather than by R constants; an unknown name
     * gives whatever id ResourcesUtil returns.
     */
    private View findViewByName(String name){
       return findViewById(ResourcesUtil.getViewID(this, name));
    }



    //-----------------------------------------------SDK流程-------------------------------------------------

    private void initSdk() {

        JyslSDK.getInstance().setResultCallback(new DcResultCallback() {
            @Override
            public void onResult(final int code, final JSONObject data) {
                DcLogUtil.d(""+data);
                // Every branch touches views or the web view, so the result is moved onto the UI
                // thread whatever thread the SDK calls back on.
                JYSLWebActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DcLogUtil.d("onResultonResult==>"+code);
                        // Code 1 (init ok) starts login, code 2 re-runs init, and code 4 (login
                        // failed) retries login; none of these retries has a limit.
                        if (code == 1) {
                            JyslSDK.getInstance().login();
                        } else if (code == 2) {
                            DcLogUtil.d("初始化失败");
                            JyslSDK.getInstance().init(JYSLWebActivity.this);
                        } else if (code == 4) {
                            DcLogUtil.d("登录失败");
                            JyslSDK.getInstance().login();
                        } else if(code == 17) { //实名认证结果
                            DcLogUtil.d("实名认证结果: "+data.toString());
                            // Codes 17, 16 and 19 only pass the data to the page and call
                            // data.toString(), so they rely on non-null data.
                            webView.requestUrl("javascript:akresultcallback(" + code + "," + data.toString() +")");
                        } else if(code == 16) { //查询实名认证结果
                            DcLogUtil.d("查询实名认证结果: "+data.toString());
                            webView.requestUrl("javascript:akresultcallback(" + code + "," + data.toString() +")");
                        } else if(code == 19) { //返回设备信息给研发
                            DcLogUtil.d(" 返回设备信息给研发: "+data.toString());
                            webView.requestUrl("javascript:akresultcallback(" + code + "," + data.toString() +")");
                        } else {
                            // Any other code, including login success, logout and payment codes,
                            // first ensures the web view exists (a no-op after the first time) and
                            // then hands off to gotoWeb.
                            buildWebView();
                            gotoWeb(code, data);
                        }

                    }
                });
            }
        });
    }



    /**
     * JS 交互 code 对应的 结果
     * <p>
     * 登入成功 code=3
     * 支付成功 code=9
     * 支付失败 code=11
     * 支付取消 code=13
     * 登出成功 code=7 或 code=8
     */

    public void gotoWeb(int code, JSONObject data) {
        // The page is always told the code first, and then a code-specific step runs; for example,
        // code 9 with data {…} loads "javascript:akresultcallback(9,{…})" and is then only logged.
        try {

            if (data != null) {
                webView.requestUrl("javascript:akresultcallback(" + code + "," + data.toString() + ")");
            } else {
                // With null data the script becomes "akresultcallback(9,)", with an empty second
                // argument.
                webView.requestUrl("javascript:akresultcallback(" + code + ",)");
            }

            if (code == 3) {
                DcLogUtil.d("登录成功");
                String url = buildUrl();
                // Login success loads the game URL carrying the uid and token that buildUrl reads
                // from PrileLorConfig.
                webView.requestUrl(url);
            } else if (code == 7 || code == 8) {
                DcLogUtil.d("登出成功");
                // Logout blanks the page and restores the tip and background overlay with the
                // spinner.
                webView.requestUrl("about:blank");
                logoutloading();
            } else if (code == 9) {
                DcLogUtil.d("支付成功");
            } else if (code == 11) {
                DcLogUtil.d("支付失败");
            } else if (code == 13) {
                DcLogUtil.d("支付取消");
            }

        } catch (Exception e) {
            // Any exception is printed and swallowed, so a failed step does not stop the activity.
            e.printStackTrace();
        }
    }


    public Resources getResources() {
        // Both resources and the class loader come from the SDK, which is given the app context
        // and the activity's own default.
        return JyslSDK.getInstance().getResources(x.app(),super.getResources());
    }

    public ClassLoader getClassLoader() {
        return JyslSDK.getInstance().getClassLoader(x.app(),super.getClassLoader());
    }

    public void startActivity(Intent intent) {
        // The SDK sees the intent before the activity actually starts it; the same order applies
        // to startActivityForResult.
        JyslSDK.getInstance().startActivity(intent);
        super.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        JyslSDK.getInstance().startActivityForResult(intent, requestCode);
        super.startActivityForResult(intent, requestCode);
    }



    //-----------------------------------------------Webview流程-------------------------------------------------------

    public void buildWebView(){
        // Creates the web view only once, so repeated SDK results reuse the same view and root.
        if(flRoot == null && webView == null){
            flRoot = (FrameLayout) findViewByName("fl_root");
            // Above API 23 the system WebView is used; at API 23 and below the X5 view is used.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                DcLogUtil.d("使用系统原生 webview");
                webView = new SystemWebView(this,this);
            } else {
                DcLogUtil.d("使用X5 webview");
                webView = new X5WebView(this, this);
            }
            flRoot.addView(webView.getWebView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }


    public String buildUrl() {
        // versionCode stays 0 if the package lookup fails.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String url = HttpContract.SDK_H5GO;
        int simulator = 0;
        DcLogUtil.d("isVirtualDevice begin");
        if (JyslSDK.getInstance().isVirtualDevice(this)) {
            simulator = 1;
            DcLogUtil.d("isVirtualDevice simulator = 1");
        } else {
            DcLogUtil.d("isVirtualDevice simulator = 0");
        }

        // url has just been set to SDK_H5GO, so the query string is always appended; missing
        // platform values become empty strings, for example "game_id=&…&simulator=1" on an
        // emulator.
        if (url.equals(HttpContract.SDK_H5GO)) {
            url = url + "?" + "game_id=" + PlatformConfig.getInstance().getData("JYSL_GAMEID","")
                    + "&game_pkg=" + PlatformConfig.getInstance().getData("JYSL_GAME_PKG","")
                    + "&partner_id=" + PlatformConfig.getInstance().getData("JYSL_PARTNERID","")
                    + "&game_version=" + versionCode + "&user_id=" + PrileLorConfig.sUid
                    + "&token=" + PrileLorConfig.sToken + "&uuid=" + DcDeviceUtil.getImei()
                    + "&simulator=" + simulator;
        }

        return url;
    }

    @Override
    public void hideBackground() {
        // Called by the web view once content is ready; it swaps the overlay for the web root,
        // which is the reverse of logoutloading.
        flRoot.setVisibility(View.VISIBLE);
        llTip.setVisibility(View.GONE);
        ivBg.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Visibility only changes when the state differs, so repeated calls are harmless.
        if(progressBar.getVisibility()==View.GONE){
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if(progressBar.getVisibility()==View.VISIBLE){
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Load progress is ignored; the spinner alone shows loading.
     */
    @Override
    public void changeProgress(int newProgress) {

    }

    @Override
    public void showError() {
        llError.setVisibility(View.VISIBLE);
    }

    @Override
    public void logoutloading() {
        // Unlike hideBackground, this also forces the spinner on, which signals that a new login
        // is pending.
        llTip.setVisibility(View.VISIBLE);
        ivBg.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        flRoot.setVisibility(View.GONE);
    }


    //------------------------------------------------------------------生命周期------------------------------------------------------

    @Override
    protected void onStart() {
        // Each lifecycle hook calls super first and then forwards to the SDK, so the SDK sees the
        // activity already in its new state.
        super.onStart();
        JyslSDK.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JyslSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JyslSDK.getInstance().onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        JyslSDK.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        JyslSDK.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JyslSDK.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        JyslSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JyslSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // super is not called, so Back never finishes the activity by itself; the SDK decides what
        // happens.
        JyslSDK.getInstance().onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The SDK writes its own state into the same bundle, which onCreate later passes back to
        // JyslSDK.onCreate.
        JyslSDK.getInstance().onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        JyslSDK.getInstance().onConfigurationChanged(configuration);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        JyslSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
