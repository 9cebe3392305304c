/*
 * Carries the result of an EV station lookup, where isSuccess feeds state, showEVSData feeds
 * response, and each BaseResponse field feeds its alias, with defaults taken once at construction.
 */
package com.torreren.ride.viewmodel.resultdata

import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.book.ShowEVSResponse
import com.torreren.ride.model.driver.DriverLocation
import com.torreren.ride.model.evs.EvsDataResponse

data class ShowResultData(
    val isSuccess: Boolean? = null,
    val state: Boolean? = isSuccess,
    val message: String? = null,
    val showEVSData: Any? = null,
    val response: Any? = showEVSData,
    var baseResponseShoeEVS: BaseResponse<ArrayList<ShowEVSResponse>>? = BaseResponse(),
    var showEVSResponse: BaseResponse<ArrayList<ShowEVSResponse>>? = baseResponseShoeEVS,
    var baseResponseEvsDetailsData: BaseResponse<EvsDataResponse>? = BaseResponse(),
    var showEVSDataResponse: BaseResponse<EvsDataResponse>? = baseResponseEvsDetailsData,
) {
    /** HomeFragment looks for driver locations here; an EV reply names none. */
    val driver_locations: List<DriverLocation>? = null
}
