/*
 * Callback that receives the search key when a search is triggered.
 */
package com.obnevel.searchview;

public interface ICallBack {
    /**
     * 搜索回调方法
     */
    void SearchAciton(String key);

}
