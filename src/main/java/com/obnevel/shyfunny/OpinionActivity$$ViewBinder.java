/*
 * Binds OpinionActivity's title, submit button and feedback text fields by id. Both the submit
 * button and the back text send clicks to onViewClicked(View).
 */
package com.obnevel.shyfunny;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OpinionActivity$$ViewBinder<T extends OpinionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
    target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
    // One lookup fills the btOpinion field and also gives the view that gets the click listener
    // below.
    view = finder.findRequiredView(source, R.id.bt_opinion, "field 'btOpinion' and method 'onViewClicked'");
    target.btOpinion = finder.castView(view, R.id.bt_opinion, "field 'btOpinion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the handler can tell submit from back by id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_opinion, "field 'etOpinion'");
    target.etOpinion = finder.castView(view, R.id.et_opinion, "field 'etOpinion'");
    // tv_back only gets a click listener and no field, so unbind below clears three fields, not
    // four.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvAuthor = null;
    target.btOpinion = null;
    target.etOpinion = null;
  }
}
