/*
 * Robolectric tests of the work done around a start and while the app is in the foreground. They
 * cover the full-screen ad request and its event log, the one-time prompt when notifications are
 * off, reminder notifications and opening the stored URL from a reminder. The static helpers reach
 * the system NotificationManager and its Robolectric shadow, and read the log by tag. Delays are
 * stepped with AppTest's idle(ms), and the activity lifecycle is driven through the controllers
 * kept in started. PurchaseState.setPaidForTest switches the ad-free cases.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import com.bafenyi.zh.bafenyilib.pay.PurchaseState;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The start ad and ad-free, the notification prompt, reminders and opening from a reminder.
 */
public class NotifyTest extends AppTest {

    static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    static ShadowNotificationManager notifications() {
        return shadowOf(manager());
    }

    static boolean logged(String tag) {
        // Only entries at INFO level or above count, so debug or verbose lines under the same tag
        // do not make this true.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.type >= Log.INFO);
    }

    @Test
    public void normalStartAsksForTheAdUnlessAdFree() {
        launch(null);
        assertTrue(logged("BFYAdMethod"));
        // The first EventUtil entry must carry this event string; contains ignores whatever else
        // the message holds.
        assertTrue(ShadowLog.getLogsForTag("EventUtil").get(0).msg.contains("006-1.30600.0-new2"));

        ShadowLog.clear();
        PurchaseState.setPaidForTest(true);
        launch(null);
        // An ad-free start must log neither the ad request nor the event.
        assertTrue(!logged("BFYAdMethod") && !logged("EventUtil"));
    }

    @Test
    public void disabledNotificationsPromptOnceAndTheButtonOpensTheirSettings() {
        notifications().setNotificationsEnabled(false);
        MainActivity main = launch(null);
        // The prompt is looked for only after 300 ms have been stepped.
        idle(300);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Showing the prompt stores allowNotify as false, and that stored value is what keeps the
        // second launch below from showing it again.
        assertEquals(false, PreferenceUtil.getBoolean("allowNotify", true));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        ShadowAlertDialog.reset();
        launch(null);
        idle(300);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void foregroundSendsRemindersAfter5sThenEvery40sUntilBackground() {
        launch(null);
        // The first started controller is closed, and the second, MainActivity, is stopped and
        // brought back to resume, so the reminders are timed from that return to the foreground.
        started.get(0).pause().stop().destroy();
        ActivityController<?> main = started.get(1);
        main.pause().stop();
        main.restart().resume();

        // No reminder at 4.9 s and one after the next 100 ms, so the first reminder comes 5 s
        // after the resume.
        idle(4900);
        assertEquals(0, notifications().size());
        idle(100);
        Notification reminder = notifications().getAllNotifications().get(0);
        assertEquals("句子桌面组件", reminder.extras.getString(Notification.EXTRA_TITLE));
        // The reminder's tap intent targets SplashActivity with FROM_NOTIFY set to true.
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra(SplashActivity.FROM_NOTIFY, false));

        // Cancelling first makes the single notification counted after another 40 s a new
        // reminder.
        manager().cancelAll();
        idle(40000);
        assertEquals(1, notifications().size());

        // After stop, 45 s (more than one 40 s period) pass without a new reminder.
        main.pause().stop();
        manager().cancelAll();
        idle(45000);
        assertEquals(0, notifications().size());
    }

    @Test
    public void adFreeUsersGetNoReminders() {
        PurchaseState.setPaidForTest(true);
        launch(null);
        started.get(0).pause().stop().destroy();
        // The same return to the foreground as above, but with ad-free set, 50 s bring no
        // notification.
        started.get(1).pause().stop().restart().resume();
        idle(50000);
        assertEquals(0, notifications().size());
    }

    @Test
    public void openingFromTheReminderShowsTheStoredUrl() {
        launch(null);
        // A plain start leaves launchType at 0, and a start from the reminder must not change it.
        assertEquals(0, App.launchType);
        PreferenceUtil.put("notifyUrl", "https://example.com/today");
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra(SplashActivity.FROM_NOTIFY, true);

        MainActivity main = launch(tap);
        assertEquals(0, App.launchType);
        // The stored notifyUrl must be the last URL loaded by the WebView of the UrlActivity that
        // MainActivity starts.
        UrlActivity page = follow(main, UrlActivity.class);
        assertEquals("https://example.com/today",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());

        // With an empty notifyUrl, a start from the reminder opens no further activity.
        PreferenceUtil.put("notifyUrl", "");
        assertNull(shadowOf(launch(tap)).getNextStartedActivity());
    }
}
