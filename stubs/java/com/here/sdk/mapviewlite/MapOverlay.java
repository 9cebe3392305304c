// Stand-in for the HERE SDK Lite MapOverlay (a view pinned to the map; the SDK is not served): a type only, as the
// app adds no overlay.
package com.here.sdk.mapviewlite;

public final class MapOverlay<T> {
}
