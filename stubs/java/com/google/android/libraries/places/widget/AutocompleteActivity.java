// Stand-in for the Places SDK's AutocompleteActivity (no usable Places version is served): only its result code
// is used; the stand-in has no search screen (see Autocomplete).
package com.google.android.libraries.places.widget;

public final class AutocompleteActivity {
    public static final int RESULT_ERROR = 2;
}
