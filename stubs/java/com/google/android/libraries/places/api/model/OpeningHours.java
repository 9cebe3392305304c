// Stand-in for the Places SDK's OpeningHours (no usable Places version is served): a type only; the app asks for no field of this kind.
package com.google.android.libraries.places.api.model;

public final class OpeningHours {
}
