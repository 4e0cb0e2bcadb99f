/*
 * Sends a like, dislike or share request for a joke and maps the server reply onto two callbacks
 * that subclasses implement.
 */
package com.obnevel.util;

import com.obnevel.base.BasePresenter;
import com.obnevel.modle.Result;

import rx.Subscriber;

/**
 * 点赞、踩、分享的请求：服务器返回0走onSuccess，其它都走onDecodeError
 */
public abstract class DoLikeOr {

    public abstract void onSuccess(String msg);

    public abstract void onDecodeError();

    public void sendRequest(String jokeId, String userId, String operate) {
        // A fresh presenter is made for each call, with this object as its view; results arrive on
        // the main thread.
        BasePresenter<DoLikeOr> presenter = new BasePresenter<>(this);
        presenter.addSubscription(presenter.mApiService.doFunnysLikeOr(jokeId, userId, operate), new Subscriber<Result>() {
            @Override
            public void onNext(Result result) {
                if (result.code == 0) {
                    onSuccess(result.msg);
                } else {
                    onDecodeError();
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Network failures and nonzero codes reach the same callback, so callers cannot
                // tell them apart.
                onDecodeError();
            }
        });
    }
}
