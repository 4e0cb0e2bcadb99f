/*
 * Shows one image per grid cell for an array of image URLs, creating plain ImageViews and handing
 * each cell's URL to GlideUtils with a divider-colored placeholder.
 */
package com.obnevel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obnevel.shyfunny.R;
import com.obnevel.util.GlideUtils;

/**
 * 项目详情的截图，每格一张
 */
public class ProgramImagesAdapter extends BaseAdapter {
    private Context mContext;
    private String[] mImageUrls;

    public ProgramImagesAdapter(Context context, String[] imageUrls) {
        mContext = context;
        mImageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return mImageUrls.length;
    }

    @Override
    public Object getItem(int position) {
        return mImageUrls[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is; only when none is given is a new ImageView built, full
        // width and 400 pixels high, cropped from the center to fill it.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 400));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Runs for new and recycled cells alike, so a reused cell is pointed at the URL of its new
        // position.
        GlideUtils.load(mContext, mImageUrls[position], imageView, R.color.divider);
        return imageView;
    }
}
