package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.pay.PurchaseState;
import com.vr9.cv62.tvl.application.App;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the tests: starts screens as the app does and, after each test, destroys them (so they
 * leave EventBus) and resets the static state that outlives a test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Starts the launcher activity with intent (the plain launcher one when null) and follows it
     * to the MainActivity it opens.
     */
    public MainActivity launch(Intent intent) {
        if (intent == null) {
            intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.vr9.cv62.tvl");
        }
        return follow(open(SplashActivity.class, intent), MainActivity.class);
    }

    public <T extends Activity> T open(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /**
     * Opens the activity that from started last, which must be of activityClass.
     */
    public <T extends Activity> T follow(Activity from, Class<T> activityClass) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(activityClass.getName(), next.getComponent().getClassName());
        return open(activityClass, next);
    }

    /**
     * Runs what is due on the main thread after time passes (past the click guards).
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The text of the latest toast, also of one with its own view (blankj's ToastUtils).
     */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    @After
    public void closeAll() {
        // runs what is pending, such as ButterKnife's debounce reset, which is static
        idle();
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.destroy();
            }
        }
        App.launchType = 0;
        App.hasNewUpdate = false;
        BFYConfig.params.clear();
        PurchaseState.setPaidForTest(false);
    }
}
