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
    /**
     * Logs the request before the show-EVS call, with the action fixed to the book-ride screen.
     * paymentType is forwarded only to the response handler, so the log never records it.
     */
    fun execute() {
        val uId = SystemUtils().uId
        val eventJson = request.toString()
        val unixTimeStamp = SystemUtils().unixTimeStamp
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                uId = uId,
                apiVersion = "2.0.5",
                source = "android",
                eventName = "/show-evs",
                eventAction = "bookride_screen",
                eventCategory = "api_request",
                remarks = "Show EVS ride api call on book ride screen open",
                timeStamp = unixTimeStamp,
                eventJson = eventJson
            )
        )
        model.rideDataSource.showEVSRide(
            request,
            model.responseHandler_apiShowEVSResultData(paymentType)
        )
    }
}
