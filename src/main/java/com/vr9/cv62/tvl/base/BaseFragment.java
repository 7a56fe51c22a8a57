package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.shared.module.core.util.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Inflates getLayoutId, binds the views with ButterKnife, then runs finishCreateView; the helpers
 * are those of BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreateView and used in onDestroyView, so each view gets its own bindings.
     */
    public Unbinder unbinder;
    public OnEventBusListener eventBusListener;
    /**
     * The uptime of the last click that isFastClick let through; 0 until the first one.
     */
    public long lastClickTime;

    public abstract int getLayoutId();

    public abstract void finishCreateView(Bundle state);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here, because the fragment manager adds it to the container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding to the inflated view, not the activity, means the fields point into this
        // fragment's layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, so subclasses can use their bound fields
        // here.
        finishCreateView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding when the view is destroyed matters because the fragment itself can outlive its
        // view and later get a new one.
        unbinder.unbind();
        // Runs whether or not createEventBus was called.
        EventBus.getDefault().unregister(this);
    }

    public void setStatusHeight(View view) {
        BaseActivity.fitStatusBar(view);
    }

    public void addScaleTouch(View view) {
        BaseActivity.scaleOnTouch(view, 0.9f);
    }

    /**
     * A lighter press effect than addScaleTouch: 0.95 instead of 0.9.
     */
    public void addScaleTouch2(View view) {
        BaseActivity.scaleOnTouch(view, 0.95f);
    }

    /**
     * True for a click within 500 ms of the last one that passed.
     */
    public boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        // Example: if the last click that passed was at 1000 ms, a click at 1300 ms returns true
        // and leaves the stamp at 1000; a click at 1600 ms passes and moves the stamp to 1600. The
        // very first click always passes, because the stamp starts at 0.
        if (lastClickTime != 0 && now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public void createEventBus(OnEventBusListener listener) {
        eventBusListener = listener;
        // Registering the same subscriber twice makes EventBus throw; this check lets
        // createEventBus be called again just to swap the listener.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * MAIN delivers every MessageEvent on the main thread, so the listener can touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent event) {
        eventBusListener.onMessageEvent(event);
    }

    /**
     * Every registered subscriber receives the posted event, this fragment included when it is
     * registered.
     */
    public void postEventBus(int type, Object data) {
        EventBus.getDefault().post(new MessageEvent(type, data));
    }

    public interface OnEventBusListener {
        void onMessageEvent(MessageEvent event);
    }
}
