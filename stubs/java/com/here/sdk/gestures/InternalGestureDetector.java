// Stand-in for the HERE SDK's InternalGestureDetector (the native half of the gesture handling; not served):
// a type only, handed from MapRenderer to GestureDetector.
package com.here.sdk.gestures;

public final class InternalGestureDetector {
}
