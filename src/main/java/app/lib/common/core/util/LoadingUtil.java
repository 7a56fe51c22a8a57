package app.lib.common.core.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading dialog at a time: show opens it with a message, dismiss closes it.
 */
public class LoadingUtil {

    public static ProgressDialog dialog;

    public static void show(Context context, String message) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
