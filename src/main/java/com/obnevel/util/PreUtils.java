/*
 * Static setters and getters that read and write the shared preferences file held by
 * SharedPreferencesMgr.
 */
package com.obnevel.util;

/**
 * 与SharedPreferencesMgr同一个文件
 */
public class PreUtils {

    public static void putLong(String key, long value) {
        // Writes straight through SharedPreferencesMgr's package-private field, so init must have
        // run first; apply saves in the background.
        SharedPreferencesMgr.sPrefs.edit().putLong(key, value).apply();
    }

    public static void putInt(String key, int value) {
        SharedPreferencesMgr.sPrefs.edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return SharedPreferencesMgr.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferencesMgr.setBoolean(key, value);
    }
}
