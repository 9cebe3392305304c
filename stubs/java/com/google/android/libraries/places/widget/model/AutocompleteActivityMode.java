// Stand-in for the Places SDK's AutocompleteActivityMode (no usable Places version is served).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN
}
