// Stand-in for the HERE SDK Lite WatermarkPlacement (the SDK is not served): a type only, as the app places no watermark.
package com.here.sdk.mapviewlite;

public enum WatermarkPlacement {
}
