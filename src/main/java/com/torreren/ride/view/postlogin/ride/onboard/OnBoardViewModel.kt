/*
 * Keeps a ride data source in a lifecycle-aware ViewModel that declares no members.
 */
package com.torreren.ride.view.postlogin.ride.onboard

import androidx.lifecycle.ViewModel

import com.torreren.ride.viewmodel.datasource.RideDataSource

class OnBoardViewModel(private val dataSource: RideDataSource): ViewModel() {
}
