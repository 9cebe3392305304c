/*
 * Supplies six navigation actions as NavDirections, all drawn from the same R.id action ids that
 * the two home direction classes use. Each method returns a new ActionOnlyNavDirections with no
 * arguments; nothing is stored between calls. For navigate to accept one of these, the action must
 * resolve from this screen's destination in the graph.
 */
package com.torreren.ride.view.postlogin.ride.onboard;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torreren.ride.R;

public class OnBoardFragmentDirections {
  private OnBoardFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavReferFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_referFragment);
  }

  @NonNull
  public static NavDirections actionNavHistoryToNavHomeFragment() {
    // Same id as the equally named method in both home direction classes, so all three produce
    // equal directions.
    return new ActionOnlyNavDirections(R.id.action_nav_history_to_nav_homeFragment);
  }

  @NonNull
  public static NavDirections actionNavPassFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_passFragment);
  }

  @NonNull
  public static NavDirections actionNavPaymentFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_paymentFragment);
  }

  @NonNull
  public static NavDirections actionNavAccountFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_accountFragment);
  }

  @NonNull
  public static NavDirections actionNavNotificationFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_notificationFragment);
  }
}
