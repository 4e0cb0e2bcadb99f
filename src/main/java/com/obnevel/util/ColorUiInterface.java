package com.obnevel.util;

import android.content.res.Resources;
import android.view.View;

/**
 * Implemented by views that restyle themselves from a Theme when the skin changes.
 */
public interface ColorUiInterface {

    /**
     * @param theme context.getTheme()
     */
    void setTheme(Resources.Theme theme);

    /**
     * 返回执行换肤的view
     * @return view
     */
    View getView();
}
