/*
 * Keeps a list of saved accounts in one JSON file in the app's files directory, with saves keeping
 * one entry per passport. Every change reads the whole list, edits it in memory and rewrites the
 * whole file. As a result, the last element is the most recently saved account, which getUserData
 * returns.
 */
package com.obnetia.framework.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 本地保存的账号列表：应用 files 目录下的一个文件，内容是 UserData 的 JSON 数组，最新的在最后
 */
public class AppUtil {
    private static final String USER_FILE = "dc_user_data.json";

    public static void saveDatatoFile(UserData userData) {
        if (userData == null) {
            return;
        }
        ArrayList<UserData> users = getAllUserData(x.app());
        // Removing the old entry before appending moves a re-saved account to the end, so saving a
        // new A into [A, B] gives [B, A'].
        removePassport(users, userData.getPassport());
        users.add(userData);
        write(x.app(), users);
    }

    public static void deleteDataFile(UserData userData) {
        if (userData == null) {
            return;
        }
        ArrayList<UserData> users = getAllUserData(x.app());
        removePassport(users, userData.getPassport());
        write(x.app(), users);
    }

    public static ArrayList<UserData> getAllUserData(Context context) {
        File file = new File(context.getFilesDir(), USER_FILE);
        if (!file.exists()) {
            return new ArrayList<UserData>();
        }
        try {
            FileInputStream in = new FileInputStream(file);
            // The whole file is read into one buffer, looping because read may return fewer bytes
            // than asked. An early end of stream stops the loop, and only the bytes read are
            // parsed.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            in.close();
            return ToJsonUserDate.ToJson(new String(bytes, 0, read, "UTF-8"));
        } catch (IOException e) {
            DcLogUtil.e("读取账号文件失败 " + e);
            return new ArrayList<UserData>();
        }
    }

    //最后保存的账号，没有时为 null
    public static UserData getUserData() {
        ArrayList<UserData> users = getAllUserData(x.app());
        return users.isEmpty() ? null : users.get(users.size() - 1);
    }

    private static void removePassport(ArrayList<UserData> users, String passport) {
        // Walks backwards so that removing an element does not shift the ones still to be checked.
        // A null passport matches only entries whose passport is also null.
        for (int i = users.size() - 1; i >= 0; i--) {
            String p = users.get(i).getPassport();
            if (p == null ? passport == null : p.equals(passport)) {
                users.remove(i);
            }
        }
    }

    private static void write(Context context, ArrayList<UserData> users) {
        try {
            // ArrayList.toString 即 [a, b]，每项是 UserData 的 JSON
            FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), USER_FILE));
            // FileOutputStream truncates the existing file, so this replaces the stored list
            // rather than appending to it.
            out.write(users.toString().getBytes("UTF-8"));
            out.close();
        } catch (IOException e) {
            DcLogUtil.e("保存账号文件失败 " + e);
        }
    }
}
