/*
 * Thin wrappers that pass tag and message to android.util.Log.
 */
package app.client.core.util.common;

import android.util.Log;

/** Writes to the Android log. */
public class LogUtils {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Alias of i, so it logs at info level.
     */
    public static void log(String tag, String msg) {
        i(tag, msg);
    }
}
