// Stand-in for the HERE SDK's GestureDetector (the HERE SDK is not served): touch events reach it from MapViewLite;
// no gesture listener is ever set, so they move nothing.
package com.here.sdk.gestures;

import android.view.MotionEvent;

public final class GestureDetector {
    private final InternalGestureDetector internalDetector;
    private final Gestures gestures = new Gestures();

    public GestureDetector(InternalGestureDetector internalDetector) {
        this.internalDetector = internalDetector;
    }

    public void processMotionEvent(MotionEvent motionEvent) {
    }

    public Gestures getGestures() {
        return gestures;
    }
}
