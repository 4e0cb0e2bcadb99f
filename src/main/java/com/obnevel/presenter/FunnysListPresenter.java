/*
 * Fetches one page of joke items ("duanzi") for a channel or a search and passes the result to an
 * IFunnysListView. The two public methods send the same request with a fixed page size. After a
 * successful response, both save the current time in seconds under the channel code. Refresh also
 * saves the requested page number, then calls the view's refresh callback instead of the plain
 * one. A failed request only logs and calls the view's onError.
 */
package com.obnevel.presenter;

import android.util.Log;

import com.obnevel.base.BasePresenter;
import com.obnevel.response.FunnysResponse;
import com.obnevel.util.PreUtils;
import com.obnevel.view.IFunnysListView;
import com.socks.library.KLog;

import rx.Subscriber;

public class FunnysListPresenter extends BasePresenter<IFunnysListView> {

    /**
     * Page size sent as text with every request, so each call asks for at most 10 items.
     */
    private static final String pageSize="10";
    /**
     * Epoch seconds of the last successful load, taken as currentTimeMillis divided by 1000 (for
     * example 1700000000123 ms becomes 1700000000).
     */
    private long lastTime;
    public FunnysListPresenter(IFunnysListView view) {
        super(view);
    }

    /**
     * 获取数据
     */
    public void getFunnysList(final String channelCode, String pageOn, final String searchKey) {
        // A null channel is sent for "recommend" or "searchKey", compared case-insensitively, so
        // "Recommend" sends null and "joke" sends "joke". channelCode must not be null, because
        // the check below runs outside the try.
        String mChannelCode = null;
        if (!channelCode.equalsIgnoreCase("recommend")&&!channelCode.equalsIgnoreCase("searchKey"))
            mChannelCode = channelCode;
        try {
            // searchKey must not be null; trim() would throw here and the catch below would only
            // log it, with no view callback.
            addSubscription(mApiService.getFunnysList(mChannelCode, pageOn, pageSize, searchKey.trim()), new Subscriber<FunnysResponse>() {
                @Override
                public void onCompleted() {

                }
                @Override
                public void onError(Throwable e) {
                    KLog.e(e.getLocalizedMessage());
                    mView.onError();
                }
                @Override
                public void onNext(FunnysResponse response) {
                    lastTime= System.currentTimeMillis()/1000;
                    // Keyed by the original channelCode, not mChannelCode, so recommend and search
                    // results also record their last load time.
                    PreUtils.putLong(channelCode,lastTime);

                    mView.onGetFunnysListSuccess(response.data.duanziVOList, response.msg,pageOn);
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building or subscribing the request; network errors
            // arrive in onError instead.
            Log.e("TAG", "error to get funny list", e);

        }
    }

    /**
     * 获取数据
     */
    public void refreshFunnysList(final String channelCode, String pageOn, final String searchKey) {
        String mChannelCode = null;
        if (!channelCode.equalsIgnoreCase("recommend")&&!channelCode.equalsIgnoreCase("searchKey"))
            mChannelCode = channelCode;
        try {
            addSubscription(mApiService.getFunnysList(mChannelCode, pageOn, pageSize, searchKey.trim()), new Subscriber<FunnysResponse>() {
                @Override
                public void onCompleted() {

                }
                @Override
                public void onError(Throwable e) {
                    KLog.e(e.getLocalizedMessage());
                    mView.onError();
                }
                @Override
                public void onNext(FunnysResponse response) {
                    lastTime= System.currentTimeMillis()/1000;
                    PreUtils.putLong(channelCode,lastTime);
                    // pageOn must be numeric text here, and it is saved under the key channelCode
                    // + "_randonLocal".
                    PreUtils.putInt(channelCode+"_randonLocal",Integer.parseInt(pageOn));

                    // Unlike getFunnysList, success goes to onRefreshFunnysListSuccess, so the
                    // view can replace its list rather than append to it.
                    mView.onRefreshFunnysListSuccess(response.data.duanziVOList, response.msg,pageOn);
                }
            });
        } catch (Exception e) {
            Log.e("TAG", "error to get funny list", e);

        }
    }

}
