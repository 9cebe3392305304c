/*
 * Builds the view models for the signed-in screens, giving each a newly created data source, so no
 * source object is shared between view models. Nine of them take only a RideDataSource;
 * PostLoginActivityViewModel alone receives both an AuthDataSource and a RideDataSource. create()
 * tests the requested class against each known view model in order, returns the first match cast
 * to T, and throws IllegalArgumentException when none match.
 */
package com.torreren.ride.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torreren.ride.view.postlogin.PostLoginActivityViewModel
import com.torreren.ride.view.postlogin.ride.arriving.RideArrivingViewModel
import com.torreren.ride.view.postlogin.ride.book.BookRideViewModel
import com.torreren.ride.view.postlogin.ride.choosedestination.ChooseDestinationViewModel
import com.torreren.ride.view.postlogin.ride.finish.FinishRideViewModel
import com.torreren.ride.view.postlogin.ride.finish.NotificationViewModel
import com.torreren.ride.view.postlogin.ride.finish.RideHistoryViewModel
import com.torreren.ride.view.postlogin.ride.home.HomeViewModel
import com.torreren.ride.view.postlogin.ride.onboard.OnBoardViewModel
import com.torreren.ride.view.postlogin.stats.pass.RidePassViewModel
import com.torreren.ride.viewmodel.datasource.AuthDataSource
import com.torreren.ride.viewmodel.datasource.RideDataSource

class PostLoginViewModelFactory : ViewModelProvider.Factory {

    /**
     * The cast to T cannot be checked at runtime because of type erasure; the preceding
     * isAssignableFrom test is what decides which object is returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // so asking for ViewModel::class.java itself would match this first branch and return a
        // PostLoginActivityViewModel.
        return if (modelClass.isAssignableFrom(PostLoginActivityViewModel::class.java))
            PostLoginActivityViewModel(AuthDataSource(), RideDataSource()) as T
        else if (modelClass.isAssignableFrom(HomeViewModel::class.java))
            // A request for HomeViewModel::class.java fails the first test and stops here,
            // receiving its own new RideDataSource.
            HomeViewModel(RideDataSource()) as T
        else if (modelClass.isAssignableFrom(BookRideViewModel::class.java))
            BookRideViewModel(RideDataSource()) as T
        else if (modelClass.isAssignableFrom(NotificationViewModel::class.java))
            NotificationViewModel(RideDataSource()) as T
        else if (modelClass.isAssignableFrom(RideHistoryViewModel::class.java))
            RideHistoryViewModel(RideDataSource()) as T
        else if (modelClass.isAssignableFrom(FinishRideViewModel::class.java))
            FinishRideViewModel(RideDataSource()) as T
        else if (modelClass.isAssignableFrom(RidePassViewModel::class.java))
            RidePassViewModel(RideDataSource()) as T
        else if (modelClass.isAssignableFrom(RideArrivingViewModel::class.java))
            RideArrivingViewModel(RideDataSource()) as T
        else if (modelClass.isAssignableFrom(ChooseDestinationViewModel::class.java))
            ChooseDestinationViewModel(RideDataSource()) as T
        else if (modelClass.isAssignableFrom(OnBoardViewModel::class.java))
            OnBoardViewModel(RideDataSource()) as T
        else throw IllegalArgumentException("Unknown ViewModel class")
    }
}
