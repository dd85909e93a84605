/*
 * Forwards SDK calls to an implementation class loaded from the plugin's class loader, invoking
 * the same-named public method on the object its static getInstance() returns. The singleton
 * resolves that object once in its constructor. If loading fails, mSdkImplObj stays null and every
 * forwarding method does nothing. Exceptions from lookup or invocation are printed and swallowed,
 * so callers never see them. It also hands the plugin Resources and ClassLoader to the host, and
 * sends startActivity intents through DcPluginExActivityHandler so plugin activities are
 * retargeted to a shell activity.
 */
package com.prilelor.plugin.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.obnetia.openapi.JyslApplication;
import com.prilelor.Sinterface.BaseActivity;
import com.prilelor.Sinterface.SQSdkInterface;
import com.prilelor.host.BasePluginInterface;
import com.prilelor.plugin.activity.DcPluginExActivityHandler;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.SortedMap;

import org.json.JSONObject;

public class Apiugins extends BasePluginInterface implements SQSdkInterface {
    private static Apiugins sInstance;
    /**
     * Set only by IninSDK, and only when the SDK object exists; the startActivity methods pass it
     * to the handler, so it is null before that.
     */
    private Context mContext;

    /**
     * Cache of classes loaded by getClass, keyed by full class name; failed loads are never
     * stored.
     */
    private HashMap<String, Class> mReflectClassMap = new HashMap<String, Class>();
    /**
     * Configured against the host once, on the first getResources call that finds plugin
     * Resources, then returned as is.
     */
    private Resources pluginRes;
    /**
     * Result of the implementation's static getInstance(); while null, every forwarded call is
     * skipped.
     */
    private Object mSdkImplObj;
    private DexClassLoader mClassLoader;
    private Class sdkClass = null;

    /**
     * JyslApplication.mPlugin must be set before the first getInstance() call; a null there throws
     * inside the try, gets printed, and leaves mSdkImplObj null for the singleton's lifetime.
     */
    public Apiugins() {
        try {
            mClassLoader = JyslApplication.mPlugin.mClassLoader;
            sdkClass = getClass("com.prilelor.pluginapk.core.DcwanCoreImpl");
            if (sdkClass != null) {
                // getMethod finds only public methods, so getInstance must be public, take no
                // arguments and be static for invoke with a null target to work.
                Method method = sdkClass.getMethod("getInstance");
                mSdkImplObj = method.invoke(null);
            } else {
                Log.e("SdkProxy", "sdk核心类加载失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazy creation; the re-check under the lock keeps two threads arriving together from both
     * constructing an instance.
     */
    public static Apiugins getInstance() {
        if (sInstance == null) {
            synchronized (Apiugins.class) {
                if (sInstance == null) {
                    sInstance = new Apiugins();
                }
            }
        }
        return sInstance;
    }


    /**
     * Returns the cached class or loads it through mClassLoader and caches it. A missing class
     * prints its stack trace and returns null, and is retried on the next call since nothing was
     * cached for it.
     */
    public Class getClass(String className) {
        Class classObj = null;
        if (mReflectClassMap.get(className) != null) {
            classObj = mReflectClassMap.get(className);
        } else {
            try {
                // 建立反射
                classObj = mClassLoader.loadClass(className);
                // 存入重用
                mReflectClassMap.put(className, classObj);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return classObj;
    }

    @Override
    public Resources getResources(Resources res) {
        // isSupportPlugin is fixed to true, so the outcome depends only on whether the plugin has
        // Resources; without them the host's res comes back unchanged.
        if (isSupportPlugin()) {
            if (JyslApplication.mPlugin != null && JyslApplication.mPlugin.getResource() != null) {
                // 返回Plugin的Resources
                if (pluginRes == null) {
                    pluginRes = JyslApplication.mPlugin.getResource();
                    // Applies the host configuration through updateConfiguration, so locale and
                    // density match the host at first use.
                    pluginRes.updateConfiguration(res.getConfiguration(), res.getDisplayMetrics());
                }
                // Later calls return the cached object without reapplying the configuration
                // carried by res.
                return pluginRes;
            }
        }
        return res;
    }

    @Override
    public ClassLoader getClassLoader(ClassLoader classLoader) {
        if (isSupportPlugin()) {
            // Uses mPlugin.getClassLoader() directly rather than the mClassLoader field; falls
            // back to the given loader when the plugin or its loader is absent.
            if (JyslApplication.mPlugin != null && JyslApplication.mPlugin.getClassLoader() != null) {
                // 返回插件的classLoader
                return JyslApplication.mPlugin.getClassLoader();
            }
        }
        return classLoader;
    }

    @Override
    public boolean isSupportPlugin() {
        return true;
    }

    @Override
    public void attachBaseContext(Context context, Application application) {
        // Each forwarder looks the method up by name and exact parameter types, here
        // attachBaseContext(Context, Application). If the implementation lacks that signature,
        // NoSuchMethodException is printed and ignored.
        if (mSdkImplObj != null) {
            try {
                Method method = sdkClass.getMethod("attachBaseContext", Context.class, Application.class);
                method.invoke(mSdkImplObj, context, application);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void applicationOnCreate(Context context, Application application) {
        if (mSdkImplObj != null) {
            try {
                Method method = sdkClass.getMethod("applicationOnCreate", Context.class, Application.class);
                method.invoke(mSdkImplObj, context, application);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void IninSDK(Activity activity) {
        if (mSdkImplObj != null) {
            try {
                // Stored before the lookup, so startActivity has a context even if the invoke
                // below fails.
                mContext = activity;
                Method method = sdkClass.getMethod("IninSDK", Activity.class);
                method.invoke(mSdkImplObj, mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initChannelSDK() {
        voidMethodCall("initChannelSDK");
    }

    @Override
    public void login(Context context) {
        if (mSdkImplObj != null) {
            try {
                Method method = sdkClass.getMethod("login", Context.class);
                method.invoke(mSdkImplObj, context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void pay(String jsonstr) {
        if (mSdkImplObj != null) {
            try {
                Method method = sdkClass.getMethod("pay", String.class);
                method.invoke(mSdkImplObj, jsonstr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void logout() {
        voidMethodCall("logout");
    }

    @Override
    public void CheckUpdateStart() {
        voidMethodCall("CheckUpdateStart");
    }

    @Override
    public void CheckUpdateFinish() {
        voidMethodCall("CheckUpdateFinish");
    }

    @Override
    public void ClickEnterGameButton() {
        voidMethodCall("ClickEnterGameButton");
    }

    @Override
    public void arriveRole() {
        voidMethodCall("arriveRole");
    }

    @Override
    public void createRole() {
        voidMethodCall("createRole");
    }

    @Override
    public void enterGame() {
        voidMethodCall("enterGame");
    }

    @Override
    public void roleUpLevel() {
        voidMethodCall("roleUpLevel");
    }

    @Override
    public void openIdCheck() {
        voidMethodCall("openIdCheck");
    }

    @Override
    public void getCertificationInfo() {
        voidMethodCall("getCertificationInfo");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mSdkImplObj != null) {
            try {
                Method method = sdkClass.getMethod("onActivityResult", int.class, int.class, Intent.class);
                // The int arguments are boxed for invoke and unboxed to match the int.class
                // parameters.
                method.invoke(mSdkImplObj, requestCode, resultCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (mSdkImplObj != null) {
            try {
                Method method = sdkClass.getMethod("onCreate", Bundle.class);
                method.invoke(mSdkImplObj, savedInstanceState);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // An intent without an explicit component is left untouched and not passed to the handler.
        if (intent.getComponent() != null) {
            String activityName = intent.getComponent().getClassName();
            try {
                // A class missing from the plugin loader is printed, and the intent is still
                // handed to the handler below.
                Class clz = JyslApplication.mPlugin.getClassLoader().loadClass(activityName);
                // Only direct subclasses of BaseActivity get the "activity" extra. For any other
                // class the handler returns without retargeting, unless the intent already carried
                // that extra.
                if (clz.getSuperclass() == BaseActivity.class) {
                    intent.putExtra("activity", activityName);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            // This only sets extras and the target class on the intent; no activity is launched
            // here.
            startPluginActivity(mContext, intent);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Retargets the intent exactly as startActivity does.
        if (intent.getComponent() != null) {
            String activityName = intent.getComponent().getClassName();
            try {
                Class clz = JyslApplication.mPlugin.getClassLoader().loadClass(activityName);
                if (clz.getSuperclass() == BaseActivity.class) {
                    intent.putExtra("activity", activityName);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            startPluginActivity(mContext, intent);
        }
    }

    private void startPluginActivity(Context context, Intent intent) {
        DcPluginExActivityHandler.getInstance().startPluginActivity(context, intent);
    }

    @Override
    public void onStart() {
        voidMethodCall("onStart");
    }

    @Override
    public void onPause() {
        voidMethodCall("onPause");
    }

    @Override
    public void onResume() {
        voidMethodCall("onResume");
    }

    @Override
    public void onNewIntent(Intent intents) {
        if (mSdkImplObj != null) {
            try {
                Method method = sdkClass.getMethod("onNewIntent", Intent.class);
                method.invoke(mSdkImplObj, intents);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStop() {
        voidMethodCall("onStop");
    }

    @Override
    public void onDestroy() {
        voidMethodCall("onDestroy");
    }

    @Override
    public void onRestart() {
        voidMethodCall("onRestart");
    }

    @Override
    public boolean onBackPressed() {
        // Always reports false, whatever the SDK's own onBackPressed does, because voidMethodCall
        // drops the invoke result.
        voidMethodCall("onBackPressed");
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mSdkImplObj != null) {
            try {
                Method method = sdkClass.getMethod("onSaveInstanceState", Bundle.class);
                method.invoke(mSdkImplObj, outState);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (mSdkImplObj != null) {
            try {
                Method method = sdkClass.getMethod("onConfigurationChanged", Configuration.class);
                method.invoke(mSdkImplObj, newConfig);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showFloat() {
        voidMethodCall("showFloat");
    }


    @Override
    public void closeFloat() {
        voidMethodCall("closeFloat");
    }

    @Override
    public void showTips(boolean tips) {
        if (mSdkImplObj != null) {
            try {
                Method method = sdkClass.getMethod("showTips", boolean.class);
                method.invoke(mSdkImplObj, tips);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showMarqueeView(JSONObject jsonObject) {
        if (mSdkImplObj != null) {
            try {
                Method method = sdkClass.getMethod("showMarqueeView", JSONObject.class);
                method.invoke(mSdkImplObj, jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void Guestionnaire(SortedMap<String, String> params) {
        if (mSdkImplObj != null) {
            try {
                // getMethod matches parameter types exactly, so the implementation must declare
                // this parameter as SortedMap, not a concrete map type.
                Method method = sdkClass.getMethod("Guestionnaire", SortedMap.class);
                method.invoke(mSdkImplObj, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mSdkImplObj != null) {
            try {
                // With three arguments passed to invoke, each array goes in as one parameter value
                // rather than being spread as varargs.
                Method method = sdkClass.getMethod("onRequestPermissionsResult", int.class, String[].class, int[].class);
                method.invoke(mSdkImplObj, requestCode, permissions, grantResults);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void openPrivacyPolicy() {
        voidMethodCall("openPrivacyPolicy");
    }

    @Override
    public void openUserAgreement() {
        voidMethodCall("openUserAgreement");
    }

    @Override
    public void showHealthTip() {
        voidMethodCall("showHealthTip");
    }

    @Override
    public void closeHealthTip() {
        voidMethodCall("closeHealthTip");
    }

    /**
     * Shared path for forwarders without parameters. getMethod(methodName) with no types matches
     * only a public no-argument method, and any value it returns is discarded.
     */
    private void voidMethodCall(String methodName) {
        if (mSdkImplObj != null) {
            try {
                Method method = sdkClass.getMethod(methodName);
                method.invoke(mSdkImplObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
