// Stand-in for chaychan's BottomBarItem (no registry serves it): a tab item holding an icon that shows
// its selected icon while selected.
package com.chaychan.library;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BottomBarItem extends LinearLayout {
    private final ImageView mImageView;
    private int mIconSelectedResourceId;

    public BottomBarItem(Context context) {
        super(context);
        mImageView = new ImageView(context);
        addView(mImageView);
    }

    public void setIconSelectedResourceId(int iconSelectedResourceId) {
        mIconSelectedResourceId = iconSelectedResourceId;
    }

    public void setStatus(boolean isSelected) {
        if (isSelected) {
            mImageView.setImageResource(mIconSelectedResourceId);
        }
    }

    public ImageView getImageView() {
        return mImageView;
    }
}
