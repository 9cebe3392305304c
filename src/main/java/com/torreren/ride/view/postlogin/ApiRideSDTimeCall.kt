package com.torreren.ride.view.postlogin

import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.ride.RideSourceDestinationTime
import com.torreren.ride.utils.SystemUtils

internal class ApiRideSDTimeCall(
    private val request: RideSourceDestinationTime,
    private val model: PostLoginActivityViewModel
) {
    /**
     * Logs the request as an api_request event before starting the call, so the record exists even
     * if the call never returns. The request's toString() text becomes the event JSON.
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
                eventName = "/source_to_destination_time",
                eventAction = "ride_arrivingscreen",
                eventCategory = "api_request",
                remarks = "Sourcetodestination api call ",
                timeStamp = unixTimeStamp,
                eventJson = eventJson
            )
        )
        model.rideDataSource.rideSourceToDestinationTime(
            request,
            model.responseHandlerRideSDTime()
        )
    }
}
