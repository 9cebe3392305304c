/*
 * Wraps one action id in a new, argument-free ActionOnlyNavDirections so a NavController can leave
 * this screen; the class itself cannot be instantiated.
 */
package com.torreren.ride.view.postlogin.ride.otp;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torreren.ride.R;

public class OtpDisplayFragmentDirections {
  private OtpDisplayFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionOtpDisplayFragmentToOnBoardFragment() {
    return new ActionOnlyNavDirections(R.id.action_otpDisplayFragment_to_onBoardFragment);
  }
}
