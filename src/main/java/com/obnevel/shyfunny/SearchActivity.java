/*
 * Hosts the search box. initView colours the status bar, and initData sets the title and registers
 * two SearchView callbacks. A submitted query opens SearchDetailActivity carrying the text as
 * "searchKey", and the search view's back action closes this screen. The tv_back view also closes
 * it, and the screen uses no presenter.
 */
package com.obnevel.shyfunny;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obnevel.base.BaseActivity;
import com.obnevel.base.BasePresenter;
import com.obnevel.searchview.ICallBack;
import com.obnevel.searchview.SearchView;
import com.obnevel.searchview.bCallBack;
import com.obnevel.util.UIUtils;

import flyn.Eyes;

public class SearchActivity extends BaseActivity {
    @Bind(R.id.tv_author)
    TextView tvAuthor;
    @Bind(R.id.search_view)
    SearchView searchView;
    RecyclerView id_recyclerview;

    @Override
    public void initView() {
        Eyes.setStatusBarColor(this, UIUtils.getColor(R.color.a));

    }

    @Override
    public void initData() {
        tvAuthor.setText(getResources().getString(R.string.action_settings));
        searchView.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String string) {
                // The query string is passed on unchanged; SearchDetailActivity reads it under the
                // "searchKey" key.
                startActivity(new Intent(SearchActivity.this, SearchDetailActivity.class).putExtra("searchKey", string));
            }
        });

        searchView.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                finish();
            }
        });



    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen has no presenter, so it returns null.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search;
    }


    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
