// Stand-in for the Evdezo SDK's ExpiryUtils (not served).
package io.evdezo.utils;

public final class ExpiryUtils {
    /** True once more than ttl ms have passed since timestamp (ms). */
    public static boolean isExpired(long timestamp, long ttl) {
        return System.currentTimeMillis() - timestamp > ttl;
    }
}
