// Stand-in for the HERE SDK Lite MapScene (a native map renderer, not served): loading a style always succeeds and
// the markers and polylines added are kept in lists; nothing is drawn.
package com.here.sdk.mapviewlite;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class MapScene {
    public interface LoadSceneCallback {
        void onLoadScene(ErrorCode errorCode);
    }

    /** No load fails here, so no code is ever passed. */
    public enum ErrorCode {
    }

    public MapStyle mapStyle;
    public final List<MapMarker> mapMarkers = new ArrayList<>();
    public final List<MapPolyline> mapPolylines = new ArrayList<>();

    /** Like the SDK, answers later on the main thread; a null error means the scene loaded. */
    public void loadScene(MapStyle mapStyle, LoadSceneCallback callback) {
        this.mapStyle = mapStyle;
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoadScene(null));
    }

    public void addMapMarker(MapMarker mapMarker) {
        mapMarkers.add(mapMarker);
    }

    public void removeMapMarker(MapMarker mapMarker) {
        mapMarkers.remove(mapMarker);
    }

    public void addMapPolyline(MapPolyline mapPolyline) {
        mapPolylines.add(mapPolyline);
    }

    public void removeMapPolyline(MapPolyline mapPolyline) {
        mapPolylines.remove(mapPolyline);
    }

    /** The scene has no layers to switch, so there is no layer state to keep. */
    public byte[] saveLayersState() {
        return new byte[0];
    }

    public void restoreLayersState(byte[] layersState) {
    }
}
