/*
 * Resolves colors and strings and shows short toasts using the application context from BaseApp,
 * so these work only after the application's onCreate has set it.
 */
package com.obnevel.util;

import android.widget.Toast;

import com.obnevel.base.BaseApp;

public class UIUtils {

    public static int getColor(int colorId) {
        return BaseApp.getContext().getResources().getColor(colorId);
    }

    public static String getString(int stringId) {
        return BaseApp.getContext().getResources().getString(stringId);
    }

    public static void showToast(String msg) {
        Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
