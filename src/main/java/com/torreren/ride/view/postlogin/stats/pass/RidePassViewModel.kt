/*
 * Runs the ride-pass and wallet payment calls for a screen and turns each network callback into a
 * LiveData value the UI observes. Each public api method launches on the main dispatcher, hands
 * the request to RideDataSource with a fresh anonymous NetworkResponseListener, and that listener
 * writes one local log record through RenvaLixApp.insertLogIntoDB before setting its result.
 * Results go into seven private MutableLiveData fields, each exposed read-only, and a new result
 * replaces the last one. The OTP flow uses three of them in turn (send OTP, validate OTP, process
 * transaction), while pass list, pass purchase and promo code each have their own.
 */
package com.torreren.ride.view.postlogin.stats.pass

import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.book.BookRideResponse
import com.torreren.ride.model.payment.PassesListData
import com.torreren.ride.model.payment.PromoCodeRequest
import com.torreren.ride.model.payment.PromoCodeResponse
import com.torreren.ride.model.paytm.PaytmValidateResponse
import com.torreren.ride.model.ride.StationDataRequest
import com.torreren.ride.network.NetworkResponseListener
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.viewmodel.datasource.RideDataSource
import com.torreren.ride.viewmodel.resultdata.AuthResultData
import com.torreren.ride.viewmodel.resultdata.PaymentResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds no state besides the LiveData fields, so the last result of each call lives as long as the
 * ViewModel and is replayed to any observer that subscribes later.
 */
class RidePassViewModel(private val dataSource: RideDataSource) : ViewModel() {

    /**
     * Each result has a private mutable field that only this class writes and a public LiveData
     * view of the same object, so callers can observe but not post.
     */
    private val _apiGetPassListResultData = MutableLiveData<PaymentResultData>()
    val apiGetPassListResultData: LiveData<PaymentResultData> = _apiGetPassListResultData
    private val _apiBuyPassResultData = MutableLiveData<PaymentResultData>()
    val apiBuyPassResultData: LiveData<PaymentResultData> = _apiBuyPassResultData
    private val _apiBuyPromoCodeResultData = MutableLiveData<PaymentResultData>()
    val apiBuyPromoCodeResultData: LiveData<PaymentResultData> = _apiBuyPromoCodeResultData
    private val _apiPaytmSendOtpResultData = MutableLiveData<PaymentResultData>()
    val apiPaytmSendOtpResultData: LiveData<PaymentResultData> = _apiPaytmSendOtpResultData
    /**
     * The property already compiles to a JVM getter named getApiPaytmSendOtpResultData, so this
     * function of the same name would clash without JvmName; it returns the same LiveData as the
     * property.
     */
    @JvmName("getApiPaytmSendOtpResultDataFun") fun getApiPaytmSendOtpResultData() = apiPaytmSendOtpResultData
    private val _apiBookRideResultData =
        MutableLiveData<AuthResultData>()
     val apiBookRideResultData: LiveData<AuthResultData> = _apiBookRideResultData
    /**
     * Renamed on the JVM for the same getter clash as above; the returned LiveData holds
     * AuthResultData, not PaymentResultData.
     */
    @JvmName("getApiBookRideResultDataFun") fun getApiBookRideResultData() = apiBookRideResultData
    private val _apiPaytmValidateOtpResultData = MutableLiveData<PaymentResultData>()
    val apiPaytmValidateOtpResultData: LiveData<PaymentResultData> = _apiPaytmValidateOtpResultData
    @JvmName("getApiPaytmValidateOtpResultDataFun") fun getApiPaytmValidateOtpResultData() = apiPaytmValidateOtpResultData

    /**
     * Results arrive in apiGetPassListResultData, not as a return value.
     */
    fun apiGetPassList(request: StationDataRequest) {
        // The data source is called from a main-thread coroutine, and the handlers use setValue,
        // which LiveData only allows on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.passesList(request, responseHandlerGetPassList())
        }
    }

    /**
     * A new listener object is built per request, so overlapping calls each report to the same
     * LiveData and whichever finishes last wins.
     */
    private fun responseHandlerGetPassList(): NetworkResponseListener<BaseResponse<ArrayList<PassesListData>>> {
        return object :
            NetworkResponseListener<BaseResponse<ArrayList<PassesListData>>> {
            override fun onResponseSuccess(
                response: BaseResponse<ArrayList<PassesListData>>,
                headers: ArrayMap<String, String>
            ) {
                // Every callback logs first, tagged api_response or api_response_failure, storing
                // the whole response text on success and only the message on failure.
                RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId,"2.0.5","android","/passes_list ","payment_method_screen","api_response",
                "Calling Api /passes_list from ride pass fragment after add money button from renvalix cash view click",SystemUtils().unixTimeStamp,response.toString()))
                // Success is the first argument, and the pass list goes in the fourth slot; the
                // raw BaseResponse is passed last so observers can read fields not copied out.
                _apiGetPassListResultData.value = PaymentResultData(
                    true, null, null, response.data, null, null, null, null, null, null, null, null, null,
                    response
                )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<ArrayList<PassesListData>>?,
                code: Int?
            ) {
                RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId,"2.0.5","android","/passes_list ","payment_method_screen","api_response_failure",
                    "Calling Api /passes_list from ride pass fragment after add money button from renvalix cash view click",SystemUtils().unixTimeStamp,message?.toString()))
                // On failure the listener's message fills the eighth slot and the data slot stays
                // null; the response may itself be null here.
                _apiGetPassListResultData.value = PaymentResultData(
                    false, null, null, null, null, null, null, message, null, null, null, null, null,
                    response
                )
            }
        }
    }

    /**
     * Despite the name, this starts one pass purchase; the outcome arrives in
     * apiBuyPassResultData.
     */
    fun apiBuyPassList(request: StationDataRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.buyPass(request, responseHandlerBuyPass())
            // The api_request log is written after buyPass is called, and its text includes the
            // chosen payment_gateway from the request.
            RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId,"2.0.5","android","/purchase_pass ","payment_method_screen","api_request"
                ,"click on ${request.payment_gateway} pay call api /purchase_pass",SystemUtils().unixTimeStamp,request.toString()))

        }
    }

    /**
     * Replaces the last purchase result with a failure carrying msg "clear", so a re-subscribing
     * observer gets this marker instead of a stale success or failure being replayed.
     */
    fun clearBuyPassResultData(){
        _apiBuyPassResultData.value =PaymentResultData(
            isSuccess = false,
            msg = "clear"
        )
    }

    /**
     * Handles the purchase reply, whose payload is a BookRideResponse rather than a pass type.
     */
    private fun responseHandlerBuyPass(): NetworkResponseListener<BaseResponse<BookRideResponse>> {
        return object : NetworkResponseListener<BaseResponse<BookRideResponse>> {
            override fun onResponseSuccess(
                response: BaseResponse<BookRideResponse>,
                headers: ArrayMap<String, String>
            ) {
                RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId,"2.0.5","android","/purchase_pass ","payment_method_screen","api_response"
                    ,"click on razory pay call api /purchase_pass",SystemUtils().unixTimeStamp,response.toString()))
                // The purchase payload sits in the sixth slot, and this call passes one argument
                // more than the pass-list and promo-code results do.
                _apiBuyPassResultData.value =PaymentResultData(
                    true, null, null, null, null, response.data, null, null, null, null, null, null, null, null,
                    response
                )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<BookRideResponse>?,
                code: Int?
            ) {
                RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId,"2.0.5","android","/passes_list ","payment_method_screen","api_response_failure"
                    ,"click on razory pay call api /purchase_pass",SystemUtils().unixTimeStamp,message?.toString()))
                // Failure keeps the same argument count as success, with the message in the eighth
                // slot.
                _apiBuyPassResultData.value =PaymentResultData(
                    false, null, null, null, null, null, null, message, null, null, null, null, null, null,
                    response
                )
            }

        }
    }

    /**
     * Applies a promo code; the outcome is read from apiBuyPromoCodeResultData.
     */
    fun apiBuyPromoCode(request: PromoCodeRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.buyPromoCode(request, responseHandlerBuyPromoCode())
        }
    }

    /**
     * Logs against /apply_promo_code for both outcomes, and no api_request log is written for this
     * call.
     */
    private fun responseHandlerBuyPromoCode(): NetworkResponseListener<BaseResponse<PromoCodeResponse>> {
        return object : NetworkResponseListener<BaseResponse<PromoCodeResponse>> {
            override fun onResponseSuccess(
                response: BaseResponse<PromoCodeResponse>,
                headers: ArrayMap<String, String>
            ) {
                RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId,"2.0.5","android","/apply_promo_code","payment_method_screen","api_response"
                    ,"Calling Api /apply_promo_code",SystemUtils().unixTimeStamp,response.toString()))
                // The PromoCodeResponse goes in the seventh slot.
                _apiBuyPromoCodeResultData.value = PaymentResultData(
                    true, null, null, null, null, null, response.data, null, null, null, null,
                    response
                )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<PromoCodeResponse>?,
                code: Int?
            ) {
                RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId,"2.0.5","android","/apply_promo_code","payment_method_screen","api_response_failure"
                    ,"Calling Api /apply_promo_code",SystemUtils().unixTimeStamp,message?.toString()))
                _apiBuyPromoCodeResultData.value = PaymentResultData(
                    false, null, null, null, null, null, null, message, null, null, null,
                    response
                )
            }
        }
    }

    /**
     * Unlike clearBuyPassResultData, this resets to an all-default PaymentResultData with no
     * "clear" message, so observers must recognise the default object itself.
     */
    fun clearBuyPromoCodeData() {
        _apiBuyPromoCodeResultData.value = PaymentResultData()
    }

    /**
     * Step one of the OTP flow; it shares PromoCodeRequest as its request type with validate and
     * process, and its reply is handled by responseHandlerSendOtpCode.
     */
    fun apiPaytmSendOtpCode(request: PromoCodeRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.paytmSendCode(request, responseHandlerSendOtpCode())
            RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId,"2.0.5","android","/paytm/send_otp ","payment_method_screen","api_request"
                ,"after phone number enter and click on send otp call api /paytm/send_otp",SystemUtils().unixTimeStamp,request.toString()))
        }
    }

    /**
     * Final step of the OTP flow; its result goes to apiBookRideResultData as AuthResultData, not
     * to a PaymentResultData field.
     */
    fun apiProcessTransaction(request: PromoCodeRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.paytmProcessTransaction(request, responseHandlerProcessTransaction("Paytm"))
            RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId,"2.0.5","android","/paytm/process_transaction","payment_method_screen","api_request"
                ,"click on pay button call api paytm/process_transaction",SystemUtils().unixTimeStamp,request.toString()))
        }
    }

    /**
     * paymentType is stored in the success result so the observer can tell which payment path
     * produced the booking; here it is always given the literal from apiProcessTransaction.
     */
    private fun responseHandlerProcessTransaction(paymentType: String): NetworkResponseListener<BaseResponse<BookRideResponse>> {
        return object : NetworkResponseListener<BaseResponse<BookRideResponse>> {
            override fun onResponseSuccess(
                response: BaseResponse<BookRideResponse>,
                headers: ArrayMap<String, String>
            ) {
                RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId,"2.0.5","android","/paytm/process_transaction","payment_method_screen","api_response"
                    ,"click on pay button call api paytm/process_transaction",SystemUtils().unixTimeStamp,response.toString()))
                // In this 28-argument AuthResultData, the thirteenth slot gets paymentType and the
                // seventeenth the BookRideResponse payload.
                _apiBookRideResultData.value = AuthResultData(
                    true, null, null, null, null, null, null, null, null, null, null, null,
                    paymentType, null, null, null, response.data, null, null, null, null, null,
                    null, null, null, null, null, response
                )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<BookRideResponse>?,
                code: Int?
            ) {
                RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId,"2.0.5","android","/paytm/process_transaction","payment_method_screen","api_response_failure"
                    ,"click on pay button call api paytm/process_transaction",SystemUtils().unixTimeStamp,message?.toString()))

                // Failure reuses the thirteenth slot for the error message, so an observer must
                // check the success flag before reading that slot as a payment type.
                _apiBookRideResultData.value = AuthResultData(
                    false, null, null, null, null, null, null, null, null, null, null, null,
                    message, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, response
                )
            }
        }
    }


    /**
     * Step two of the OTP flow; the validated balance arrives in apiPaytmValidateOtpResultData.
     */
    fun apiPaytmValidateOtp(request: PromoCodeRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.paytmValidateCode(request, responseHandlerValidateOtpCode())
            RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId,"2.0.5","android","/paytm/validate_otp ","payment_method_screen","api_request"
                ,"after entering otp  click on proceed cal api /paytm/validate_otp",SystemUtils().unixTimeStamp,request.toString()))

        }
    }


    /**
     * Handles the validate-OTP reply, which carries a balance along with the server message.
     */
    private fun responseHandlerValidateOtpCode(): NetworkResponseListener<BaseResponse<PaytmValidateResponse>> {
        return object : NetworkResponseListener<BaseResponse<PaytmValidateResponse>> {
            override fun onResponseSuccess(
                response: BaseResponse<PaytmValidateResponse>,
                headers: ArrayMap<String, String>
            ) {
                RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId,"2.0.5","android","/paytm/validate_otp ","payment_method_screen","api_response"
                    ,"after entering otp  click on proceed cal api /paytm/validate_otp",SystemUtils().unixTimeStamp,response.toString()))

                // Success copies the server message into the eighth slot and the balance from
                // response.data into the ninth.
                _apiPaytmValidateOtpResultData.value = PaymentResultData(
                    true, null, null, null, null, null, null, response.message,
                    response.data!!.balance, null, null, null,
                    response
                )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<PaytmValidateResponse>?,
                code: Int?
            ) {
                RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId,"2.0.5","android","/paytm/validate_otp ","payment_method_screen","api_response_failure"
                    ,"after entering otp  click on proceed cal api /paytm/validate_otp",SystemUtils().unixTimeStamp,message?.toString()))

                // The failure result has the message in the eighth slot and leaves the balance
                // null.
                _apiPaytmValidateOtpResultData.value = PaymentResultData(
                    false, null, null, null, null, null, null, message, null, null, null, null,
                    response
                )
            }

        }
    }

    /**
     * Handles the send-OTP reply; the PromoCodeResponse payload is not copied out and stays only
     * inside the raw response.
     */
    private fun responseHandlerSendOtpCode(): NetworkResponseListener<BaseResponse<PromoCodeResponse>> {
        return object : NetworkResponseListener<BaseResponse<PromoCodeResponse>> {
            override fun onResponseSuccess(
                response: BaseResponse<PromoCodeResponse>,
                headers: ArrayMap<String, String>
            ) {
                RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId,"2.0.5","android","/paytm/send_otp ","payment_method_screen","api_response"
                    ,"after phone number enter and click on send otp call api /paytm/send_otp",SystemUtils().unixTimeStamp,response.toString()))

                // On success the eighth slot holds the server's own message rather than a listener
                // message.
                _apiPaytmSendOtpResultData.value = PaymentResultData(
                    true, null, null, null, null, null, null, response.message, null, null, null,
                    response
                )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<PromoCodeResponse>?,
                code: Int?
            ) {
                RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId,"2.0.5","android","/paytm/send_otp ","payment_method_screen","api_response_failure"
                    ,"after phone number enter and click on send otp call api /paytm/send_otp",SystemUtils().unixTimeStamp,message?.toString()))

                // Failure puts the listener message in the same eighth slot, so both outcomes are
                // read from one field and split by the success flag.
                _apiPaytmSendOtpResultData.value = PaymentResultData(
                    false, null, null, null, null, null, null, message, null, null, null,
                    response
                )
            }
        }
    }
}
