/*
 * Holds one factory that wraps a single R.id action id in a new, argument-free
 * ActionOnlyNavDirections for NavController navigation; the private constructor blocks
 * instantiation.
 */
package com.torreren.ride.view.postlogin.ride.chooseride;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torreren.ride.R;

public class ScannQRFragmentDirections {
  private ScannQRFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionArrivingFragment() {
    return new ActionOnlyNavDirections(R.id.action_arrivingFragment);
  }
}
