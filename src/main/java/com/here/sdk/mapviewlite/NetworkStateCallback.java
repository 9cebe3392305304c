/*
 * Wraps a native handle with no constructor of its own beyond handle adoption. The handle is freed
 * through disposeNativeHandle, and onNetworkAvailable forwards the signal to native code.
 */
package com.here.sdk.mapviewlite;

import com.here.NativeBase;

// @exclude
final class NetworkStateCallback extends NativeBase {

    /** @exclude */
    protected NetworkStateCallback(long nativeHandle, Object marker) {
        super(nativeHandle, new Disposer() {
            @Override
            public void disposeNative(long nativeHandle) {
                NetworkStateCallback.disposeNativeHandle(nativeHandle);
            }
        });
    }

    private static native void disposeNativeHandle(long nativeHandle);

    public native void onNetworkAvailable();
}
