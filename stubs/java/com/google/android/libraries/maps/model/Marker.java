// Stand-in for Marker of the Maps SDK v3 beta (com.google.android.libraries.maps is not served): no GoogleMap exists
// to draw markers, so removing one has nothing to take off.
package com.google.android.libraries.maps.model;

public final class Marker {
    public void remove() {
    }
}
