// Stand-in for the HERE SDK Lite MapPolylineStyle (a native map renderer, not served): keeps width and colour.
package com.here.sdk.mapviewlite;

public final class MapPolylineStyle {
    public double widthInPixels;
    public long color;
    public PixelFormat pixelFormat;

    public void setWidthInPixels(double widthInPixels) {
        this.widthInPixels = widthInPixels;
    }

    public void setColor(long color, PixelFormat pixelFormat) {
        this.color = color;
        this.pixelFormat = pixelFormat;
    }
}
