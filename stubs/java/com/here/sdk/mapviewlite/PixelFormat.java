// Stand-in for the HERE SDK Lite PixelFormat (a native map renderer, not served): how a colour value is read.
package com.here.sdk.mapviewlite;

public enum PixelFormat {
    ARGB_8888
}
