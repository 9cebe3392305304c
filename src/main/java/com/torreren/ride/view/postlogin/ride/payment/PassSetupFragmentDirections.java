/*
 * Returns directions for R.id.action_buy_pass with no arguments; two other classes wrap the same
 * id, yielding equal results.
 */
package com.torreren.ride.view.postlogin.ride.payment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torreren.ride.R;

public class PassSetupFragmentDirections {
  private PassSetupFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBuyPass() {
    return new ActionOnlyNavDirections(R.id.action_buy_pass);
  }
}
