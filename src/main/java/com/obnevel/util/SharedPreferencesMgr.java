/*
 * Holds one static SharedPreferences instance for the app; init opens the named private file.
 */
package com.obnevel.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用唯一的SharedPreferences文件，MyApp启动时初始化
 */
public class SharedPreferencesMgr {
    /**
     * Null until init runs, so every read or write here throws before then.
     */
    static SharedPreferences sPrefs;

    public static void init(Context context, String fileName) {
        sPrefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void setBoolean(String key, boolean value) {
        // apply writes in the background.
        sPrefs.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sPrefs.getBoolean(key, defValue);
    }
}
