package com.torreren.ride.view.postlogin.stats.history;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torreren.ride.R;

/**
 * A history row opens the fare breakdown, with the id the booking screens use for it.
 */
public class RideHistoryFragmentDirections {
  private RideHistoryFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBreakdownFragment() {
    return new ActionOnlyNavDirections(R.id.action_breakdownFragment);
  }
}
