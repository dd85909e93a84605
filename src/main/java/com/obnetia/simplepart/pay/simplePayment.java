/*
 * Full-screen payment dialog that shows a payment page in a WebView and passes the page's result
 * to the SDK. setWebUrl has to be called before the first show, since onCreate builds the WebView
 * and reads wapurl once to load it. Page script reports through the bridge registered under
 * simplePayJsplugin.ANDROIDJSPLUG: success sends code 9, failure sends code 11, and the back calls
 * close the dialog. MyWebViewClient keeps http pages inside the WebView and hands .apk files and
 * other schemes to outside apps.
 */
package com.obnetia.simplepart.pay;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obnetia.framework.httpcontroller.PayController;
import com.obnetia.framework.util.DcLogUtil;
import com.obnetia.framework.util.ProgressBarUtil;
import com.obnetia.openapi.JyslSDK;
import com.obnetia.simplepart.simpleLoginAct;

import org.json.JSONException;
import org.json.JSONObject;

public class simplePayment extends simpleBaseDialog {

	private WebView mWebView;
	private boolean isFirstFinish = false;
	private boolean isLoadUri = false;
	/**
	 * Address of the payment page; read only in onCreate, so a later setWebUrl does not reload an
	 * already created dialog.
	 */
	private String wapurl = "";

	private String mPayType = "";
	private String mOrderId = "";

	public simplePayment(Context context, int style) {
		super(context, style);
	}

	/**
	 * Uses the one-argument base constructor, so the window is full size but still cancelable,
	 * unlike the styled constructor.
	 */
	public simplePayment(Context context, String payType, String orderid) {
		super(context);
		this.mPayType = payType;
		this.mOrderId = orderid;
	}

	@SuppressLint({"NewApi", "SetJavaScriptEnabled"})
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mWebView = new WebView(mContext);

		WebSettings webSettings = mWebView.getSettings();

		// Pages may open extra windows and script may open them without a user gesture, which some
		// payment pages need to hand off.
		webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setAllowFileAccess(true);

		//cache
		webSettings.setAppCacheEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		
        //storage
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

		//View
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setBuiltInZoomControls(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webSettings.setAllowContentAccess(true);
		}

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			webSettings.setAllowFileAccessFromFileURLs(true);
		}

        webSettings.setAppCacheEnabled(true);
        /*4.4 以下不自动加载图片*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        }else{
            webSettings.setLoadsImagesAutomatically(false);
        }
		
		mWebView.setBackgroundColor(Color.TRANSPARENT);

		mWebView.setWebViewClient(new MyWebViewClient());
		// The bridge object is an anonymous simpleLoginAct subclass; page script can call only its
		// @JavascriptInterface methods, under the same name simplePayJsplugin uses.
		mWebView.addJavascriptInterface(new simpleLoginAct(){
					@JavascriptInterface
					public void paySuccess() {
						// Unlike simplePayJsplugin.paySuccess, this one also reports success to
						// the SDK callback, with code 9 and state 1, after checkState.
						PayController.checkState();
						JSONObject js1 = new JSONObject();
						try {
							js1.put("state",1);
							js1.put("data", new JSONObject());
							js1.put("msg", "支付成功");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						JyslSDK.getInstance().getResultCallback().onResult(9, js1);
					}

					@JavascriptInterface
					public void payFail() {
						PayController.checkState();
						JSONObject js2 = new JSONObject();
						try {
							js2.put("state", -1);
							js2.put("data", new JSONObject());
							js2.put("error_msg", "支付失败");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						Toast.makeText(JyslSDK.getInstance().getActivity(),"支付失败",Toast.LENGTH_SHORT).show();
						JyslSDK.getInstance().getResultCallback().onResult(11, js2);
					}

					@JavascriptInterface
					public void backGame() {
						// The page's own back button closes the whole dialog instead of stepping
						// back through WebView history.
						simplePayment.this.dismiss();
					}

					@JavascriptInterface
					public void errorBackGame() {
						ProgressBarUtil.hideProgressBar(JyslSDK.getInstance().getActivity());
						// Hides the SDK progress bar first, then closes the dialog.
						simplePayment.this.dismiss();
					}
				},
				simplePayJsplugin.ANDROIDJSPLUG);
		
		mWebView.setWebChromeClient(new WebChromeClient());

		RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// These requests must stay ahead of setContentView below, because window features cannot
		// be requested once content is set.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		simplePayView mRootView = new simplePayView(mContext);
		mRootView.setLayoutParams(rootParams);

		mRootView.addView(mWebView);

		setContentView(mRootView);

		showLoadingDialog();
		mWebView.loadUrl(wapurl);
	}

	private void showLoadingDialog() {
	}

	public void closeLoadingDialog() {
	}

	public void setWebUrl(String url) {
		wapurl = url;
	}

	public String getWebUrl() {
		return wapurl;
	}

	/**
	 * Back always closes the payment dialog; it never navigates the WebView's history.
	 */
	public void onBackPressed() {
		dismiss();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here so the default dialog handling never sees it; every other
		// key goes to the default behaviour.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

    final class MyWebViewClient extends WebViewClient {

		public boolean shouldOverrideUrlLoading(WebView view, String url) {

            DcLogUtil.d("shouldOverrideUrlLoading : " + url);

			// startsWith("http") already matches https links, so the second test never changes the
			// result.
			if (url.startsWith("http") || url.startsWith("https")) {
				if (url.endsWith(".apk")) {
					closeLoadingDialog();
					view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					return true;
				} else {
					return super.shouldOverrideUrlLoading(view, url);
				}
			} else {
				// 非 http 链接交给外部应用（微信、支付宝等）处理
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					// Clearing component and selector and adding BROWSABLE makes the intent
					// resolve by its URI alone; NEW_TASK lets startActivity run even when the
					// context is not an Activity.
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					intent.setComponent(null);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
						intent.setSelector(null);
					}
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					view.getContext().startActivity(intent);
					return true;
				} catch (Exception e) {
					e.printStackTrace();

					if (url.startsWith("weixin")) {
						Toast.makeText(simplePayment.this.getContext(), "请先安装微信，以便完成支付！",Toast.LENGTH_SHORT).show();

						if (simplePayment.this.isShowing()) {
                            simplePayment.this.dismiss();
                        }
					} else if (url.startsWith("alipays")) {
                        Toast.makeText(simplePayment.this.getContext(), "请下载支付宝客户端，以便完成支付！",Toast.LENGTH_SHORT).show();
                        if (simplePayment.this.isShowing()){
                            simplePayment.this.dismiss();
                        }
                    }
					// Returns true on every failure, so the WebView never tries to load a non-http
					// URL itself; schemes other than weixin and alipays fail silently.
					return true;
				}
			}
		}

		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

	}

	protected void onStop() {
		super.onStop();
		this.dismiss();
	}

    /**
     * Reports whether any installed activity can handle an alipays URI; resolveActivity returns
     * null when none can.
     */
    public static boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }
}
