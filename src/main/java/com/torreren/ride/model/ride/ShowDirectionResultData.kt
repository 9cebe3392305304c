/*
 * Result of a directions or share-location request, built either from named fields or through two
 * secondary constructors. Callers then read it through alias properties. Some defaults copy
 * earlier parameters once, at construction.
 */
package com.torreren.ride.model.ride

import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.maps.DirectionsJson

/**
 * When not passed, data copies direction and response copies originalResponse, so setting only
 * direction fills both list fields. Reassigning originalResponse later does not change response.
 */
data class ShowDirectionResultData(
    val state: Boolean? = null,
    val status: String? = null,
    val message: String? = null,
    val direction: ArrayList<DirectionsJson>? = null,
    val data: ArrayList<DirectionsJson>? = direction,
    var originalResponse: BaseResponse<ArrayList<DirectionsJson>>? = BaseResponse(),
    var response: BaseResponse<ArrayList<DirectionsJson>>? = originalResponse,
    var baseResponse: BaseResponse<Any>? = BaseResponse()
) {
    /** RideArrivingViewModel's private-route form: the directions with their own envelope. */
    constructor(success: Boolean?, message: String? = null, directionJsons: ArrayList<DirectionsJson>? = null, baseResponse: BaseResponse<ArrayList<DirectionsJson>>?) :
        this(success, message = message, data = directionJsons, response = baseResponse)

    /** RideArrivingViewModel's share-location form. */
    constructor(success: Boolean?, message: String? = null, shareLocationBaseResponse: BaseResponse<Any>?) :
        this(success, message = message, baseResponse = shareLocationBaseResponse)

    /** The names HomeFragment reads a result by; its routes come as driver_locations. */
    val success: Boolean get() = state == true
    /**
     * Neither secondary constructor sets status, so errorCode is null for results built through
     * them.
     */
    val messages: String? get() = message
    val errorCode: String? get() = status
    /**
     * This reads data, not direction, so it also covers results that passed only direction.
     */
    val driver_locations: ArrayList<DirectionsJson>? get() = data

    /**
     * JvmName gives Java callers getMessageFun, getResponseFun and getStateFun, because the
     * property getters already claim the plain names.
     */
    @JvmName("getMessageFun") fun getMessage() = message
    @JvmName("getResponseFun") fun getResponse() = response
    @JvmName("getStateFun") fun getState() = state
}
