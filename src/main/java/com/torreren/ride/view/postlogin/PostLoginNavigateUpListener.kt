/*
 * Adapts a Boolean-returning function into an AppBarConfiguration navigate-up listener and returns
 * its result unchanged.
 */
package com.torreren.ride.view.postlogin

import androidx.navigation.ui.AppBarConfiguration

class PostLoginNavigateUpListener(private val function: () -> Boolean) :
    AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean = function()
}
