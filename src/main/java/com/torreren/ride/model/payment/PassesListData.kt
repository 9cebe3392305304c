package com.torreren.ride.model.payment

import com.google.gson.annotations.SerializedName

/**
 * One pass from passes_list. validity is in days; value is the pass's worth and price what it
 * costs, so value above price is an offer.
 */
class PassesListData {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("validity")
    var validity: Int? = null

    @SerializedName("price")
    var price: Int? = null

    @SerializedName("discount")
    var discount: Int? = null

    @SerializedName("value")
    var value: Int? = null

    @SerializedName("comment")
    var comment: String? = null

    @SerializedName("url")
    var url: String? = null
}
