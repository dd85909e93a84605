/*
 * Loads a plugin APK into a Plugin object, taking its path from a saved preference or, failing
 * that, from a copy of an APK bundled in the host's assets. loadPlugin settles the path, unpacks
 * native libraries beside the APK, builds an ApkClassLoader whose parent is the host's class
 * loader, and attaches Resources that combine host and plugin. copyAssetPlugin and
 * writeInputStream place the asset in the app-private "plugin" directory and skip the write when
 * that file already exists. The manager is a lazily created singleton that keeps the first Context
 * it is given.
 */
package com.prilelor.plugin.manager;

import android.content.Context;
import android.content.res.Resources;

import com.obnetia.framework.util.DcLogUtil;
import com.obnetia.framework.util.SharePreferencesHelper;
import com.prilelor.plugin.model.Plugin;
import com.prilelor.plugin.resources.MixResources;
import com.prilelor.plugin.resources.SuperHostResources;
import com.prilelor.plugin.utils.ApkClassLoader;
import com.prilelor.plugin.utils.SoLibUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DcPluginManager {
	private static DcPluginManager sInstance;
	private Context mContext;
	private String mPluginPath;
	private static String sPluginApk = "SDK_6.1.1.3.apk";
	public Plugin plugin;

	private DcPluginManager(Context ctx) {
		this.mContext = ctx;
	}

	public static DcPluginManager getInstance(Context ctx) {
		// Later calls ignore their ctx argument and return the instance built with the first one.
		if (sInstance == null) {
			sInstance = new DcPluginManager(ctx);
		}
		return sInstance;
	}

	public Plugin loadPlugin() {
		// 从sp文件中获取上次外置更新的sdk文件路径
		String applySdkPath = SharePreferencesHelper.getInstance()
				.getCommonPreferences(mContext, Context.MODE_PRIVATE,
						"prilelorUpdate", "sdkver", "");
		// An empty saved value means there is no externally updated APK; a saved path whose file
		// is missing, or whose check throws, also falls back to the bundled asset.
		if (applySdkPath.length() > 0) {
			mPluginPath = applySdkPath;
			try {
				File file = new File(mPluginPath);
				if (!file.exists()) {
					mPluginPath = copyAssetPlugin(sPluginApk);
				}
			} catch (Exception e) {
				mPluginPath = copyAssetPlugin(sPluginApk);
			}

		} else {
			mPluginPath = copyAssetPlugin(sPluginApk);
		}
		DcLogUtil.d("加载插件路径: " + mPluginPath);
		// A null path means the asset could not be opened or the copy left no file behind.
		if (mPluginPath == null) {
			return null;
		}
		Plugin plugin = new Plugin();
		plugin.setPluginPath(mPluginPath);

		final File dexInternalStoragePath = mContext.getDir("plugin-opti",
				Context.MODE_PRIVATE);// 得到一个目录 internal storage
		DcLogUtil.i("DcPlugin", "plugin-opti:"
				+ dexInternalStoragePath.getAbsolutePath());
		File file = new File(mPluginPath);
		// Native libraries go into a "lib" directory beside the APK, such as app_plugin/lib for a
		// copied asset, and the same path becomes the class loader's native library path.
		File releaseSoLibPath = new File(file.getParent(), "lib");
		boolean releaseSoFileResult = SoLibUtil.releaseSoFile(mContext, file,
				releaseSoLibPath.getAbsolutePath());
		DcLogUtil
				.i("DcPlugin", "releaseSoFileResult " + releaseSoFileResult);
		// 1、创建插件ClassLoader
		ApkClassLoader pluginClassLoader = new ApkClassLoader(mPluginPath,
				dexInternalStoragePath.getAbsolutePath(),
				releaseSoLibPath.getAbsolutePath(), mContext.getClassLoader(),
				new String[]{"com.prilelor.Sinterface", "com.prilelor.host"});
		DcLogUtil.i("DcPlugin", "new pluginClassLoader");
		plugin.setClassLoader(pluginClassLoader);
		DcLogUtil.i("DcPlugin", "setClassLoader");
		// 2、创建插件的资源加载对象Resources
		try {
			DcLogUtil.i("DcPlugin", "handle resources start");
			Resources resources = new SuperHostResources(mContext,
					mPluginPath).get();
			MixResources mixResources = new MixResources(
					resources,mContext, mPluginPath);
			plugin.setResources(mixResources);
			DcLogUtil.i("DcPlugin", "handle resources end");
		} catch (Exception e) {
			e.printStackTrace();
		}
		DcLogUtil.i("DcPlugin", "loadPlugin end");
		return plugin;
	}

	// 1、先宿主的apk内把插件apk复制到一个可以被访问的目录
	private String copyAssetPlugin(String sSdkPath) {
		InputStream apkInputStream = null;
		try {
			apkInputStream = mContext.getAssets().open(sSdkPath);
		} catch (IOException e) {
			DcLogUtil.e("未找到SDK文件");
			return null;
		}
		File obneTiaDir = mContext.getDir("plugin", Context.MODE_PRIVATE);
		if (!obneTiaDir.exists()) {
			obneTiaDir.mkdirs();
		}
		// Because writeInputStream skips a file that already exists, an earlier copy is reused
		// rather than overwritten.
		File file = new File(obneTiaDir, sSdkPath);
		writeInputStream(file.getAbsolutePath(), apkInputStream);
		return file.exists() ? file.getAbsolutePath() : null;

	}

	private void writeInputStream(String filepath, InputStream is) {
		File file = new File(filepath);
		// Try-with-resources closes the asset stream on every path, including when the target
		// exists and nothing is read.
		try (is) {
			if (!file.exists()) {
				try (FileOutputStream fos = new FileOutputStream(file)) {
					int length;
					// The buffer is sized from the stream's available() estimate, and the loop
					// copies chunks of at most that size until read returns -1.
					byte[] buffer = new byte[is.available()];
					while ((length = is.read(buffer)) != -1) {
						fos.write(buffer, 0, length);
					}
					fos.flush();
				}
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			// 写了一半的文件不留：留着会被当成已复制好的插件
			file.delete();
		}
	}

}
