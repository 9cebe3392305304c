// Stand-in for the HERE SDK Lite MapImage (a native map renderer, not served): holds the bitmap of a marker image.
package com.here.sdk.mapviewlite;

import android.graphics.Bitmap;

public final class MapImage {
    public final Bitmap bitmap;

    MapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
