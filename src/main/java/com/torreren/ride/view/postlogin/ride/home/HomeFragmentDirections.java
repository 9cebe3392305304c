/*
 * Offers fifteen action factories with the same names and R.id action ids as
 * FragmentHomeDirections in this package, lacking only actionChooseDestFrag. Each returns a new
 * ActionOnlyNavDirections holding one action id and an empty argument bundle, ready for
 * NavController.navigate. No fields exist and nothing runs at construction, so calls are
 * independent of one another and of order. Because both classes refer to the same ids, renaming or
 * removing an action in the navigation graph breaks both at build time.
 */
package com.torreren.ride.view.postlogin.ride.home;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torreren.ride.R;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBookingFragment() {
    // Returns a fresh object on each call; two results compare by action id and arguments, so
    // equal ids give equal directions.
    return new ActionOnlyNavDirections(R.id.action_bookingFragment);
  }

  @NonNull
  public static NavDirections actionChooseRideFragment() {
    return new ActionOnlyNavDirections(R.id.action_chooseRideFragment);
  }

  @NonNull
  public static NavDirections actionArrivingFragment() {
    return new ActionOnlyNavDirections(R.id.action_arrivingFragment);
  }

  @NonNull
  public static NavDirections actionOnBoardFragment() {
    return new ActionOnlyNavDirections(R.id.action_onBoardFragment);
  }

  @NonNull
  public static NavDirections actionOnFinishFragment() {
    return new ActionOnlyNavDirections(R.id.action_onFinishFragment);
  }

  @NonNull
  public static NavDirections actionScannqr() {
    // This id is shared with ChooseRideFragmentDirections, so navigating with it needs the action
    // to resolve from whichever screen is current.
    return new ActionOnlyNavDirections(R.id.action_scannqr);
  }

  @NonNull
  public static NavDirections actionNavHistoryToNavHomeFragment() {
    // The method name repeats the id's name and adds no logic; the navigation graph alone decides
    // source and target.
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
  public static NavDirections actionNavRidetypeFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_ridetypeFragment);
  }

  @NonNull
  public static NavDirections actionNavUpdateaccountFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_updateaccountFragment);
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
  public static NavDirections actionNavPasssetupfragment() {
    // Also reached through FragmentHomeDirections with the identical id, so either class yields
    // equal directions.
    return new ActionOnlyNavDirections(R.id.action_nav_passsetupfragment);
  }
}
