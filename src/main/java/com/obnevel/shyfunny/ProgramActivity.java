/*
 * Lists recommended programs. initData sets the title and asks ProgramPresenter for the list, and
 * onGetProgramSuccess wraps result.data in a ProgramAdapter on the ListView. The back text closes
 * the screen.
 */
package com.obnevel.shyfunny;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obnevel.adapter.ProgramAdapter;
import com.obnevel.base.BaseActivity;
import com.obnevel.modle.Program;
import com.obnevel.modle.Result;
import com.obnevel.presenter.ProgramPresenter;
import com.obnevel.util.UIUtils;
import com.obnevel.view.IProgramView;

import flyn.Eyes;

import java.util.List;

public class ProgramActivity extends BaseActivity<ProgramPresenter> implements IProgramView {
    @Bind(R.id.tv_author)
    TextView tvAuthor;
    @Bind(R.id.lv_program)
    ListView lvProgram;
    /**
     * Created again on each successful load, so a later result replaces the previous adapter
     * instead of updating it.
     */
    ProgramAdapter mProgramAdapter;

    @Override
    protected ProgramPresenter createPresenter() {
        return new ProgramPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_program;
    }

    @Override
    public void initView() {
        Eyes.setStatusBarColor(this, UIUtils.getColor(R.color.a));
    }

    @Override
    public void initData() {
        tvAuthor.setText(getResources().getString(R.string.side_column_program));
        // The request is made once, during setup; the list fills later, when the presenter calls
        // onGetProgramSuccess.
        mPresenter.getProgramResult();
    }


    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * On failure the list stays empty and the user gets no message.
     */
    @Override
    public void onError() {


    }

    @Override
    public void onGetProgramSuccess(Result<List<Program>> result) {
        // result.data is passed to the adapter as it is; getCurrentActivity supplies the context.
        mProgramAdapter = new ProgramAdapter(getCurrentActivity(), result.data);
        lvProgram.setAdapter(mProgramAdapter);

    }
}
