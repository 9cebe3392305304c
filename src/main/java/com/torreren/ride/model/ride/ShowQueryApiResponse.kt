/*
 * Gson target for a query reply, where results stays null when the "results" key is missing.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

data class ShowQueryApiResponse(
    @SerializedName("results")
    val results: ArrayList<ShowSearchResult>? = null
)
