// Stand-in for the HERE SDK Lite Camera (a native map renderer, not served): keeps the target and zoom the app sets;
// nothing is drawn.
package com.here.sdk.mapviewlite;

import com.here.sdk.core.GeoCoordinates;

public final class Camera {
    private GeoCoordinates target;
    private double zoomLevel;

    public GeoCoordinates getTarget() {
        return target;
    }

    public void setTarget(GeoCoordinates target) {
        this.target = target;
    }

    public double getZoomLevel() {
        return zoomLevel;
    }

    public void setZoomLevel(double zoomLevel) {
        this.zoomLevel = zoomLevel;
    }
}
