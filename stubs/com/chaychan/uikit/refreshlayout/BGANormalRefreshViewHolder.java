// Stand-in for chaychan's uikit BGANormalRefreshViewHolder (no registry serves it): the header line of
// a BGARefreshLayout and the texts it shows while pulling and refreshing.
package com.chaychan.uikit.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BGANormalRefreshViewHolder {
    final TextView mHeader;
    String mPullDownRefreshText;
    String mReleaseRefreshText;
    String mRefreshingText;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setPadding(0, 30, 0, 30);
        mHeader.setVisibility(View.GONE);
    }

    public void setRefreshViewBackgroundColorRes(int colorRes) {
        mHeader.setBackgroundResource(colorRes);
    }

    public void setPullDownRefreshText(String text) {
        mPullDownRefreshText = text;
    }

    public void setReleaseRefreshText(String text) {
        mReleaseRefreshText = text;
    }

    public void setRefreshingText(String text) {
        mRefreshingText = text;
    }
}
