/*
 * Butter Knife binding for DesktopPreviewActivity. The constructor finds each required view in
 * source, assigns it to the activity's fields and routes clicks on tv_apply and iv_back to
 * onViewClicked; unbind reverses all of that. The two clickable views are kept in applyView and
 * backView so that unbind can detach their listeners.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DesktopPreviewActivity_ViewBinding implements Unbinder {
  public DesktopPreviewActivity target;

  public View applyView;

  public View backView;

  @UiThread
  public DesktopPreviewActivity_ViewBinding(final DesktopPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    // Looked up untyped first because this view serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'onViewClicked'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    applyView = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession, in addition to the
    // activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cl_widget_bg = Utils.findRequiredViewAsType(source, R.id.cl_widget_bg, "field 'cl_widget_bg'", ConstraintLayout.class);
    target.tv_widget = Utils.findRequiredViewAsType(source, R.id.tv_widget, "field 'tv_widget'", TextView.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DesktopPreviewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.tv_apply = null;
    target.cl_widget_bg = null;
    target.tv_widget = null;
    target.iv_bottom = null;

    // Listeners are cleared so that the views no longer hold a reference to the activity.
    applyView.setOnClickListener(null);
    applyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
