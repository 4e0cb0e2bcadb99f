/*
 * Main menu screen with no presenter. On first start it redirects to the guide screen and closes
 * itself; otherwise each menu entry opens its own screen or the share dialog.
 */
package com.obnevel.shyfunny;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obnevel.base.BaseActivity;
import com.obnevel.base.BasePresenter;
import com.obnevel.util.SharedPreferencesMgr;
import com.obnevel.util.ShareUtil;
import com.obnevel.util.UIUtils;

import flyn.Eyes;

/**
 * 主界面：第一次进入先看引导页
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected BasePresenter createPresenter() {
        // BaseActivity skips unsubscribing when this is null.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        Eyes.setStatusBarColor(this, UIUtils.getColor(R.color.a));
        // A missing flag counts as a first start.
        if (!SharedPreferencesMgr.getBoolean("isFirstCome", false)) {
            startActivity(new Intent(this, NavActivity.class));
            // finish does not stop onCreate, so initData and initListener still run on this
            // closing instance; the layout is already set, so their view lookups succeed.
            finish();
        }
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_author)).setText(R.string.app_name);
        // This screen is the root, so the back entry is hidden.
        findViewById(R.id.tv_back).setVisibility(View.GONE);
        // Share is wired up here as well, but it is handled without starting an activity.
        for (int id : new int[]{R.id.tv_search, R.id.tv_program, R.id.tv_opinion, R.id.tv_about, R.id.tv_share}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.tv_program:
                startActivity(new Intent(this, ProgramActivity.class));
                break;
            case R.id.tv_opinion:
                startActivity(new Intent(this, OpinionActivity.class));
                break;
            case R.id.tv_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.tv_share:
                ShareUtil.showShare(this);
                break;
            default:
                break;
        }
    }
}
