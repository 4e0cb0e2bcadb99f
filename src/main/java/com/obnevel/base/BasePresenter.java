/*
 * Base presenter holding a view reference and a Retrofit-built ApiService, and collecting request
 * subscriptions so they can all be cancelled together. Requests run on the IO scheduler and
 * deliver their results on the main thread.
 */
package com.obnevel.base;

import com.obnevel.httpUtil.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<V> {
    /**
     * The system property "shyfunny.server", when set, replaces ApiConstant.BASE_SERVER_URL.
     */
    public static final String SERVER_PROPERTY = "shyfunny.server";

    public V mView;
    public ApiService mApiService;
    private CompositeSubscription mCompositeSubscription;

    public BasePresenter(V view) {
        mView = view;
        // Each presenter builds its own Retrofit client, using Gson for bodies and RxJava call
        // adapters so service methods return Observables.
        mApiService = new Retrofit.Builder()
                .baseUrl(System.getProperty(SERVER_PROPERTY, ApiConstant.BASE_SERVER_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public void addSubscription(Observable observable, Subscriber subscriber) {
        // Created lazily on the first request.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void onUnsubscribe() {
        if (mCompositeSubscription != null) {
            // An unsubscribed CompositeSubscription cancels anything added to it afterwards at
            // once, so this presenter accepts no further requests.
            mCompositeSubscription.unsubscribe();
        }
    }
}
