/*
 * Response envelope with state and status flags, a message, and the driver list.
 */
package com.torreren.ride.model.driver

data class DriverResponse(
    val state: Boolean? = null,
    val status: String? = null,
    val message: String? = null,
    val data: DriversList? = null
)
