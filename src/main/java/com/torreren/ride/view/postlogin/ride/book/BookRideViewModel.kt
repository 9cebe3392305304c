/*
 * Exposes the outcome of ride-booking requests to observers as LiveData. Each of the three booking
 * methods launches on the main dispatcher and calls a different data-source booking call. All
 * three pass a listener from responseHandlerBookRide. That listener writes the response or failure
 * to the app's event log and stores an AuthResultData. On success, errorMsg carries the payment
 * type, not an error. clearBookRideResultData replaces the stored result with a default
 * AuthResultData.
 */
package com.torreren.ride.view.postlogin.ride.book

import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.book.BookRideRequest
import com.torreren.ride.model.book.BookRideResponse
import com.torreren.ride.network.NetworkResponseListener
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.viewmodel.datasource.RideDataSource
import com.torreren.ride.viewmodel.resultdata.AuthResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BookRideViewModel(private val dataSource: RideDataSource) : ViewModel() {
    /**
     * Only this class writes the value, and outside code reads it through the read-only property
     * below.
     */
    private val _apiBookRideResultData = MutableLiveData<AuthResultData>()

    val apiBookRideResultData: LiveData<AuthResultData> get() = _apiBookRideResultData

    fun apiBookRide(request: BookRideRequest, paymentType: String?) {
        // GlobalScope is not tied to the ViewModel, so this launch keeps running after the
        // ViewModel is cleared.
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.bookRide(request, responseHandlerBookRide(paymentType))
        }
    }

    fun apiRideBook(request: BookRideRequest, paymentType: String?) {
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.rideBook(request, responseHandlerBookRide(paymentType))
            // Here the request is logged after the booking call is made, while apiBookPrivateRide
            // logs before its call.
            RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().getUId(),"2.0.5","android","/2.0/book-ride","bookride_screen",
                "api_request","2.0/book-ride api call",SystemUtils().getUnixTimeStamp(),request.toString()))

        }
    }


    fun apiBookPrivateRide(request: BookRideRequest, paymentType: String?) {
        GlobalScope.launch(Dispatchers.Main) {
            RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().getUId(),"2.0.5","android","/private/book_ride","bookride_screen",
                "api_request","Private Book ride api call when click on book ride button in book ride screen",SystemUtils().getUnixTimeStamp(),request.toString()))
            dataSource.bookPrivateRide(request, responseHandlerBookRide(paymentType))
        }
    }

    /**
     * The listener captures paymentType so a successful result can hand back the payment type used
     * for this booking.
     */
    private fun responseHandlerBookRide(paymentType: String?)
            : NetworkResponseListener<BaseResponse<BookRideResponse>>{
        return object : NetworkResponseListener<BaseResponse<BookRideResponse>> {
            override fun onResponseSuccess(
                response: BaseResponse<BookRideResponse>,
                headers: ArrayMap<String, String>
            ) {
                RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().getUId(),"2.0.5","android","/2.0/book-ride","bookride_screen",
                    "api_response","Book ride api call when click on book ride button in book ride screen",SystemUtils().getUnixTimeStamp(),response.toString()))
                // errorMsg is reused to carry paymentType, so observers must check success before
                // treating it as an error.
                _apiBookRideResultData.value = AuthResultData(success = true, errorMsg = paymentType, bookRideResult = response.data, apiResponse = response)
            }

            override fun onResponseFailure(
                failureMessage: String?,
                response: BaseResponse<BookRideResponse>?,
                statusCode: Int?
            ) {
                // Only the failure message is logged, not the response body or status code.
                RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().getUId(),"2.0.5","android","/2.0/book-ride","bookride_screen",
                    "api_response_failure","Book ride api call when click on book ride button in book ride screen",SystemUtils().getUnixTimeStamp(),failureMessage?.toString()))
                // bookRideResult keeps its default, and the response passed on may be null.
                _apiBookRideResultData.value = AuthResultData(success = false, errorMsg = failureMessage, apiResponse = response)
            }

        }

    }

    fun clearBookRideResultData() {
        // A default AuthResultData replaces the last booking outcome, so a later read does not see
        // it again.
        _apiBookRideResultData.value = AuthResultData()
    }
}
