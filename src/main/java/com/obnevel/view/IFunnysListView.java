/*
 * Callbacks a joke list view receives when a list load or refresh succeeds, with the list, tip
 * text and page, or when either fails.
 */
package com.obnevel.view;

import com.obnevel.modle.Funnys;

import java.util.List;

public interface IFunnysListView {
    void onGetFunnysListSuccess(List<Funnys> funnysList, String tipInfo, String pageOn);

    void onRefreshFunnysListSuccess(List<Funnys> funnysList, String tipInfo, String pageOn);

    void onError();
}
