// Stand-in for the Evdezo (Hansel-style) nudge SDK (not served, and its campaigns come from the vendor's servers):
// keeps in memory what the app gives it (application, paired device, action listeners, user), so tests can see it.
package io.evdezo.hanselsdk;

import android.app.Application;

import io.evdezo.core.logger.HSLLogLevel;

import java.util.HashMap;
import java.util.Map;

public final class Evdezo {
    public static Application application;
    public static String pairedDeviceUrl;
    public static final Map<String, EvdezoActionListener> actionListeners = new HashMap<>();
    private static final EvdezoUser user = new EvdezoUser();

    public static void init(Application app) {
        application = app;
    }

    public static void enableDebugLogs() {
        HSLLogLevel.debug.setEnabled(true);
    }

    public static void pairTestDevice(String url) {
        pairedDeviceUrl = url;
    }

    public static void registerEvdezoActionListener(String action, EvdezoActionListener listener) {
        actionListeners.put(action, listener);
    }

    public static EvdezoUser getUser() {
        return user;
    }
}
