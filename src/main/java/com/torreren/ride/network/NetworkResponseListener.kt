/*
 * The two callbacks that CommonResponseHandler reports each finished call through.
 */
package com.torreren.ride.network

import android.util.ArrayMap

interface NetworkResponseListener<T> {

    fun onResponseFailure(message: String?, response: T?, responseCode: Int?)

    fun onResponseSuccess(response: T, headers: ArrayMap<String, String>)
}
