/*
 * Sends one request about a recommended app by its id and passes the server's Result, or a
 * failure, to an IProgramDownLoadView.
 */
package com.obnevel.presenter;

import com.obnevel.base.BasePresenter;
import com.obnevel.modle.Result;
import com.obnevel.view.IProgramDownLoadView;
import com.socks.library.KLog;

import rx.Subscriber;

public class ProgramDownloadPresenter extends BasePresenter<IProgramDownLoadView> {
    public ProgramDownloadPresenter(IProgramDownLoadView view) {
        super(view);
    }

    /**
     * 获取数据
     */
    public void getProgramDownloadResult(int appRecommendId) {
        // The id is passed straight through, so any int, including zero or a negative one, reaches
        // the API unchanged.
        addSubscription(mApiService.getProgramDownload(appRecommendId), new Subscriber<Result>() {
            @Override
            public void onNext(Result result) {
                mView.onGetProgramDownLoadSuccess(result);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are printed and logged, then only the no-argument onError reaches the
                // view.
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError();
            }

        });
    }
}
