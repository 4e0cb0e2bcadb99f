// Stand-in for GlideImageView's GlideImageLoader (no registry serves it): builds Glide requests for an
// ImageView and tells the listener when loading starts, when it is done, and why it failed.
package com.sunfusheng.glideimageview;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.sunfusheng.glideimageview.progress.OnGlideImageViewListener;

public class GlideImageLoader {
    private final ImageView mImageView;
    private OnGlideImageViewListener mListener;

    public GlideImageLoader(ImageView imageView) {
        mImageView = imageView;
    }

    /**
     * The url is ignored here, so onProgress only gets 0 at the start and 0 or 100 at the end;
     * GlideImageView follows the url's download to report the real percentage.
     */
    public void setOnGlideImageViewListener(String url, OnGlideImageViewListener listener) {
        mListener = listener;
    }

    public RequestOptions requestOptions(int placeholderResId) {
        // given as a Drawable: Glide loads resource ids through appcompat
        Drawable placeholder = ContextCompat.getDrawable(mImageView.getContext(), placeholderResId);
        return new RequestOptions().placeholder(placeholder).error(placeholder);
    }

    public RequestBuilder<Drawable> requestBuilder(String url, RequestOptions options) {
        if (mListener != null) {
            mListener.onProgress(0, false, null);
        }
        return Glide.with(mImageView.getContext()).load(url).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (mListener != null) {
                    mListener.onProgress(0, true, e);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (mListener != null) {
                    mListener.onProgress(100, true, null);
                }
                return false;
            }
        });
    }
}
