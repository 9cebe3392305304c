// Stand-in for the HERE SDK Lite MapImageFactory (a native map renderer, not served): makes a MapImage from a
// bitmap or decodes one from a resource (null bitmap when the resource is not a bitmap).
package com.here.sdk.mapviewlite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class MapImageFactory {
    public static MapImage fromResource(Resources resources, int resourceId) {
        return new MapImage(BitmapFactory.decodeResource(resources, resourceId));
    }

    public static MapImage fromBitmap(Bitmap bitmap) {
        return new MapImage(bitmap);
    }
}
