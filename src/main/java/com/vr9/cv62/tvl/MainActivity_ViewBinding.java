/*
 * Connects MainActivity to its layout: the constructor looks up the two tab radio buttons into the
 * activity's fields and attaches debouncing click listeners to the two tab containers, both
 * calling onViewClicked. unbind clears the fields and listeners and throws if called a second
 * time.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View mainHomeView;

  public View mainTwoView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or is not a RadioButton, naming the field in the
    // message.
    target.rbt_main_home = Utils.findRequiredViewAsType(source, R.id.rbt_main_home, "field 'rbt_main_home'", RadioButton.class);
    target.rbt_main_two = Utils.findRequiredViewAsType(source, R.id.rbt_main_two, "field 'rbt_main_two'", RadioButton.class);
    // Both containers share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_main_home, "method 'onViewClicked'");
    mainHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_two, "method 'onViewClicked'");
    mainTwoView = view;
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
    MainActivity target = this.target;
    // target is nulled first, so any later call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbt_main_home = null;
    target.rbt_main_two = null;

    // Clearing both listeners drops their references to the activity before the stored views are
    // released.
    mainHomeView.setOnClickListener(null);
    mainHomeView = null;
    mainTwoView.setOnClickListener(null);
    mainTwoView = null;
  }
}
