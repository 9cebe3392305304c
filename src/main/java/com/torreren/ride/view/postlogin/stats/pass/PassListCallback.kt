/*
 * Receives the pass id of a tapped row in the pass list, plus a separate no-argument onViewTCClick
 * event.
 */
package com.torreren.ride.view.postlogin.stats.pass

interface PassListCallback {
    fun onPassClicked(id: Int)
    fun onViewTCClick()
}
