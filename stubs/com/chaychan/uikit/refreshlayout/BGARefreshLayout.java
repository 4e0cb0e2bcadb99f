// Stand-in for chaychan's uikit BGARefreshLayout (no registry serves it): a pull down while the list
// is at its top shows the holder's header and, pulled far enough and released, begins refreshing.
package com.chaychan.uikit.refreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class BGARefreshLayout extends LinearLayout {
    private static final int REFRESH_DISTANCE = 150;

    public enum RefreshStatus {
        IDLE, PULL_DOWN, RELEASE_REFRESH, REFRESHING
    }

    private BGARefreshLayoutDelegate mDelegate;
    private BGANormalRefreshViewHolder mRefreshViewHolder;
    private RecyclerView mRecyclerView;
    private RefreshStatus mCurrentRefreshStatus = RefreshStatus.IDLE;
    private float mDownY = -1;

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setRefreshViewHolder(BGANormalRefreshViewHolder refreshViewHolder) {
        mRefreshViewHolder = refreshViewHolder;
        addView(refreshViewHolder.mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Watches the list: a pull down starts only at its top, and scrolling to its end asks the delegate for more. */
    public void shouldHandleRecyclerViewLoadingMore(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(1) && mDelegate != null) {
                    // The boolean the delegate returns is ignored here, and no footer is shown; in
                    // BGARefreshLayout, true shows its loading-more view and false means there is
                    // nothing more to load.
                    mDelegate.onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout.this);
                }
            }
        });
    }

    public RefreshStatus getCurrentRefreshStatus() {
        return mCurrentRefreshStatus;
    }

    public void beginRefreshing() {
        if (mCurrentRefreshStatus != RefreshStatus.REFRESHING) {
            setStatus(RefreshStatus.REFRESHING, mRefreshViewHolder.mRefreshingText);
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        setStatus(RefreshStatus.IDLE, null);
    }

    private void setStatus(RefreshStatus status, String text) {
        mCurrentRefreshStatus = status;
        mRefreshViewHolder.mHeader.setText(text);
        mRefreshViewHolder.mHeader.setVisibility(status == RefreshStatus.IDLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && mCurrentRefreshStatus != RefreshStatus.REFRESHING
                && ev.getY() - mDownY > 10 && (mRecyclerView == null || !mRecyclerView.canScrollVertically(-1))) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mCurrentRefreshStatus == RefreshStatus.REFRESHING) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Only the header's text and visibility change with the pull here, against a fixed
                // 150-pixel distance; BGARefreshLayout also moves its header down with the finger
                // as the pull grows.
                if (ev.getY() - mDownY > REFRESH_DISTANCE) {
                    setStatus(RefreshStatus.RELEASE_REFRESH, mRefreshViewHolder.mReleaseRefreshText);
                } else {
                    setStatus(RefreshStatus.PULL_DOWN, mRefreshViewHolder.mPullDownRefreshText);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mCurrentRefreshStatus == RefreshStatus.RELEASE_REFRESH) {
                    beginRefreshing();
                } else {
                    endRefreshing();
                }
                return true;
            default:
                return true;
        }
    }

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }
}
