/*
 * Builds a new DummyViewModel whenever a ViewModelProvider asks for that class or a supertype of
 * it; any other class throws.
 */
package com.torreren.ride.view.base.dummy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DummyViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DummyViewModel::class.java)) return DummyViewModel() as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
