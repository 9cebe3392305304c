// Stand-in for the HERE SDK Lite MapMarker (a native map renderer, not served): keeps its position, image and image
// style; nothing is drawn.
package com.here.sdk.mapviewlite;

import com.here.sdk.core.GeoCoordinates;

public final class MapMarker {
    private GeoCoordinates coordinates;
    public MapImage image;
    public MapMarkerImageStyle imageStyle;

    public MapMarker(GeoCoordinates coordinates) {
        this.coordinates = coordinates;
    }

    public void addImage(MapImage image, MapMarkerImageStyle imageStyle) {
        this.image = image;
        this.imageStyle = imageStyle;
    }

    public void updateImageStyle(MapMarkerImageStyle imageStyle) {
        this.imageStyle = imageStyle;
    }

    public GeoCoordinates getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(GeoCoordinates coordinates) {
        this.coordinates = coordinates;
    }
}
