/*
 * Sends feedback text to the server and reports the Result, or a failure, back to an IOpinionView.
 */
package com.obnevel.presenter;

import com.obnevel.base.BasePresenter;
import com.obnevel.modle.Result;
import com.obnevel.view.IOpinionView;
import com.socks.library.KLog;

import rx.Subscriber;

public class OpinionPresenter extends BasePresenter<IOpinionView> {
    public OpinionPresenter(IOpinionView view) {
        super(view);
    }

    /**
     * 获取数据
     */
    public void getOpinionResult(String content) {
        // The content is passed exactly as given, with no trimming or empty check.
        addSubscription(mApiService.getOpinionResult(content), new Subscriber<Result>() {
            @Override
            public void onNext(Result result) {
                mView.onGetOpinionSuccess(result);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are printed and logged, then the view gets onError with no details.
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError();
            }

        });
    }
}
