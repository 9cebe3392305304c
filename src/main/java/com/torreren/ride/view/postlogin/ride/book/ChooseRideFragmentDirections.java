/*
 * Exposes three navigation actions as argument-free NavDirections, each a new
 * ActionOnlyNavDirections wrapping one R.id action id.
 */
package com.torreren.ride.view.postlogin.ride.book;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torreren.ride.R;

public class ChooseRideFragmentDirections {
  private ChooseRideFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionScannqr() {
    // Navigating with this only works if the current destination in the navigation graph defines
    // or can reach this action id.
    return new ActionOnlyNavDirections(R.id.action_scannqr);
  }

  @NonNull
  public static NavDirections actionArrivingFragment() {
    return new ActionOnlyNavDirections(R.id.action_arrivingFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_HomeFragment);
  }
}
