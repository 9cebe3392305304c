// Stand-in for the HERE SDK's NativeBase (the base of its JNI wrappers; the SDK and its native library are not served):
// keeps the handle and the disposer a wrapper is given. Nothing is freed, as no native object exists.
package com.here;

public abstract class NativeBase {
    public interface Disposer {
        void disposeNative(long nativeHandle);
    }

    protected final long nativeHandle;
    protected final Disposer disposer;

    protected NativeBase(long nativeHandle, Disposer disposer) {
        this.nativeHandle = nativeHandle;
        this.disposer = disposer;
    }
}
