/*
 * Extracts the native .so libraries for the device's CPU architecture from an APK archive into a
 * target folder, after first emptying or creating that folder. The public method walks the archive
 * entries and keeps each file whose second path segment equals the architecture name chosen by
 * ApkInfoUtil. It hands each kept entry to the private overload, which copies the entry's stream
 * to a file named by the entry's last path segment. The result is true only when every copy
 * reports success and the archive is read without an IOException.
 */
package com.prilelor.plugin.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.obnetia.framework.util.DcLogUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * so库解压工具类
 */

public class SoLibUtil {
    private static final String TAG = "SoLibUtil";

    /**
     * 从插件apk包中解压指定的so库文件到插件存储目录中的lib目录中
     * @param context
     * @param apkFile
     * @param dirPath
     * @return
     */
    public static boolean releaseSoFile(Context context, File apkFile, String dirPath) {
        // Starts true and is ANDed with each copy result, so a single failed copy makes the result
        // false. If no entry matches, it stays true.
        boolean isCopySoLib = true;

        File targetSoFolder = new File(dirPath);
        // Only files directly inside the folder are deleted. Nested folders are not descended
        // into, and delete results are ignored.
        if (targetSoFolder.exists()) {
            String[] children = targetSoFolder.list();
            for (String child : children) {
                File childFile = new File(targetSoFolder, child);
                childFile.delete();
            }
        }else{
            targetSoFolder.mkdirs();
        }
        //根据当前设备类型选择性加载对应的so文件


        String cpu_architect= ApkInfoUtil.chooseByX86andArm(context);
        DcLogUtil.d(TAG,"cpu_architect "+cpu_architect);
        try (ZipFile zipFile = new ZipFile(apkFile)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory()) {
                    continue;
                }

                String fileName = entry.getName();

                if (fileName.endsWith(".so")) {

                    String[] nameArr = fileName.split("/");
                    // Needs at least three segments. For example, "lib/arm64-v8a/libfoo.so" splits
                    // into [lib, arm64-v8a, libfoo.so], and index 1 is compared with the
                    // architecture. "lib/libfoo.so" has two segments and is skipped. The first
                    // segment is never checked.
                    if (nameArr.length > 2) {
                        Log.d(TAG, Arrays.toString(nameArr));
                        String libName = nameArr[1];
                        if (TextUtils.equals(libName,cpu_architect)) {

                            Log.d(TAG, fileName);
                            DcLogUtil.d(TAG,"cpu_architect= "+cpu_architect);
                            isCopySoLib &= releaseSoFile(dirPath, zipFile, entry);
                            DcLogUtil.d(TAG,"copy so  " + isCopySoLib);
                        }
                    }
                }
            }

            String[] subFiles = targetSoFolder.list();
            for (String subFile : subFiles) {
                DcLogUtil.d(TAG,"so " + subFile);
            }
        } catch (IOException e) {
            e.printStackTrace();
            isCopySoLib = false;
        }
        return isCopySoLib;
    }

    private static boolean releaseSoFile(String basePath, ZipFile zipFile, ZipEntry entry)
            throws IOException {
        InputStream inputStream = zipFile.getInputStream(entry);
        // Only the last path segment is kept, so every matching library lands directly in basePath
        // with no architecture subfolder.
        File newSoFile = new File(basePath, parseSoFileName(entry.getName()));
        Log.d(TAG, String.format("newSoFile:%s", newSoFile.getAbsolutePath()));
        return FileUtils.copyToFile(newSoFile, inputStream);
    }

    /**
     * Returns the text after the last slash, or the whole name when there is no slash. For
     * example, "lib/x86/libfoo.so" gives "libfoo.so".
     */
    private static String parseSoFileName(String rawFileName) {
        String[] nameArr = rawFileName.split("/");
        return nameArr[nameArr.length - 1];
    }
}
