// Stand-in for the device's part of the app start: Robolectric's device has no ANDROID_ID, which a phone
// always has and the app reads as its id everywhere. This sets one before the app's own onCreate runs.
// Named as the application in src/test/resources/robolectric.properties.
package com.torreren.ride.application;

import android.provider.Settings;

public class HostRenvaLixApp extends RenvaLixApp {
    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789");
        super.onCreate();
    }
}
