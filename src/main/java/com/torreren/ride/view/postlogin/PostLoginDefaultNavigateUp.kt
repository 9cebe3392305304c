/*
 * Navigate-up fallback that always reports the event as not handled.
 */
package com.torreren.ride.view.postlogin

object PostLoginDefaultNavigateUp : () -> Boolean {
    override fun invoke(): Boolean = false

}
