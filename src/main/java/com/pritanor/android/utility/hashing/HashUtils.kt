package com.pritanor.android.utility.hashing

import com.pritanor.android.logger.SMTLogger
import java.math.BigInteger
import java.security.MessageDigest

class HashUtils {
    companion object {
        val TAG = "c"

        /**
         * Returns the SHA-256 digest of [string] as a hex string, or an empty string on failure.
         */
        fun hash(string: String): String {
            return try {
                val bytes = MessageDigest
                    .getInstance("SHA-256")
                    .digest(string.toByteArray())
                // Signum 1 reads the digest as a non-negative number, so the hex string never
                // carries a minus sign.
                BigInteger(1, bytes)
                    .toString(16)
                    .padStart(64, '0')
            } catch (e: Throwable) {
                SMTLogger.printStackTrace(e)
                SMTLogger.e(TAG, e.message.toString())
                ""
            }
        }
    }
}
