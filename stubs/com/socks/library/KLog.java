// Stand-in for KLog (no registry serves it): logs through android.util.Log when init(true) turned it on.
package com.socks.library;

import android.util.Log;

public class KLog {
    private static final String DEFAULT_TAG = "KLog";
    private static boolean sShowLog = true;

    public static void init(boolean isShowLog) {
        sShowLog = isShowLog;
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (sShowLog) Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (sShowLog) Log.i(tag, String.valueOf(msg));
    }
}
