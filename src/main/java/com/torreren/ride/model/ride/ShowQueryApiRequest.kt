/*
 * Gson request body for a place query, with five nullable string fields under snake_case keys,
 * each defaulting to null so default Gson leaves out unset ones.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

data class ShowQueryApiRequest(
    @SerializedName("app_id")
    var app_id: String? = null,
    @SerializedName("query")
    var query: String? = null,
    @SerializedName("location")
    var location: String? = null,
    @SerializedName("selection_type")
    var selection_type: String? = null,
    @SerializedName("is_req_data_from")
    var is_req_data_from: String? = null,
)
