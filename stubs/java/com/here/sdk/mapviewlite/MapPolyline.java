// Stand-in for the HERE SDK Lite MapPolyline (a native map renderer, not served): a line and its style; nothing is drawn.
package com.here.sdk.mapviewlite;

import com.here.sdk.core.GeoPolyline;

public final class MapPolyline {
    public final GeoPolyline geometry;
    public final MapPolylineStyle style;

    public MapPolyline(GeoPolyline geometry, MapPolylineStyle style) {
        this.geometry = geometry;
        this.style = style;
    }
}
