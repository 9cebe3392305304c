/*
 * Provides two navigation actions as NavDirections, each method returning a new
 * ActionOnlyNavDirections for one fixed R.id action id.
 */
package com.torreren.ride.view.postlogin.ride.choosedestination;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torreren.ride.R;

public class ChooseDestinationFragmentDirections {
  private ChooseDestinationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChooseDestinationFragmentToNavMain() {
    // The returned directions carry an empty argument bundle, so the target receives no values
    // through this call.
    return new ActionOnlyNavDirections(R.id.action_chooseDestinationFragment_to_nav_main);
  }

  @NonNull
  public static NavDirections actionChooseDestinationFragmentToBookingFragment() {
    return new ActionOnlyNavDirections(R.id.action_chooseDestinationFragment_to_bookingFragment);
  }
}
