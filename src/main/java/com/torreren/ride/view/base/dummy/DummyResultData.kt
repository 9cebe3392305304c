/*
 * Mock result holding a data string and an optional config error message.
 */
package com.torreren.ride.view.base.dummy

data class DummyResultData(
    val dummyData: String? = null,
    val configErrorMsg: String? = null
)
