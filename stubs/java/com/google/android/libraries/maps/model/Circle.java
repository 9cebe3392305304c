// Stand-in for Circle of the Maps SDK v3 beta (com.google.android.libraries.maps is not served): a field type only.
package com.google.android.libraries.maps.model;

public final class Circle {
}
