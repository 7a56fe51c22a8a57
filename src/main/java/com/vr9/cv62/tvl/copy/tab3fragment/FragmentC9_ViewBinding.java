/*
 * Looks up FragmentC9's two tile layouts and its screen image in the inflated source view and
 * stores them on the fragment. Clicks on both tiles go to onViewClicked through ButterKnife's
 * debouncing listener. The tile views are also kept here, so unbind can detach their listeners
 * after the fragment's fields are cleared. unbind works once; a second call throws.
 */
package com.vr9.cv62.tvl.copy.tab3fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

/**
 * Binds FragmentC9's views and sends both tile clicks to onViewClicked.
 */
public class FragmentC9_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public FragmentC9 target;

  public View functionTwoView;

  public View functionOneView;

  @UiThread
  public FragmentC9_ViewBinding(final FragmentC9 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cl_function_two, "field 'cl_function_two' and method 'onViewClicked'");
    target.cl_function_two = Utils.castView(view, R.id.cl_function_two, "field 'cl_function_two'", ConstraintLayout.class);
    functionTwoView = view;
    // The debounce flag is static across all DebouncingOnClickListeners, so a second click
    // anywhere is dropped until its posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_function_one, "field 'cl_function_one' and method 'onViewClicked'");
    target.cl_function_one = Utils.castView(view, R.id.cl_function_one, "field 'cl_function_one'", ConstraintLayout.class);
    functionOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentC9 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_function_two = null;
    target.cl_function_one = null;
    target.iv_screen = null;

    // Uses the kept view, since target.cl_function_two is already null here.
    functionTwoView.setOnClickListener(null);
    functionTwoView = null;
    functionOneView.setOnClickListener(null);
    functionOneView = null;
  }
}
