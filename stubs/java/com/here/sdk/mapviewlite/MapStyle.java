// Stand-in for the HERE SDK Lite MapStyle (a native map renderer, not served): the style the app loads.
package com.here.sdk.mapviewlite;

public enum MapStyle {
    NORMAL_DAY
}
