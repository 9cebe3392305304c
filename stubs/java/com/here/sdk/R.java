// Stand-in for the HERE SDK's library R class (the SDK's AAR is not served). As with any library R, its ids are
// the app's: the MapViewLite styleable is declared in the app's res/values (attr setZOrderOnTop, boolean).
package com.here.sdk;

public final class R {
    public static final class styleable {
        public static final int[] MapViewLite = com.torreren.ride.R.styleable.MapViewLite;
        public static final int MapViewLite_setZOrderOnTop = com.torreren.ride.R.styleable.MapViewLite_setZOrderOnTop;
    }
}
