package app.shared.module.core.util;

import android.util.Log;

/**
 * Hands an event to the analytics service, which this app does not hold: it is logged.
 */
public class EventUtil {

    public static void track(String event) {
        Log.i("EventUtil", "track " + event);
    }
}
