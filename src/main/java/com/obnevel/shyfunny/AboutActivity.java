/*
 * Shows the app's about screen: it colours the status bar, fills in the author text from resources
 * and the app version, and closes when the back text is tapped.
 */
package com.obnevel.shyfunny;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obnevel.base.BaseActivity;
import com.obnevel.base.BasePresenter;
import com.obnevel.util.AppUtil;
import com.obnevel.util.UIUtils;

import flyn.Eyes;

/**
 * 关于本app
 */

public class AboutActivity extends BaseActivity {
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.tv_author)
    TextView tvAuthor;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed, because the screen loads no remote data.
        return null;
    }

    @Override
    public void initView() {
        // The status bar takes colour R.color.a, read through UIUtils.
        Eyes.setStatusBarColor(this, UIUtils.getColor(R.color.a));
    }

    @Override
    public void initData() {
        tvAuthor.setText(getResources().getString(R.string.side_column_about));
        // Prefixes the version name with "V", so a version name of 1.2.0 shows as V1.2.0.
        tvVersion.setText("V" + AppUtil.getVersionName(this));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_about;
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
