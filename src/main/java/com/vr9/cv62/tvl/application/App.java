package com.vr9.cv62.tvl.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.Utils;

import app.shared.module.core.util.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * Opens the database, preferences and blankj's utilities, and posts MessageEvent 3 when the app
 * comes to the foreground (its first activity starts) and 2 when it goes to the background (its
 * last one stops).
 */
public class App extends Application {

    /**
     * True when the remote update version is newer than this build; HomeFragment shows a badge.
     */
    public static boolean hasNewUpdate;
    /**
     * How the app was launched: 0 normally, 1 from a reminder notification.
     */
    public static int launchType;

    public int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        PreferenceUtil.init(this);
        Utils.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (startedActivities++ == 0) {
                    EventBus.getDefault().post(new MessageEvent(3, null));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--startedActivities == 0) {
                    EventBus.getDefault().post(new MessageEvent(2, null));
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
