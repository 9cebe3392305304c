// Stand-in for the HERE SDK Lite AndroidTangramPlatformBridge (the platform side of its native renderer, not served):
// holds the surface view MapViewLite renders into; no native renderer calls back into it.
package com.here.sdk.mapviewlite;

import android.opengl.GLSurfaceView;

final class AndroidTangramPlatformBridge extends TangramPlatformBridge {
    private final GLSurfaceView view;

    AndroidTangramPlatformBridge(GLSurfaceView view) {
        this.view = view;
    }
}
