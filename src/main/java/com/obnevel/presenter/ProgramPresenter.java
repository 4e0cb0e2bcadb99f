/*
 * Loads the list of Program entries from the server and passes the whole Result wrapper, or a
 * failure, to an IProgramView.
 */
package com.obnevel.presenter;

import com.obnevel.base.BasePresenter;
import com.obnevel.modle.Program;
import com.obnevel.modle.Result;
import com.obnevel.view.IProgramView;
import com.socks.library.KLog;

import java.util.List;

import rx.Subscriber;

public class ProgramPresenter extends BasePresenter<IProgramView> {
    public ProgramPresenter(IProgramView view) {
        super(view);
    }

    /**
     * 获取数据
     */
    public void getProgramResult() {
        // The call takes no paging arguments, so the entire list arrives in one onNext.
        addSubscription(mApiService.getProgram(), new Subscriber<Result<List<Program>>>() {
            @Override
            public void onNext(Result<List<Program>> result) {
                mView.onGetProgramSuccess(result);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                // The view is told only that loading failed; the cause stays in the logs.
                mView.onError();
            }

        });
    }
}
