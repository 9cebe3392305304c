/*
 * Issues the EVS data request. execute logs an api_request event before passing the request to the
 * view model's data source. The event carries the caller-supplied screen name, the request's
 * toString and the current unix timestamp.
 */
package com.torreren.ride.view.postlogin

import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.book.ShowEVSRequest
import com.torreren.ride.utils.SystemUtils

internal class ApiShowEVSDataCall(
    private val request: ShowEVSRequest,
    private val from: String,
    private val model: PostLoginActivityViewModel,
    private val paymentType: String
) {
    fun execute() {
        val uId = SystemUtils().uId
        val eventJson = request.toString()
        val unixTimeStamp = SystemUtils().unixTimeStamp
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                app_id = uId,
                app_version = "2.0.5",
                os = "android",
                api_name = "/evs-data",
                screen_name = from,
                event_name = "api_request",
                event_description = "EVS data api call",
                time_stamp = unixTimeStamp,
                data = eventJson
            )
        )
        // paymentType is not part of the request; it is passed only to the view model's response
        // handler factory.
        model.rideDataSource.showEVSData(
            request,
            model.responseHandler_apiShowEVSDataResults(paymentType)
        )
    }
}
