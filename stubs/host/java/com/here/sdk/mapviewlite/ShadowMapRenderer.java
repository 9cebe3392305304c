// Stand-in for the HERE SDK's native map renderer (libheresdk is not served and can't run here): a Robolectric
// shadow of the vendored MapRenderer, whose methods are native. The scene and camera keep the state the app sets;
// nothing is drawn. Registered in src/test/resources/robolectric.properties.
package com.here.sdk.mapviewlite;

import com.here.sdk.gestures.InternalGestureDetector;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.here.sdk.mapviewlite.MapRenderer", isInAndroidSdk = false)
public class ShadowMapRenderer {
    private final MapScene mapScene = new MapScene();
    private final Camera camera = new Camera();

    @Implementation
    protected MapScene getMapScene() { return mapScene; }

    @Implementation
    protected Camera getCamera() { return camera; }

    @Implementation
    protected InternalGestureDetector getGestureDetector() { return new InternalGestureDetector(); }
}
