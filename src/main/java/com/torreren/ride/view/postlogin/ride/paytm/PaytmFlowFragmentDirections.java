/*
 * Gives a fresh, argument-free ActionOnlyNavDirections for R.id.action_buy_pass; the private
 * constructor leaves only this static factory.
 */
package com.torreren.ride.view.postlogin.ride.paytm;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torreren.ride.R;

public class PaytmFlowFragmentDirections {
  private PaytmFlowFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBuyPass() {
    return new ActionOnlyNavDirections(R.id.action_buy_pass);
  }
}
