/*
 * Wraps R.id.action_buy_pass, the same id as two other classes, in a new argument-free
 * ActionOnlyNavDirections for navigation.
 */
package com.torreren.ride.view.postlogin.ride.payment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torreren.ride.R;

public class PaymentTypesFragmentDirections {
  private PaymentTypesFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBuyPass() {
    return new ActionOnlyNavDirections(R.id.action_buy_pass);
  }
}
