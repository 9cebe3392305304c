/*
 * Gson request body that carries a list of EventRecord entries under "data", plus chunk and length
 * counters and a request time, all sent as strings.
 */
package com.torreren.ride.model.applogs

import com.google.gson.annotations.SerializedName
import com.torreren.ride.model.EventRecord

/**
 * Every field defaults to null, and Gson leaves out null fields by default, so counters that are
 * never set are not sent.
 */
data class AppLogsRequest(
    @SerializedName("data")
    var data: java.util.ArrayList<EventRecord>? = null,
    @SerializedName("app_log_arr_length") var app_log_arr_length: String? = null,
    @SerializedName("chunks_arr_length") var chunks_arr_length: String? = null,
    @SerializedName("remaining_chunks") var remaining_chunks: String? = null,
    @SerializedName("app_log_request_time") var app_log_request_time: String? = null,
)
