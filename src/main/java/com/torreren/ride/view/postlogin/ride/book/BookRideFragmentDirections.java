/*
 * Turns fixed action ids from R.id into NavDirections values that a caller hands to a
 * NavController to change screens. Each static method builds a new ActionOnlyNavDirections around
 * one action id with no arguments, so the methods share no state and can be called in any order or
 * repeatedly.
 */
package com.torreren.ride.view.postlogin.ride.book;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torreren.ride.R;

public class BookRideFragmentDirections {
  /**
   * Private so the class only holds static factory methods and cannot be instantiated from
   * outside.
   */
  private BookRideFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBookingFragmentToArrivingFragment() {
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
    return new ActionOnlyNavDirections(R.id.action_chooseRideFragment);
  }

  @NonNull
  public static NavDirections actionBookingFragmentToChooseDestinationFragment() {
    return new ActionOnlyNavDirections(R.id.action_bookingFragment_to_chooseDestinationFragment);
  }
}
