/*
 * Holds one factory that wraps R.id.action_HomeFragment in a new, argument-free
 * ActionOnlyNavDirections; the same id also appears in two other classes here.
 */
package com.torreren.ride.view.postlogin.ride.finish;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torreren.ride.R;

public class FinishRiderFragmentDirections {
  private FinishRiderFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_HomeFragment);
  }
}
