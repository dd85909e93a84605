/*
 * Streams an InputStream into a file in 4096-byte chunks, overwriting the file. Try-with-resources
 * closes both streams whether the copy succeeds or fails. Any IOException, including a failure to
 * open the file, is printed and reported as false.
 */
package com.prilelor.plugin.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * 把输入流写入文件(覆盖已有内容), 写完关闭输入流。成功返回true
     */
    public static boolean copyToFile(File destFile, InputStream inputStream) {
        try (InputStream in = inputStream;
             FileOutputStream out = new FileOutputStream(destFile)) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
