package com.torreren.ride.view.prelogin.login;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torreren.ride.R;

/**
 * The login screen's one exit: on to the OTP screen once the OTP has been requested.
 */
public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLoginToOtp() {
    return new ActionOnlyNavDirections(R.id.action_login_to_otp);
  }
}
