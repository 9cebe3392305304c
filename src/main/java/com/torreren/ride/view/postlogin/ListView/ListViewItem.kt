/*
 * Holds a trip's from and to locations, amount and date, all nullable.
 */
package com.torreren.ride.view.postlogin.ListView

class ListViewItem {
    var fromLocation: String? = null
    var toLocation: String? = null
    var amount: Double? = 0.0
    var date: String? = null
}
