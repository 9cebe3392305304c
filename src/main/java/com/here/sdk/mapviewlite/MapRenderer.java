/*
 * Wraps a native map renderer behind a handle. The public constructor gets the handle from make
 * and then calls cacheThisInstance. The protected constructor ties the handle to a Disposer that
 * frees it through disposeNativeHandle. In the document, MapViewLite calls setupGl when the GL
 * surface is created, then setPixelScale and resize when the surface size changes, and
 * updateRenderState followed by render on every frame.
 */
package com.here.sdk.mapviewlite;

import com.here.NativeBase;
import com.here.sdk.core.Point2D;
import com.here.sdk.core.engine.SDKNativeEngine;
import com.here.sdk.gestures.InternalGestureDetector;

// @exclude
final class MapRenderer extends NativeBase {
    /** @exclude */
    public MapRenderer(
            TangramPlatformBridge platformBridge,
            SDKNativeEngine sdkEngine,
            long maxTilesCacheSize) {
        // make has to run first, because its returned handle is what the protected constructor
        // wraps; the null marker only picks that overload.
        this(make(platformBridge, sdkEngine, maxTilesCacheSize), null);
        cacheThisInstance();
    }
    private static native long make(
            TangramPlatformBridge platformBridge,
            SDKNativeEngine sdkEngine,
            long maxTilesCacheSize);

    /**
     * dt is in seconds. MapViewLite gets it by dividing the System.nanoTime difference between
     * frames by 1e9, so a gap of 16,000,000 ns gives 0.016.
     */
    public native void updateRenderState(float dt);
    public native void setupGl();
    public native void render();
    public native void resize(int width, int height);
    public native void onLowMemory();
    public native void setWatermarkPosition(WatermarkPlacement placement, long metersDP);
    /**
     * The returned bytes are opaque and are stored as they are in a parcel; restoreViewState takes
     * the same bytes back.
     */
    public native byte[] saveViewState();
    public native void restoreViewState(byte[] viewState);

    public native MapScene getMapScene();

    public native Camera getCamera();

    public native void pickMapItems(
            Point2D screenCoordinates,
            double radiusInPixels,
            PickMapItemsCallback pickMapItemsCallback);

    public native InternalGestureDetector getGestureDetector();

    public native void clearTilesCache();
    public native long getTilesCacheSize();

    public native float getPixelScale();
    public native void setPixelScale(float pixelScale);

    /** @exclude */
    protected MapRenderer(long nativeHandle, Object marker) {
        // The Disposer is created inside the super call, so it has no enclosing instance and frees
        // only the handle it is given.
        super(nativeHandle, new Disposer() {
            @Override
            public void disposeNative(long nativeHandle) {
                MapRenderer.disposeNativeHandle(nativeHandle);
            }
        });
    }

    private native void cacheThisInstance();

    private static native void disposeNativeHandle(long nativeHandle);

    public native void dispose();
}
