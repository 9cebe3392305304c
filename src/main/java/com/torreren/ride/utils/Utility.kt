/*
 * Rejects null, empty strings and the literal text "null".
 */
package com.torreren.ride.utils

class Utility {


    companion object {


        fun isValidString(str: String?): Boolean {
            return !(str == null || str.isEmpty()) && str != "null"
        }

    }
}
