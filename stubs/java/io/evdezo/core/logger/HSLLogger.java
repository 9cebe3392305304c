// Stand-in for the Evdezo SDK's HSLLogger (not served): writes to logcat; debug lines only when debug logging is on.
package io.evdezo.core.logger;

import android.util.Log;

public final class HSLLogger {
    private static final String TAG = "HSLLogger";

    public static void d(String message) {
        if (HSLLogLevel.debug.isEnabled()) {
            Log.d(TAG, message);
        }
    }

    public static void printStackTrace(Throwable throwable) {
        Log.e(TAG, "", throwable);
    }

    public static void printStackTrace(Throwable throwable, String message, LogGroup group) {
        Log.e(TAG, group + ": " + message, throwable);
    }
}
