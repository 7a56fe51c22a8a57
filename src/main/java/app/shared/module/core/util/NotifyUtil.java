/*
 * Builds and posts the single reminder notification. On Android O and later it first makes sure
 * the reminder channel exists. A tap launches SplashActivity with FROM_NOTIFY set, and
 * SplashActivity records that as a notification launch.
 */
package app.shared.module.core.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.hwnf.o82.xq5.R;
import com.vr9.cv62.tvl.SplashActivity;

/**
 * Posts the reminder notification; a tap opens SplashActivity as a notification launch.
 */
public class NotifyUtil {

    /**
     * The channel id is fixed, so later calls reuse the same channel instead of making new ones.
     */
    public static final String CHANNEL_ID = "reminder";
    /**
     * This one id is both the notification id and the PendingIntent request code, so each new post
     * replaces the one already shown.
     */
    public static final int NOTIFICATION_ID = 1;

    public static void sendNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from O. Creating one with an id that already exists does not add
            // a second channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "每日提醒", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(SplashActivity.FROM_NOTIFY, true);
        // FLAG_UPDATE_CURRENT puts this intent's extras into any matching PendingIntent that
        // already exists.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("换一句喜欢的话，放到桌面上吧")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // Because auto-cancel is set, the notification disappears once the user taps it.
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
