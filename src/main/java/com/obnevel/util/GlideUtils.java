/*
 * Thin wrappers around Glide that load a URL into an ImageView, either plain, with a placeholder
 * resource, or cropped to a circle.
 */
package com.obnevel.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    public static void load(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).into(iv);
    }

    /**
     * 占位图以Drawable交给Glide，按资源id加载要用到appcompat
     */
    public static void load(Context context, String url, ImageView iv, int placeholderRes) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(ContextCompat.getDrawable(context, placeholderRes))).into(iv);
    }

    /**
     * 圆形头像
     */
    public static void loadRound(Context context, String url, ImageView iv) {
        // circleCropTransform crops the loaded image to a circle before it is shown.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(iv);
    }
}
