/*
 * Wires TestFragment's views: the constructor looks up each view by id in the inflated source,
 * stores iv_screen and btn_desktop_module_change in the fragment, and routes clicks on both
 * buttons to onViewClicked through debouncing listeners. unbind reverses this once, nulling the
 * fragment's fields and detaching the listeners; a second call throws.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class TestFragment_ViewBinding implements Unbinder {
  public TestFragment target;
  /**
   * The button views are kept here so unbind can detach their listeners; btn_desktop_module has no
   * field in the fragment, so this is its only reference.
   */
  public View desktopModuleChangeView;
  public View desktopModuleView;

    @UiThread
  public TestFragment_ViewBinding(TestFragment target, View source) {
    this.target = target;
    // A required lookup throws, naming the field, when the id is missing or the view has the wrong
    // type, so a layout mismatch fails at bind time.
    target.iv_screen = Utils.findRequiredViewAsType(source,
            R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    View view = Utils.findRequiredView(source,
            R.id.btn_desktop_module_change, "field 'btn_desktop_module_change' and method 'onViewClicked'");
    target.btn_desktop_module_change = Utils.castView(view, R.id.btn_desktop_module_change,
            "field 'btn_desktop_module_change'", Button.class);
    this.desktopModuleChangeView = view;
    // The debouncing listener drops rapid repeat clicks, on top of the fragment's own isFastClick
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View desktopModuleView = Utils.findRequiredView(source,
                    R.id.btn_desktop_module,
                    "method 'onViewClicked'");
    this.desktopModuleView = desktopModuleView;
    desktopModuleView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    TestFragment target=this.target;
    if (target == null)throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target=null;
    target.iv_screen = null;
    target.btn_desktop_module_change = null;
    this.desktopModuleChangeView.setOnClickListener(null);
    this.desktopModuleChangeView=null;
      this.desktopModuleView.setOnClickListener(null);
      this.desktopModuleView=null;
  }
}
