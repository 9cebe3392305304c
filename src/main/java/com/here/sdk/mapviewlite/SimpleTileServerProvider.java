/*
 * Provides tile URLs through a native object. The constructor builds a handle from baseUrl,
 * registers the instance with cacheThisInstance, and hands the handle to a Disposer that frees it
 * through disposeNativeHandle.
 */
package com.here.sdk.mapviewlite;

import com.here.NativeBase;

// @exclude
public final class SimpleTileServerProvider extends NativeBase implements TileServerProvider {
    /** @exclude */
    public SimpleTileServerProvider(String baseUrl) {
        this(make(baseUrl), null);
        cacheThisInstance();
    }
    private static native long make(String baseUrl);

    /**
     * The tile column, row and level are passed to native code as longs. The string that comes
     * back is produced by the native object that make created.
     */
    @Override
    public native String provideURL(
            long tileX,
            long tileY,
            long level);

    /** @exclude */
    protected SimpleTileServerProvider(long nativeHandle, Object marker) {
        super(nativeHandle, new Disposer() {
            @Override
            public void disposeNative(long nativeHandle) {
                SimpleTileServerProvider.disposeNativeHandle(nativeHandle);
            }
        });
    }

    private native void cacheThisInstance();

    private static native void disposeNativeHandle(long nativeHandle);
}
