/*
 * Adapts the host framework's user-plugin callbacks to the shared Apiugins singleton, which does
 * the actual work for nearly every method. Startup runs in two steps. First, attachBaseContext
 * points DcCore at the loaded plugin's class loader before Apiugins attaches. Then
 * applicationOnCreate may prepare the X5 web kernel by reflection on old Android versions, and
 * hands the platform config map to DcCore before Apiugins starts. Init and login fetch the current
 * activity from JyslSDK at call time. A few hooks are empty, and setResultCallback registers with
 * DcUserCallback instead of Apiugins.
 */
package com.prilelor.gameApi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import com.obnetia.framework.callback.DcResultCallback;
import com.obnetia.framework.host.DcCore;
import com.obnetia.framework.host.DcUserCallback;
import com.obnetia.framework.plugin.IUserPlugin;
import com.obnetia.framework.util.PlatformConfig;
import com.obnetia.framework.util.x;
import com.obnetia.openapi.JyslApplication;
import com.obnetia.openapi.JyslSDK;
import com.prilelor.plugin.core.Apiugins;

import java.lang.reflect.Method;
import java.util.SortedMap;

import org.json.JSONObject;

public class SdkUserPlugin extends IUserPlugin {

	/**
	 * Refreshed from JyslSDK on each IninSDK and login call rather than kept from construction.
	 */
	private Activity mActivity = null;

	@Override
	public void attachBaseContext(Context context)
	{
		// Reads mPlugin without a null check, so a plugin must already be loaded when the host
		// calls this. The loader is set before Apiugins attaches.
		DcCore.setDexClassLoader(JyslApplication.mPlugin.mClassLoader);
		Apiugins.getInstance().attachBaseContext(context, x.app());
	}

	@Override
	public void applicationOnCreate(Context mContext) {
		// The inner test is no wider than the outer one, so together they admit API 23 and below.
		// API 23 enters the block, while API 24 skips straight to the config step.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
			// 通过反射初始化 X5 内核（QbSdk 可能不存在）
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
				try {
	
					// If the X5 library is absent, forName throws, the catch below absorbs it, and
					// startup continues without X5.
					Class<?> clazz = Class.forName("com.tencent.smtt.sdk.QbSdk");
					// Each call is a static method invoked with a null receiver. The first three
					// switch off identifier lookups, and the fourth allows kernel download over
					// mobile data.
					Method canGetAndroidId = clazz.getDeclaredMethod("canGetAndroidId", boolean.class);
					canGetAndroidId.invoke(null, false);
					Method canGetDeviceId = clazz.getDeclaredMethod("canGetDeviceId", boolean.class);
					canGetDeviceId.invoke(null, false);
					Method canGetSubscriberId = clazz.getDeclaredMethod("canGetSubscriberId", boolean.class);
					canGetSubscriberId.invoke(null, false);
					Method setDownloadWithoutWifi = clazz.getDeclaredMethod("setDownloadWithoutWifi", boolean.class);
					setDownloadWithoutWifi.invoke(null, true);

					// The callback type is resolved by name so the reflective signature matches. A
					// null callback is then passed, so no init result is reported back.
					Method initX5Environment = clazz.getDeclaredMethod("initX5Environment", Context.class, Class.forName("com.tencent.smtt.sdk.QbSdk$PreInitCallback"));
					initX5Environment.invoke(null, mContext,null);
	
				} catch (Exception e) {
					// Any reflective failure is only printed. The config and Apiugins steps below
					// still run.
					e.printStackTrace();
				}
			}
		}
		// The config map is handed to DcCore before Apiugins starts, so it is in place when
		// Apiugins initializes.
		DcCore.setSdkConfig(PlatformConfig.getInstance().getMap());
		Apiugins.getInstance().applicationOnCreate(mContext, x.app());
	}

	@Override
	public void initPushSDK(Context mContext) {
		// Runs the same channel initialization as initChannelSDK rather than a separate push
		// setup.
		Apiugins.getInstance().initChannelSDK();
	}

    @Override
    public void IninSDK() {
        // The activity is read at call time, so whatever JyslSDK currently holds is what Apiugins
        // receives.
        mActivity=JyslSDK.getInstance().getActivity();
        Apiugins.getInstance().IninSDK(mActivity);
    }

	@Override
	public void initChannelSDK() {
		Apiugins.getInstance().initChannelSDK();
	}

    @Override
    public void login() {
		mActivity=JyslSDK.getInstance().getActivity();
		Apiugins.getInstance().login(mActivity);
    }

    @Override
    public void logout() {
		Apiugins.getInstance().logout();
    }
    
	@Override
	public void CheckUpdateStart() {
		Apiugins.getInstance().CheckUpdateStart();
	}

	@Override
	public void CheckUpdateFinish() {
		Apiugins.getInstance().CheckUpdateFinish();
	}

	@Override
	public void ClickEnterGameButton() {
		Apiugins.getInstance().ClickEnterGameButton();
	}

    @Override
    public void arriveRole() {
		Apiugins.getInstance().arriveRole();
    }

    @Override
    public void createRole() {
		Apiugins.getInstance().createRole();
    }
    
    @Override
    public void enterGame() {
		Apiugins.getInstance().enterGame();
    }

    @Override
    public void roleUpLevel() {
		Apiugins.getInstance().roleUpLevel();
    }

    /**
     * Empty, so requests for certification info get no response from this plugin.
     */
    @Override
    public void getCertificationInfo() {
    }

	@Override
	public void openIdCheck() {
		Apiugins.getInstance().openIdCheck();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Apiugins.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Unlike the other lifecycle callbacks, creation is not forwarded to Apiugins.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

	}

	@Override
	public void onStart() {
		Apiugins.getInstance().onStart();
	}

	@Override
	public void onPause() {
		Apiugins.getInstance().onPause();
	}

	@Override
	public void onResume() {
		Apiugins.getInstance().onResume();
	}

	@Override
	public void onNewIntent(Intent intent) {
		Apiugins.getInstance().onNewIntent(intent);
	}

	@Override
	public void onStop() {
		Apiugins.getInstance().onStop();
	}

	@Override
	public void onDestroy() {
		Apiugins.getInstance().onDestroy();
	}
	@Override
	public void onRestart() {
		Apiugins.getInstance().onRestart();
	}

	@Override
	public boolean onBackPressed() {
		Apiugins.getInstance().onBackPressed();
		// Returns true on every call, whatever Apiugins does with the back press.
		return true;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		Apiugins.getInstance().onSaveInstanceState(outState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Apiugins.getInstance().onConfigurationChanged(newConfig);
	}
	
	@Override
	public void showFloat() {
		Apiugins.getInstance().showFloat();
	}
	
	@Override
	public void closeFloat() {
		Apiugins.getInstance().closeFloat();
	}

    /**
     * 设置结果回调（仅在插件已加载时生效）
     * @param resultCallback 业务层回调接口
     */
	@Override
	public void setResultCallback(DcResultCallback resultCallback) {
		// When no plugin is loaded, the callback is discarded without any error or log.
		if(JyslApplication.mPlugin != null) {
			DcUserCallback.setResultCallback(resultCallback);
		}
	}

	/**
	 * 显示健康游戏提示
	 */
	@Override
	public void showTips(boolean b) {
		Apiugins.getInstance().showTips(b);
	}
		
	/**
	 * 显示跑马灯
	 */
	@Override
    public void showMarqueeView(JSONObject obj) {
		Apiugins.getInstance().showMarqueeView(obj);
	}

	@Override
	public void Guestionnaire(SortedMap<String, String> sParaTemp) {
		// The sorted parameter map is passed through unchanged.
		Apiugins.getInstance().Guestionnaire(sParaTemp);
    }

	/**
	 * 申请运行时权限回调
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Apiugins.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
	}

	/**
	 * Empty, so opening a red packet has no effect through this plugin.
	 */
	@Override
	public void OpenRedPacket() {
	}

	/*** 隐私政策 */
	@Override
	public void openPrivacyPolicy() {
		Apiugins.getInstance().openPrivacyPolicy();
	}

	@Override
	public void openUserAgreement() {
		Apiugins.getInstance().openUserAgreement();
	}

	/**
	 * 显示健康游玩提示
	 */
	@Override
	public void showHealthTip() {
		Apiugins.getInstance().showHealthTip();
	}
    /** 关闭健康游玩提示 */
	@Override
	public void closeHealthTip() {
		Apiugins.getInstance().closeHealthTip();
    }
}
