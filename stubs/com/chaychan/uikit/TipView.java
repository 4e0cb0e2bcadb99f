// Stand-in for chaychan's uikit TipView (no registry serves it): a tip line shown over the list for
// two seconds.
package com.chaychan.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class TipView extends TextView {
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    /** Tells that the network is not available. */
    public void show() {
        show("网络不可用，请检查网络设置");
    }

    public void show(String content) {
        setText(content);
        setVisibility(VISIBLE);
        removeCallbacks(hide);
        postDelayed(hide, 2000);
    }
}
