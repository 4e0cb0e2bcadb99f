// Stand-in for the Eyes status bar helper (no registry serves it): colours the status bar.
package flyn;

import android.app.Activity;

public class Eyes {
    public static void setStatusBarColor(Activity activity, int statusColor) {
        activity.getWindow().setStatusBarColor(statusColor);
    }
}
