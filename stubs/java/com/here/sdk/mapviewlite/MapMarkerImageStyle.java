// Stand-in for the HERE SDK Lite MapMarkerImageStyle (a native map renderer, not served): keeps the image angle.
package com.here.sdk.mapviewlite;

public final class MapMarkerImageStyle {
    public float angle;

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
