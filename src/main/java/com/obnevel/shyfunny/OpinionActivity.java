/*
 * Feedback screen: it shows a title, takes text from an EditText and submits it through
 * OpinionPresenter. The presenter calls back onGetOpinionSuccess or onError. A result code of 0
 * shows a thank-you toast and closes the screen; any other code shows the server's message.
 */
package com.obnevel.shyfunny;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obnevel.base.BaseActivity;
import com.obnevel.modle.Result;
import com.obnevel.presenter.OpinionPresenter;
import com.obnevel.util.UIUtils;
import com.obnevel.view.IOpinionView;

import flyn.Eyes;

/**
 * 意见反馈界面
 */
public class OpinionActivity extends BaseActivity<OpinionPresenter> implements IOpinionView {
    @Bind(R.id.tv_author)
    TextView tvAuthor;
    @Bind(R.id.bt_opinion)
    Button btOpinion;
    @Bind(R.id.et_opinion)
    EditText etOpinion;

    @Override
    protected OpinionPresenter createPresenter() {
        // The presenter keeps this activity as its view, so results come back to the callbacks
        // below.
        return new OpinionPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_opinion;
    }

    @Override
    public void initView() {
        Eyes.setStatusBarColor(this, UIUtils.getColor(R.color.a));
    }

    @Override
    public void initData() {
        tvAuthor.setText(getResources().getString(R.string.side_column_opinion));
    }

    @OnClick({R.id.tv_back, R.id.bt_opinion})
    public void onViewClicked(View view) {
        // One handler serves both bound ids; any other id falls to the default case and is
        // ignored.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_opinion:
                // Whatever is in the box is sent, including an empty string; each tap sends a new
                // request.
                mPresenter.getOpinionResult(etOpinion.getText().toString());
                break;
            default:
                break;
        }
    }



    /**
     * A failed submission leaves the screen open and the text in place, without a message.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onGetOpinionSuccess(Result result) {
        // Only code 0 counts as success; for example, code 1 shows result.msg and keeps the screen
        // open.
        if (result.code==0){
            UIUtils.showToast("提交成功，感谢您的反馈！");
            finish();
        }
        else UIUtils.showToast(result.msg);

    }
}
