package app.shared.module.core.report;

import android.content.Context;
import android.util.Log;

/**
 * Reports a user action to the analytics service, which this app does not hold: it is logged.
 */
public class ActionReporter {

    public static void report(Context context, String action) {
        Log.i("ActionReporter", context.getClass().getSimpleName() + " " + action);
    }
}
