package com.torreren.ride.view.postlogin.stats.pass;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torreren.ride.R;

/**
 * Buying a pass by Paytm goes on to the Paytm flow, with the id the booking screens use for it.
 */
public class RidePassFragmentDirections {
  private RidePassFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPaytmFlowFragment() {
    return new ActionOnlyNavDirections(R.id.action_paytmFlowFragment);
  }
}
