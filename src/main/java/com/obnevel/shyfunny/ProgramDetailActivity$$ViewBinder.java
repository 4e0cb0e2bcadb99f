/*
 * Connects the detail screen's layout views to the activity's fields and click handler, then
 * disconnects them. bind looks up each view in source by id, casts it to the field's type and
 * stores it on target. bt_download and tv_back both pass their clicks to the single
 * onViewClicked(View), which tells them apart by id. unbind sets every field assigned in bind back
 * to null, so the activity stops holding those views.
 */
package com.obnevel.shyfunny;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ProgramDetailActivity$$ViewBinder<T extends com.obnevel.shyfunny.ProgramDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for each lookup; only the target fields keep the views.
    View view;
    // findRequiredView fails if the id is absent, and the quoted text names what needed the view
    // in the error.
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
    target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
    // The description names both the field and the click method, because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.bt_download, "field 'btDownload' and method 'onViewClicked'");
    target.btDownload = finder.castView(view, R.id.bt_download, "field 'btDownload'");
    // DebouncingOnClickListener ignores rapid repeat taps before forwarding, and it passes the
    // tapped view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_developer, "field 'tvDeveloper'");
    target.tvDeveloper = finder.castView(view, R.id.tv_developer, "field 'tvDeveloper'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.tv_supportedPltf, "field 'tvSupportedPltf'");
    target.tvSupportedPltf = finder.castView(view, R.id.tv_supportedPltf, "field 'tvSupportedPltf'");
    view = finder.findRequiredView(source, R.id.rb_score, "field 'rbScore'");
    target.rbScore = finder.castView(view, R.id.rb_score, "field 'rbScore'");
    view = finder.findRequiredView(source, R.id.tv_scoreTimes, "field 'tvScoreTimes'");
    target.tvScoreTimes = finder.castView(view, R.id.tv_scoreTimes, "field 'tvScoreTimes'");
    view = finder.findRequiredView(source, R.id.gv_images, "field 'gvImages'");
    target.gvImages = finder.castView(view, R.id.gv_images, "field 'gvImages'");
    view = finder.findRequiredView(source, R.id.tv_descpt, "field 'tvDescpt'");
    target.tvDescpt = finder.castView(view, R.id.tv_descpt, "field 'tvDescpt'");
    // tv_back gets only a click listener and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the eleven fields set in bind; the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvAuthor = null;
    target.btDownload = null;
    target.ivIcon = null;
    target.tvDeveloper = null;
    target.tvName = null;
    target.tvCategory = null;
    target.tvSupportedPltf = null;
    target.rbScore = null;
    target.tvScoreTimes = null;
    target.gvImages = null;
    target.tvDescpt = null;
  }
}
