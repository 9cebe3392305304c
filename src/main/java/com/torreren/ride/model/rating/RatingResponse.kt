package com.torreren.ride.model.rating

/**
 * Payload of the rating reply. No field of it is read; callers use the envelope (BaseResponse)
 * only.
 */
class RatingResponse
