/*
 * Issues the show EVS ride request for the book ride screen. execute logs an api_request event
 * before passing the request to the view model's data source. The event carries a fixed screen
 * name, the request's toString and the current unix timestamp.
 */
package com.torreren.ride.view.postlogin

import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.book.ShowEVSRequest
import com.torreren.ride.utils.SystemUtils

internal class ApiShowEVSRideCall(
    private val request: ShowEVSRequest,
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
                api_name = "/show-evs",
                screen_name = "bookride_screen",
                event_name = "api_request",
                event_description = "Show EVS ride api call on book ride screen open",
                time_stamp = unixTimeStamp,
                data = eventJson
            )
        )
        // paymentType is not part of the request; it goes only to the view model's response
        // handler factory.
        model.rideDataSource.showEVSRide(
            request,
            model.responseHandler_apiShowEVSResultData(paymentType)
        )
    }
}
