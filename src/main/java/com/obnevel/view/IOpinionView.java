/*
 * Callbacks for the outcome of an opinion submission.
 */
package com.obnevel.view;

import com.obnevel.modle.Result;

public interface IOpinionView {
    void onGetOpinionSuccess(Result result);

    void onError();
}
