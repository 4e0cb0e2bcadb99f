/*
 * Callback invoked when the user clicks to leave the search.
 */
package com.obnevel.searchview;

public interface bCallBack {
    /**
     * 点击退出回调方法
     */
    void BackAciton();
}
