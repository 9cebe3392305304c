package com.torreren.ride.model.payment

/**
 * Payload of the promo-code and Paytm send-code replies. No field of it is read; callers use the
 * envelope (BaseResponse) only.
 */
class PromoCodeResponse
