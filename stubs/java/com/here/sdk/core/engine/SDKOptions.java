// Stand-in for the HERE SDK's SDKOptions (the HERE SDK is not served): the credentials and cache size an engine is made with.
package com.here.sdk.core.engine;

public final class SDKOptions {
    public String accessKeyId;
    public String accessKeySecret;
    public long cacheSizeInBytes;

    public SDKOptions(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }
}
