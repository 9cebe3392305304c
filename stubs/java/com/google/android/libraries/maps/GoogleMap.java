// Stand-in for GoogleMap of the Maps SDK v3 beta (com.google.android.libraries.maps is not served): a type only,
// as the app never gets a map instance (the map shown is the HERE MapViewLite).
package com.google.android.libraries.maps;

public final class GoogleMap {
}
