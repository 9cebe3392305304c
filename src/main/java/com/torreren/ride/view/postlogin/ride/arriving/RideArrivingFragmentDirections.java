/*
 * Static factories for the navigation actions that leave the arriving screen. Each one wraps a
 * single action id in an ActionOnlyNavDirections, so the destination gets no arguments, and the
 * result is meant for NavController.navigate.
 */
package com.torreren.ride.view.postlogin.ride.arriving;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torreren.ride.R;

/**
 * Exits from the arriving screen: back home, and the drawer's nav_* actions, with the same ids as
 * the home screen's.
 */
public class RideArrivingFragmentDirections {
  /**
   * The constructor is private because the class only groups static methods.
   */
  private RideArrivingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHomeFragment() {
    // The action id must be reachable from the current destination in the navigation graph;
    // otherwise NavController.navigate throws at runtime.
    return new ActionOnlyNavDirections(R.id.action_HomeFragment);
  }

  @NonNull
  public static NavDirections actionNavHistoryToNavHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_history_to_nav_homeFragment);
  }

  @NonNull
  public static NavDirections actionNavPasssetupfragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_passsetupfragment);
  }

  @NonNull
  public static NavDirections actionNavReferFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_referFragment);
  }

  @NonNull
  public static NavDirections actionNavNotificationFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_notificationFragment);
  }

  @NonNull
  public static NavDirections actionNavPaymentFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_paymentFragment);
  }

  @NonNull
  public static NavDirections actionNavAccountFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_accountFragment);
  }
}
