// Stand-in for the HERE SDK Lite MapOverlayManager (the SDK is not served): keeps the overlays added to a MapViewLite.
package com.here.sdk.mapviewlite;

import java.util.ArrayList;
import java.util.List;

final class MapOverlayManager {
    private final MapViewLite mapView;
    private final List<MapOverlay> overlays = new ArrayList<>();

    MapOverlayManager(MapViewLite mapView) {
        this.mapView = mapView;
    }

    void addMapOverlay(MapOverlay<?> mapOverlay) {
        overlays.add(mapOverlay);
    }

    void removeMapOverlay(MapOverlay<?> mapOverlay) {
        overlays.remove(mapOverlay);
    }

    List<MapOverlay> getMapOverlays() {
        return new ArrayList<>(overlays);
    }
}
