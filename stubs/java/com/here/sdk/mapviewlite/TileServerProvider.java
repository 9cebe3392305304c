// Stand-in for the HERE SDK Lite TileServerProvider (the SDK is not served): gives the URL of a map tile.
package com.here.sdk.mapviewlite;

public interface TileServerProvider {
    String provideURL(long tileX, long tileY, long level);
}
