// Stand-in for BitmapDescriptor of the Maps SDK v3 beta (com.google.android.libraries.maps is not served): holds a marker bitmap.
package com.google.android.libraries.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    public final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
