// Stand-in for the HERE SDK Lite TangramPlatformBridge (the platform side of its native renderer, not served):
// the type MapRenderer is made with.
package com.here.sdk.mapviewlite;

abstract class TangramPlatformBridge {
}
