/*
 * Static factories wrap navigation action IDs from R in argument-free NavDirections objects that a
 * NavController can follow.
 */
package com.torreren.ride.view.postlogin.ride.book;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torreren.ride.R;

public class RideBookNowFragmentDirections {
  /**
   * The private constructor blocks instantiation, so the class only holds static factories.
   */
  private RideBookNowFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBookingFragmentToArrivingFragment() {
    // ActionOnlyNavDirections passes no arguments, only the action ID; each call builds a new
    // instance.
    return new ActionOnlyNavDirections(R.id.action_bookingFragment_to_arrivingFragment);
  }

  @NonNull
  public static NavDirections actionPaymentTypeFragment() {
    return new ActionOnlyNavDirections(R.id.action_paymentTypeFragment);
  }

  @NonNull
  public static NavDirections actionPaytmFlowFragment() {
    return new ActionOnlyNavDirections(R.id.action_paytmFlowFragment);
  }

  @NonNull
  public static NavDirections actionBreakdownFragment() {
    return new ActionOnlyNavDirections(R.id.action_breakdownFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_HomeFragment);
  }

  @NonNull
  public static NavDirections actionChooseRideFragment() {
    // As with every factory here, navigating fails if the current destination's graph lacks this
    // action ID.
    return new ActionOnlyNavDirections(R.id.action_chooseRideFragment);
  }
}
