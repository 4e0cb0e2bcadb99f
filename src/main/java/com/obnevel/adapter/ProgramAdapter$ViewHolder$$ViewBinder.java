/*
 * ButterKnife binding for ProgramAdapter.ViewHolder. bind fills the holder's six view fields by id
 * from the source view, and unbind sets them back to null. findRequiredView fails when an id is
 * missing, and castView converts the view to the field's declared type.
 */
package com.obnevel.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obnevel.shyfunny.R;

public class ProgramAdapter$ViewHolder$$ViewBinder<T extends ProgramAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field names only label the error raised when a view is missing or has the wrong
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.tv_slogan, "field 'tvSlogan'");
    target.tvSlogan = finder.castView(view, R.id.tv_slogan, "field 'tvSlogan'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.bt_download, "field 'btDownload'");
    target.btDownload = finder.castView(view, R.id.bt_download, "field 'btDownload'");
    view = finder.findRequiredView(source, R.id.rl_program, "field 'rlProgram'");
    target.rlProgram = finder.castView(view, R.id.rl_program, "field 'rlProgram'");
  }

  /**
   * Dropping the references lets the bound views be freed once the holder itself is no longer
   * needed.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvInfo = null;
    target.tvSlogan = null;
    target.ivIcon = null;
    target.btDownload = null;
    target.rlProgram = null;
  }
}
