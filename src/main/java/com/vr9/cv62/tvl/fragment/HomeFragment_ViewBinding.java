/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each bound view in the
 * source view and stores it in the fragment's field. For the eleven tappable views it also sets a
 * debouncing click listener that forwards to the fragment's onViewClicked. unbind undoes all of
 * this, clearing the fragment's fields and removing the listeners, and may run only once per
 * binding.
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

import com.vr9.cv62.tvl.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null here marks the binding as cleared.
     */
    public HomeFragment target;

    /**
     * The clickable views are kept here as well as in the fragment, so unbind can still remove
     * their listeners after the fragment's fields are nulled.
     */
    public View viewSetting;
    public View viewWidgetBg;
    public View viewCollect;
    public View viewHistory;
    public View viewThemePositive;
    public View viewThemeLove;
    public View viewThemeStarsSea;
    public View viewThemeWorld;
    public View viewThemePoem;
    public View viewThemeWine;
    public View viewThemeEnglish;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Reused for each clickable view in turn, and copied into that view's own field before it
        // is overwritten.
        View view;
        // Finds and casts in one call; a view of the wrong type fails with the field name in the
        // message.
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
        target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
        // Clickable views are first found as a plain View and then cast, so one reference serves
        // both the field and the listener.
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onViewClicked'");
        target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
        viewSetting = view;
        // ButterKnife's debouncing listener filters quick repeat clicks before doClick runs, on
        // top of the fragment's own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view on, and onViewClicked switches on its id.
                target.onViewClicked(v);
            }
        });

        // A display-only field, so it gets no listener.
        target.tv_theme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tv_theme'", TextView.class);
        // The preview card; its tap opens the preview screen for the entry currently shown.
        view = Utils.findRequiredView(source, R.id.cl_widget_bg, "field 'cl_widget_bg' and method 'onViewClicked'");
        target.cl_widget_bg = Utils.castView(view, R.id.cl_widget_bg, "field 'cl_widget_bg'", ConstraintLayout.class);
        viewWidgetBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tv_widget = Utils.findRequiredViewAsType(source, R.id.tv_widget, "field 'tv_widget'", TextView.class);
        // The collect card, forwarded in the same way as the others.
        view = Utils.findRequiredView(source, R.id.cl_collect, "field 'cl_collect' and method 'onViewClicked'");
        target.cl_collect = Utils.castView(view, R.id.cl_collect, "field 'cl_collect'", ConstraintLayout.class);
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The history card follows the same find, cast, store and listen sequence.
        view = Utils.findRequiredView(source, R.id.cl_history, "field 'cl_history' and method 'onViewClicked'");
        target.cl_history = Utils.castView(view, R.id.cl_history, "field 'cl_history'", ConstraintLayout.class);
        viewHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Both count labels are display-only; their text comes from the fragment's refresh
        // methods.
        target.tv_collect_num = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tv_collect_num'", TextView.class);
        target.tv_history_num = Utils.findRequiredViewAsType(source, R.id.tv_history_num, "field 'tv_history_num'", TextView.class);
        // The first of seven theme icons, each bound with the same find, cast, store and listen
        // sequence.
        view = Utils.findRequiredView(source, R.id.iv_theme_positive, "field 'iv_theme_positive' and method 'onViewClicked'");
        target.iv_theme_positive = Utils.castView(view, R.id.iv_theme_positive, "field 'iv_theme_positive'", ImageView.class);
        viewThemePositive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_theme_love, "field 'iv_theme_love' and method 'onViewClicked'");
        target.iv_theme_love = Utils.castView(view, R.id.iv_theme_love, "field 'iv_theme_love'", ImageView.class);
        viewThemeLove = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Every theme icon's click reaches the same onViewClicked, which maps its id to a theme
        // name.
        view = Utils.findRequiredView(source, R.id.iv_theme_stars_sea, "field 'iv_theme_stars_sea' and method 'onViewClicked'");
        target.iv_theme_stars_sea = Utils.castView(view, R.id.iv_theme_stars_sea, "field 'iv_theme_stars_sea'", ImageView.class);
        viewThemeStarsSea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_theme_world, "field 'iv_theme_world' and method 'onViewClicked'");
        target.iv_theme_world = Utils.castView(view, R.id.iv_theme_world, "field 'iv_theme_world'", ImageView.class);
        viewThemeWorld = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_theme_poem, "field 'iv_theme_poem' and method 'onViewClicked'");
        target.iv_theme_poem = Utils.castView(view, R.id.iv_theme_poem, "field 'iv_theme_poem'", ImageView.class);
        viewThemePoem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_theme_wine, "field 'iv_theme_wine' and method 'onViewClicked'");
        target.iv_theme_wine = Utils.castView(view, R.id.iv_theme_wine, "field 'iv_theme_wine'", ImageView.class);
        viewThemeWine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The last theme icon; after it, every @BindView field of the fragment is set.
        view = Utils.findRequiredView(source, R.id.iv_theme_english, "field 'iv_theme_english' and method 'onViewClicked'");
        target.iv_theme_english = Utils.castView(view, R.id.iv_theme_english, "field 'iv_theme_english'", ImageView.class);
        viewThemeEnglish = view;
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
        HomeFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a failure further down still leaves the binding marked as
        // cleared.
        this.target = null;

        // Nulling the fragment's fields drops its references to this layout's views.
        target.iv_screen = null;
        target.viewTag = null;
        target.iv_new_update = null;
        target.iv_setting = null;
        target.tv_theme = null;
        target.cl_widget_bg = null;
        target.tv_widget = null;
        target.cl_collect = null;
        target.cl_history = null;
        target.tv_collect_num = null;
        target.tv_history_num = null;
        target.iv_theme_positive = null;
        target.iv_theme_love = null;
        target.iv_theme_stars_sea = null;
        target.iv_theme_world = null;
        target.iv_theme_poem = null;
        target.iv_theme_wine = null;
        target.iv_theme_english = null;

        // Listeners are removed through the references kept here, because the fragment's copies
        // are already null.
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewWidgetBg.setOnClickListener(null);
        viewWidgetBg = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewHistory.setOnClickListener(null);
        viewHistory = null;
        viewThemePositive.setOnClickListener(null);
        viewThemePositive = null;
        viewThemeLove.setOnClickListener(null);
        viewThemeLove = null;
        viewThemeStarsSea.setOnClickListener(null);
        viewThemeStarsSea = null;
        viewThemeWorld.setOnClickListener(null);
        viewThemeWorld = null;
        viewThemePoem.setOnClickListener(null);
        viewThemePoem = null;
        viewThemeWine.setOnClickListener(null);
        viewThemeWine = null;
        viewThemeEnglish.setOnClickListener(null);
        viewThemeEnglish = null;
    }
}
