// Stand-in for the Smartech analytics SDK (com.pritanor.android; not served, and it reports to the vendor's servers):
// keeps in memory what the app tells it, so tests can see the calls arrive.
package com.pritanor.android;

import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Smartech {
    private static final Smartech instance = new Smartech();

    public boolean initialized;
    public int debugLevel;
    public boolean installUpdateTracked;
    public final List<Map.Entry<String, HashMap<String, Object>>> events = new ArrayList<>();
    public String userIdentity;
    public boolean loggedIn;
    public final HashMap<String, Object> userProfile = new HashMap<>();

    public static Smartech getInstance(WeakReference<Context> context) {
        return instance;
    }

    /**
     * Only sets a flag; unlike the Smartech SDK, which sets itself up for the given application
     * here, nothing is started and the application is ignored.
     */
    public void initializeSdk(Application application) {
        initialized = true;
    }

    public void setDebugLevel(int level) {
        debugLevel = level;
    }

    public void trackAppInstallUpdateBySmartech() {
        installUpdateTracked = true;
    }

    public void trackEvent(String eventName, HashMap<String, Object> payload) {
        events.add(new AbstractMap.SimpleEntry<>(eventName, payload));
    }

    public void login(String identity) {
        userIdentity = identity;
        loggedIn = true;
    }

    public void updateUserProfile(HashMap<String, Object> profile) {
        userProfile.putAll(profile);
    }

    public void logoutAndClearUserIdentity(boolean clearUserIdentity) {
        loggedIn = false;
        if (clearUserIdentity) {
            userIdentity = null;
        }
    }
}
