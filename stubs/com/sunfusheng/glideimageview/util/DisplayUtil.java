// Stand-in for GlideImageView's DisplayUtil (no registry serves it).
package com.sunfusheng.glideimageview.util;

import android.content.Context;

public class DisplayUtil {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
