/*
 * Shows an alert with a cancel button and a settings button. Its positive handler picks the
 * notification settings screen that the running API level supports.
 */
package app.shared.module.core.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Asks the user to turn notifications on; its button opens the app's notification settings.
 */
public class NotifyPermissionDialog {

    public static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("开启通知")
                .setMessage("开启通知后，可以收到换桌面句子的提醒")
                .setNegativeButton("取消", null)
                .setPositiveButton("去开启", (dialog, which) -> {
                    Intent intent;
                    // From Android O there is a per-app notification settings screen, which takes
                    // the package name as an extra. Older systems get the app-details page,
                    // reached through a package: URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    } else {
                        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
                    }
                    // The activity that owns the dialog also launches the settings screen, so it
                    // must still be running when the button is tapped.
                    activity.startActivity(intent);
                })
                .show();
    }
}
