// Stand-in for the HERE SDK's SDKNativeEngine (the SDK and its native engine are not served): the shared instance
// holds the options it was made with; no native engine is started.
package com.here.sdk.core.engine;

import android.content.Context;

import com.here.sdk.core.errors.InstantiationErrorException;

public final class SDKNativeEngine {
    private static SDKNativeEngine sharedInstance;

    private final SDKOptions options;

    private SDKNativeEngine(SDKOptions options) {
        this.options = options;
    }

    public static SDKNativeEngine getSharedInstance() {
        return sharedInstance;
    }

    public static void makeSharedInstance(Context context, SDKOptions options) throws InstantiationErrorException {
        sharedInstance = new SDKNativeEngine(options);
    }

    public SDKOptions getOptions() {
        return options;
    }
}
