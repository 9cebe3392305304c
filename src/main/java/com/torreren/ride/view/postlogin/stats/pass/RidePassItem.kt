/*
 * Mutable data for one pass row; every field is nullable, and the three amount fields default to 0
 * rather than null, so they display unless explicitly set to null.
 */
package com.torreren.ride.view.postlogin.stats.pass

class RidePassItem {
    var passName: String? = null
    var passId: Int? = null
    var passOffer: String? = null
    var passValidity:String? = null
    var offerPrice:Int? = 0
    var discount: Int? = 0
    var oldPrice: Int? = 0
    var comment:String? = null
    var url:String? = null
}
