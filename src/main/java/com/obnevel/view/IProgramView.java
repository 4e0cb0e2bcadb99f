/*
 * Callbacks for the outcome of loading the program list, which arrives inside a Result.
 */
package com.obnevel.view;

import com.obnevel.modle.Program;
import com.obnevel.modle.Result;

import java.util.List;

public interface IProgramView {
    void onGetProgramSuccess(Result<List<Program>> result);

    void onError();
}
