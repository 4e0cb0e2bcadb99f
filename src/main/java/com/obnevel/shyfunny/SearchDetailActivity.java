/*
 * Shows search results for a key passed in the launching intent. Pages are requested through a
 * presenter, and non-empty pages are cached through FunnysRecordHelper under the fixed channel
 * code "searchKey". A pull refresh or a matching tab event requests page 1 and, on success,
 * replaces both the rows and the stored records. Reaching the end of the list asks for the page
 * after the last stored record and appends it. The flags isClickTabRefreshing and isHomeTabRefresh
 * carry state from a tab event to the callback that ends that refresh, which then posts one
 * completion event.
 */
package com.obnevel.shyfunny;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaychan.library.BottomBarItem;
import com.chaychan.uikit.TipView;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.chaychan.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.chaychan.uikit.refreshlayout.BGARefreshLayout;
import com.obnevel.adapter.FunnysAdapter;
import com.obnevel.base.BaseActivity;
import com.obnevel.event.TabRefreshCompletedEvent;
import com.obnevel.event.TabRefreshEvent;
import com.obnevel.modle.Funnys;
import com.obnevel.modle.FunnysRecord;
import com.obnevel.presenter.FunnysListPresenter;
import com.obnevel.util.FunnysRecordHelper;
import com.obnevel.util.ListUtils;
import com.obnevel.util.NetWorkUtils;
import com.obnevel.util.UIUtils;
import com.obnevel.view.IFunnysListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchDetailActivity extends BaseActivity<FunnysListPresenter> implements IFunnysListView,
        BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {


    @Bind(R.id.tip_view)
    TipView mTipView;

    @Bind(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;

    @Bind(R.id.fl_content)
    FrameLayout mFlContent;

    @Bind(R.id.rv_news)
    PowerfulRecyclerView mRvNews;

    @Bind(R.id.tv_author)
    TextView tvAuthor;

    /**
     * Assigned a FunnysAdapter in initListener; onRequestPermissionsResult casts it back to that
     * type.
     */
    protected BaseQuickAdapter mFunnysAdapter;

    /**
     * Holds the rows on screen: refresh clears and refills it, load-more appends to it, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<Funnys> mFunnysList = new ArrayList<>();

    /**
     * Key under which pages are stored and looked up, and the channel code a TabRefreshEvent must
     * carry to be handled here.
     */
    private String mChannelCode;
    private boolean isVideoList;

    private Gson mGson = new Gson();

    /**
     * Set when a tab event starts a refresh and cleared once postRefreshCompletedEvent has posted
     * for it.
     */
    private boolean isClickTabRefreshing;
    /**
     * Copies the event's home-tab flag; only onGetFunnysListSuccess reads it.
     */
    private boolean isHomeTabRefresh;

    /**
     * Built on the first home-tab event and reused for later ones.
     */
    private RotateAnimation mRotateAnimation;
    private FunnysRecord mFunnysRecord;
    private String searchKey;

    @Override
    protected FunnysListPresenter createPresenter() {
        return new FunnysListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.search_detail;
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initData() {

        // The code is fixed, so every search shares one set of stored records, and a refresh
        // deletes them before saving its page.
        mChannelCode = "searchKey";
        isVideoList = false;

        // Null when the intent has no such extra; the value is passed unchanged to every presenter
        // request.
        searchKey = getIntent().getStringExtra("searchKey");
        tvAuthor.setText(searchKey);

        mFunnysRecord = new FunnysRecord();

        // The first load asks for page "1" the same way a pull refresh does.
        mPresenter.refreshFunnysList(mChannelCode, "1",searchKey);
    }

    @Override
    public void initView() {
        mRefreshLayout.setDelegate(this);

        // A grid with one column lays the rows out as a single vertical list.
        mRvNews.setLayoutManager(new GridLayoutManager(this, 1));


        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));

        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);

    }

    @Override
    public void initListener() {
        //适配器的创建
        mFunnysAdapter = new FunnysAdapter(this, mChannelCode, isVideoList, mFunnysList);
        mRvNews.setAdapter(mFunnysAdapter);

        mFunnysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // 开启加载更多
        mFunnysAdapter.setEnableLoadMore(true);
        // 设置加载更多监听
        mFunnysAdapter.setOnLoadMoreListener(this, mRvNews);
    }


    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Without a network, load-more shows the tip, stops any pull refresh still running and is
        // marked failed, so a later scroll to the end asks again. No request is made.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            mTipView.show();
            if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mRefreshLayout.endRefreshing();
            }
            mFunnysAdapter.loadMoreFail();
            return;
        }

        // The last stored row for the channel holds the newest saved page; a row with page 3, for
        // example, leads to a request for page "4".
        FunnysRecord preFunnysRecord = FunnysRecordHelper.getLastFunnysRecord(mChannelCode);

        // No stored row means no page has been saved yet, so load-more is ended instead of asking
        // for a page.
        if (preFunnysRecord == null) {
            mFunnysAdapter.loadMoreEnd();
            return;
        }
        mPresenter.getFunnysList(mChannelCode, "" + (preFunnysRecord.getPage() + 1),searchKey);
    }

    /**
     * 获取列表成功
     *
     * @param funnysList
     * @param tipInfo
     * @param pageOn
     */
    @Override
    public void onGetFunnysListSuccess(List<Funnys> funnysList, String tipInfo, String pageOn) {
        // Any running pull refresh is ended whether or not the page is empty.
        mRefreshLayout.endRefreshing();
        // Posts only for a home-tab refresh, and postRefreshCompletedEvent also requires
        // isClickTabRefreshing.
        if (isHomeTabRefresh) {
            postRefreshCompletedEvent();
        }
        // This branch is taken only when the page is null or empty. Nothing is saved, and load-more
        // is marked as ended.
        if (ListUtils.isEmpty(funnysList)) {
            UIUtils.showToast(UIUtils.getString(R.string.no_more_now));
            mFunnysAdapter.notifyDataSetChanged();
            mFunnysAdapter.loadMoreEnd();
        } else {
            mFunnysList.addAll(funnysList);
            mFunnysAdapter.notifyDataSetChanged();
            mFunnysAdapter.loadMoreComplete();
            mTipView.show(tipInfo);
            // Stores the received page as JSON under its page number so the next load-more
            // continues from it. A stored page with the same number is overwritten, and pageOn
            // must be a decimal integer string because save parses it.
            FunnysRecordHelper.save(mChannelCode, mGson.toJson(funnysList), pageOn);
        }
    }

    @Override
    public void onError() {
        mTipView.show();
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        mFunnysAdapter.loadMoreFail();

        // Unlike the load-more success path, an error posts for any tab-started refresh, home tab
        // or not.
        postRefreshCompletedEvent();
    }

    /**
     * 发送刷新完成的事件
     */
    private void postRefreshCompletedEvent() {
        // Posts at most once per tab-started refresh, because the flag is cleared right after
        // posting.
        if (isClickTabRefreshing) {
            EventBus.getDefault().post(new TabRefreshCompletedEvent());
            isClickTabRefreshing = false;
        }
    }


    /**
     * 刷新列表的事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(TabRefreshEvent event) {
        // Events for another channel code, or events arriving while a refresh is running, are
        // ignored.
        if (event.getChannelCode().equals(mChannelCode) && mRefreshLayout.getCurrentRefreshStatus() != BGARefreshLayout.RefreshStatus.REFRESHING) {
            // Without a network only the tip is shown; no flag is set and no refresh begins.
            if (!NetWorkUtils.isNetworkAvailable(this)) {
                mTipView.show();
                return;
            }
            isClickTabRefreshing = true;
            if (event.isHomeTab()) {
                BottomBarItem bottomBarItem = event.getBottomBarItem();
                bottomBarItem.setIconSelectedResourceId(R.mipmap.tab_loading);
                bottomBarItem.setStatus(true);
                if (mRotateAnimation == null) {
                    // Rotates about the icon's centre, one full turn per 800 ms, repeating without
                    // end.
                    mRotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    mRotateAnimation.setDuration(800);
                    mRotateAnimation.setRepeatCount(Animation.INFINITE);
                }
                ImageView bottomImageView = bottomBarItem.getImageView();
                bottomImageView.setAnimation(mRotateAnimation);
                bottomImageView.startAnimation(mRotateAnimation);
            }
            // Recorded for every handled event, so a later non-home event resets it to false.
            isHomeTabRefresh = event.isHomeTab();
            mRvNews.scrollToPosition(0);
            mRefreshLayout.beginRefreshing();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Same network check as load-more, but load-more is not marked failed.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            mTipView.show();
            if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mRefreshLayout.endRefreshing();
            }
            return;
        }
        // A pull refresh always asks for page "1" with the current search key.
        mPresenter.refreshFunnysList(mChannelCode, "1",searchKey);
    }

    @Override
    public void onRefreshFunnysListSuccess(List<Funnys> funnysList, String tipInfo, String pageOn) {
        mRefreshLayout.endRefreshing();
        // Unlike onGetFunnysListSuccess, this posts for any tab-started refresh, home tab or not.
        postRefreshCompletedEvent();
        // An empty result leaves both the current rows and the stored records unchanged.
        if (ListUtils.isEmpty(funnysList)) {
            UIUtils.showToast(UIUtils.getString(R.string.no_more_now));
            mFunnysAdapter.notifyDataSetChanged();
        } else {
            // Clearing first and then inserting at index 0 leaves exactly the new page in the
            // list.
            mFunnysList.clear();
            mFunnysList.addAll(0, funnysList);
            mFunnysAdapter.notifyDataSetChanged();

            mTipView.show(tipInfo);

            // Stored pages are dropped before this page is saved. A refresh returning pageOn "1"
            // leaves one row, so the next load-more asks for "2".
            FunnysRecordHelper.deleteFunnysRecord(mChannelCode);
            FunnysRecordHelper.save(mChannelCode, mGson.toJson(funnysList), pageOn);
        }
    }

    /**
     * 保存图片的权限结果交给适配器
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The cast holds because initListener assigns a FunnysAdapter.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((FunnysAdapter) mFunnysAdapter).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Paging goes through the adapter's load-more listener set in initListener; this hook
        // starts nothing and returns false.
        return false;
    }
}
