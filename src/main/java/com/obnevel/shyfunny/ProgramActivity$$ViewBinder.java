/*
 * Binds ProgramActivity's title text and list fields by id and routes back-text clicks to
 * onViewClicked.
 */
package com.obnevel.shyfunny;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ProgramActivity$$ViewBinder<T extends ProgramActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
    target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
    view = finder.findRequiredView(source, R.id.lv_program, "field 'lvProgram'");
    target.lvProgram = finder.castView(view, R.id.lv_program, "field 'lvProgram'");
    // tv_back needs only a click listener, so it is looked up for the click and never stored as a
    // field.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Both bound fields are cleared; mProgramAdapter is not handled here.
    target.tvAuthor = null;
    target.lvProgram = null;
  }
}
