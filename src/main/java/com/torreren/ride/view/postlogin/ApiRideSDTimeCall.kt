/*
 * Issues the source-to-destination time request for the ride arriving screen. execute logs an
 * api_request event before handing the request to the view model's data source. The event carries
 * the request's toString and the current unix timestamp.
 */
package com.torreren.ride.view.postlogin

import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.ride.RideSourceDestinationTime
import com.torreren.ride.utils.SystemUtils

internal class ApiRideSDTimeCall(
    private val request: RideSourceDestinationTime,
    private val model: PostLoginActivityViewModel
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
                api_name = "/source_to_destination_time",
                screen_name = "ride_arrivingscreen",
                event_name = "api_request",
                event_description = "Sourcetodestination api call ",
                time_stamp = unixTimeStamp,
                data = eventJson
            )
        )
        // The response goes to the handler the view model supplies, so results surface through the
        // view model and not through this class.
        model.rideDataSource.rideSourceToDestinationTime(
            request,
            model.responseHandlerRideSDTime()
        )
    }
}
