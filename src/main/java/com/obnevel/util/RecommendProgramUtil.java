/*
 * Checks whether a recommended app is installed or its package has been downloaded, and launches
 * it by name. Apps are found by comparing their display label with the given name.
 */
package com.obnevel.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

public class RecommendProgramUtil {

    /**
     * @return 2 已安装同名应用，1 已下载安装包，0 都没有
     */
    public static int checkProgramStatus(Context context, String appName) {
        // Installed takes precedence over downloaded, so 2 is returned even when the apk file also
        // exists.
        if (findPackageName(context, appName) != null) {
            return 2;
        }
        // For appName "Foo", the file checked is xiudou_app/Foo.apk under external storage.
        File apk = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "xiudou_app" + File.separator + appName + ".apk");
        return apk.exists() ? 1 : 0;
    }

    public static void startApplicationWithName(Context context, String appName) {
        String packageName = findPackageName(context, appName);
        // Nothing happens when no app has that label or when it has no launch intent.
        Intent intent = packageName == null ? null : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    private static String findPackageName(Context context, String appName) {
        PackageManager pm = context.getPackageManager();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // The label must match exactly, including case; the first installed app that matches
            // is used.
            if (appName.equals(pm.getApplicationLabel(info).toString())) {
                return info.packageName;
            }
        }
        return null;
    }
}
