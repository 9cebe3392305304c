// Stand-in for BitmapDescriptorFactory of the Maps SDK v3 beta (com.google.android.libraries.maps is not served).
package com.google.android.libraries.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
