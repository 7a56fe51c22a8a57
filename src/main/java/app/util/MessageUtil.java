package app.util;

import android.content.Context;

import app.gradle.util.ToastUtils;

/**
 * Shows the user a short message.
 */
public class MessageUtil {

    public static void show(Context context, String message) {
        ToastUtils.show(context, message);
    }
}
