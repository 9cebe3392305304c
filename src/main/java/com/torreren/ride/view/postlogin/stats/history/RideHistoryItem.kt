/*
 * Mutable ride-history row; amount defaults to 0.0, other fields null.
 */
package com.torreren.ride.view.postlogin.stats.history

class RideHistoryItem {
    var date: String? = null
    var fromLocation: String? = null
    var toLocation: String? = null
    var amount: Double? = 0.0
}
