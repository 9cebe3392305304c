// Stand-in for the HERE SDK's Gestures (the HERE SDK is not served): the app sets no gesture listener on it.
package com.here.sdk.gestures;

public final class Gestures {
}
