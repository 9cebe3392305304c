/*
 * Holds the outcome of payment operations: a success flag, message, balance, payment status, and
 * the responses from Paytm, Razorpay, pass listing, ride booking, promo purchase and transaction
 * checks. The constructor takes alias parameters, and init merges each alias into its main field.
 * The extra getter functions expose state, message and balance under renamed JVM names.
 */
package com.torreren.ride.viewmodel.resultdata

import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.book.BookRideResponse
import com.torreren.ride.model.payment.PassesListData
import com.torreren.ride.model.payment.PayTmResponse
import com.torreren.ride.model.payment.PromoCodeResponse
import com.torreren.ride.model.payment.TransactionStatusData
import com.torreren.ride.model.paytm.PaytmValidateResponse
import com.razorpay.PaymentData

data class PaymentResultData(
	var state: Boolean? = null,
	var payTmResponse: PayTmResponse? = null,
	var razorpayResponse: PaymentData? = null,
	var passesList: ArrayList<PassesListData>? = null,
	var validatePayment: TransactionStatusData? = null,
	var bookRideResponse: BookRideResponse? = null,
	var buyPromoCodeResponse: PromoCodeResponse? = null,
	var message: String? = null,
	var balance: Double? = null,
	var payment_status: Int? = null,
	var response: BaseResponse<TransactionStatusData>? = null,
	var promoResponse: BaseResponse<PromoCodeResponse>? = BaseResponse(),
	var paytmVResponse: BaseResponse<PaytmValidateResponse>? = BaseResponse(),
	var passListresponse: BaseResponse<ArrayList<PassesListData>>? = BaseResponse(),
	var bookResponse: BaseResponse<BookRideResponse>? = BaseResponse(),
	// Other names the view models pass these by; init copies each into its field when that field is unset.
	val isSuccess: Boolean? = state,
	val msg: String? = message,
	val payTm: PayTmResponse? = payTmResponse,
	val paymentData: PaymentData? = razorpayResponse,
	val paymentStatusData: TransactionStatusData? = validatePayment,
	val baseResponseConfirmPay: BaseResponse<TransactionStatusData>? = response
) {
	init {
		// Each alias defaults to its main field, so either spelling works; for example,
		// PaymentResultData(isSuccess = true) leaves state null at first, and init then sets it to
		// true.
		state = state ?: isSuccess; message = message ?: msg; payTmResponse = payTmResponse ?: payTm; razorpayResponse = razorpayResponse ?: paymentData
		// After init, response is never null, because it falls back to a new empty BaseResponse.
		validatePayment = validatePayment ?: paymentStatusData; response = response ?: baseResponseConfirmPay ?: BaseResponse()
	}

	/**
	 * The JvmName is needed because the property state already compiles to a JVM getState(), and
	 * two methods with the same signature would clash.
	 */
	@JvmName("getStateFun") fun getState() = state
	@JvmName("getMessageFun") fun getMessage() = message
	@JvmName("getBalanceFun") fun getBalance() = balance
}
