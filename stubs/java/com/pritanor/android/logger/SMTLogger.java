// Stand-in for the Smartech SDK's SMTLogger (not served): writes to logcat.
package com.pritanor.android.logger;

import android.util.Log;

public final class SMTLogger {
    public static void printStackTrace(Throwable throwable) {
        Log.e("SMTLogger", "", throwable);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
