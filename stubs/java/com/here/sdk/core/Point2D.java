// Stand-in for the HERE SDK's Point2D (the HERE SDK is not served): a screen position, named only in the signature
// of MapViewLite.pickMapItems, which the app doesn't call.
package com.here.sdk.core;

public final class Point2D {
}
