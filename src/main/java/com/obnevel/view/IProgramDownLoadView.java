/*
 * Callbacks for the outcome of a program download request.
 */
package com.obnevel.view;

import com.obnevel.modle.Result;

public interface IProgramDownLoadView {
    void onGetProgramDownLoadSuccess(Result result);

    void onError();
}
