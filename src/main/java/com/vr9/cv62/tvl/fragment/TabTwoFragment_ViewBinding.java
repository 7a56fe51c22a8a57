/*
 * Looks up TabTwoFragment's images, footer, title, card stack and its download and preview buttons
 * in the inflated source view and stores them on the fragment. Only the two buttons get a
 * listener, a debouncing one that forwards to onViewClicked. Their views are also kept here so
 * unbind can remove those listeners. unbind nulls every bound field and may run only once.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.vr9.cv62.tvl.R;

/**
 * Binds TabTwoFragment's views and sends both button clicks to onViewClicked.
 */
public class TabTwoFragment_ViewBinding implements Unbinder {
  public TabTwoFragment target;

  /**
   * Kept only to detach the listener in unbind; null afterwards.
   */
  public View downloadView;

  public View previewView;

  @UiThread
  public TabTwoFragment_ViewBinding(final TabTwoFragment target, View source) {
    this.target = target;

    View view;
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.cl_foot = Utils.findRequiredViewAsType(source, R.id.cl_foot, "field 'cl_foot'", ConstraintLayout.class);
    target.iv_src = Utils.findRequiredViewAsType(source, R.id.iv_src, "field 'iv_src'", ImageView.class);
    // findRequiredView throws with this description if tv_download is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tv_download' and method 'onViewClicked'");
    target.tv_download = Utils.castView(view, R.id.tv_download, "field 'tv_download'", TextView.class);
    downloadView = view;
    // Shares ButterKnife's static debounce flag, so a preview click right after a download click,
    // or after any other debounced click, is ignored until the reset posted to the main thread
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tv_preview' and method 'onViewClicked'");
    target.tv_preview = Utils.castView(view, R.id.tv_preview, "field 'tv_preview'", TextView.class);
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.sfav_card = Utils.findRequiredViewAsType(source, R.id.sfav_card, "field 'sfav_card'", SwipeFlingAdapterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabTwoFragment target = this.target;
    // target is nulled before the fields, so a second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bottom = null;
    target.iv_screen = null;
    target.cl_foot = null;
    target.iv_src = null;
    target.tv_download = null;
    target.tv_preview = null;
    target.tv_title = null;
    target.sfav_card = null;

    downloadView.setOnClickListener(null);
    downloadView = null;
    previewView.setOnClickListener(null);
    previewView = null;
  }
}
