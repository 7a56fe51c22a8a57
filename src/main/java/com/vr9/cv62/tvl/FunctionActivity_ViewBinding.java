/*
 * Connects FunctionActivity to its layout: the constructor looks up four views by id into the
 * activity's public fields and routes clicks on the back view to onViewClicked through a
 * ButterKnife debouncing listener. unbind reverses all of this and may run only once per binding.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FunctionActivity_ViewBinding implements Unbinder {
  public FunctionActivity target;

  public View ivBackView;

  @UiThread
  public FunctionActivity_ViewBinding(final FunctionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_none_tips = Utils.findRequiredViewAsType(source, R.id.tv_none_tips, "field 'tv_none_tips'", TextView.class);
    target.rv_theme = Utils.findRequiredViewAsType(source, R.id.rv_theme, "field 'rv_theme'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener calls doClick for the first click and drops further clicks until
    // that one has been handled.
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
    FunctionActivity target = this.target;
    // A second call finds target already null and throws, so double unbinding fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.tv_title = null;
    target.tv_none_tips = null;
    target.rv_theme = null;

    // The listener is cleared so the back view no longer holds a reference to the activity through
    // the anonymous class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
