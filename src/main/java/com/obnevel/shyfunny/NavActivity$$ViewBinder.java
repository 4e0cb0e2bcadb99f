/*
 * Sets NavActivity's ViewPager and entry button fields from the layout by id and clears them again
 * in unbind.
 */
package com.obnevel.shyfunny;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NavActivity$$ViewBinder<T extends NavActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The lookup fails with the quoted field description if nav_act lacks vp_wellcome or bt_in.
    view = finder.findRequiredView(source, R.id.vp_wellcome, "field 'vp_wellcome'");
    target.vp_wellcome = finder.castView(view, R.id.vp_wellcome, "field 'vp_wellcome'");
    view = finder.findRequiredView(source, R.id.bt_in, "field 'bt_in'");
    target.bt_in = finder.castView(view, R.id.bt_in, "field 'bt_in'");
  }

  @Override
  public void unbind(T target) {
    // Only these two fields are cleared; lsview and adapter are not bound here.
    target.vp_wellcome = null;
    target.bt_in = null;
  }
}
