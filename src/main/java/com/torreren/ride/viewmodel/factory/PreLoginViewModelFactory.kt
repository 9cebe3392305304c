/*
 * Builds seven view models that need only an AuthDataSource, each with a fresh instance. It also
 * builds PostLoginActivityViewModel with both an auth and a ride source, so either factory can
 * create that one. Branches are tested in order with isAssignableFrom and the first match is
 * returned; a class matching none throws IllegalArgumentException.
 */
package com.torreren.ride.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torreren.ride.view.LogOutViewModel
import com.torreren.ride.view.postlogin.PostLoginActivityViewModel
import com.torreren.ride.view.prelogin.PreLoginActivityViewModel
import com.torreren.ride.view.prelogin.login.LoginViewModel
import com.torreren.ride.view.prelogin.otp.OtpViewModel
import com.torreren.ride.view.prelogin.profile.ProfileViewModel
import com.torreren.ride.view.splash.BaseActivityViewModel
import com.torreren.ride.view.splash.SplashActivityViewModel
import com.torreren.ride.viewmodel.datasource.AuthDataSource
import com.torreren.ride.viewmodel.datasource.RideDataSource

class PreLoginViewModelFactory : ViewModelProvider.Factory {

    /**
     * Type erasure stops the cast to T from being checked, hence the suppression; the result
     * relies on each branch returning an instance of the class it tested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(LoginViewModel::class.java)) LoginViewModel(AuthDataSource()) as T
        else if (modelClass.isAssignableFrom(OtpViewModel::class.java)) OtpViewModel(AuthDataSource()) as T
        else if (modelClass.isAssignableFrom(PostLoginActivityViewModel::class.java))
            PostLoginActivityViewModel(AuthDataSource(), RideDataSource()) as T
        else if (modelClass.isAssignableFrom(ProfileViewModel::class.java)) ProfileViewModel(AuthDataSource()) as T
        else if (modelClass.isAssignableFrom(SplashActivityViewModel::class.java)) SplashActivityViewModel(AuthDataSource()) as T
        else if (modelClass.isAssignableFrom(BaseActivityViewModel::class.java)) BaseActivityViewModel(AuthDataSource()) as T
        else if (modelClass.isAssignableFrom(LogOutViewModel::class.java)) LogOutViewModel(AuthDataSource()) as T
        else if (modelClass.isAssignableFrom(PreLoginActivityViewModel::class.java)) PreLoginActivityViewModel(
            AuthDataSource()
        ) as T
        else throw IllegalArgumentException("Unknown ViewModel class")
    }
}
