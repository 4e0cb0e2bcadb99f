/*
 * Builds its row in code: a back arrow text view on the left and a single-line input taking the
 * remaining width. Taps on the arrow and search submissions are forwarded to the callbacks set
 * through the two setters; when none is set, they are ignored.
 */
package com.obnevel.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 搜索框：返回箭头和输入框，键盘上的搜索或回车提交输入的内容
 */
public class SearchView extends LinearLayout {
    private ICallBack mCallBack;
    private bCallBack bCallBack;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(context);
        back.setText("＜");
        back.setTextSize(22);
        back.setPadding(20, 10, 20, 10);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bCallBack != null) bCallBack.BackAciton();
            }
        });
        final EditText input = new EditText(context);
        input.setHint("搜索");
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hardware Enter counts only on key down, so one key press submits once; the key
                // up event falls through and returns false.
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                    // The text is passed on as typed, even when it is empty.
                    if (mCallBack != null) mCallBack.SearchAciton(input.getText().toString());
                    // Returning true consumes the action so the keyboard does not handle it
                    // further.
                    return true;
                }
                return false;
            }
        });
        addView(back);
        // Width 0 with weight 1 lets the input take all the space the arrow leaves.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setOnClickSearch(ICallBack callBack) {
        mCallBack = callBack;
    }

    public void setOnClickBack(bCallBack callBack) {
        bCallBack = callBack;
    }
}
