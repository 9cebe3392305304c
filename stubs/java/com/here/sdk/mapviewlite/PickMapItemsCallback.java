// Stand-in for the HERE SDK Lite PickMapItemsCallback (the SDK is not served): a type only, as the app picks no map items.
package com.here.sdk.mapviewlite;

public interface PickMapItemsCallback {
}
