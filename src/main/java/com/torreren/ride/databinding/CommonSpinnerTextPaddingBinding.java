/*
 * Binds the common_spinner_text_padding layout, whose root is a lone AppCompatTextView held in
 * both rootView and tvStartLocation. Inflation never attaches the view inside the inflater; when
 * requested, inflate adds it to the parent afterwards and then hands it to bind for the cast.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torreren.ride.R;

public final class CommonSpinnerTextPaddingBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvStartLocation;

  private CommonSpinnerTextPaddingBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvStartLocation) {
    this.rootView = rootView;
    this.tvStartLocation = tvStartLocation;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSpinnerTextPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSpinnerTextPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the view detached while still using the parent for layout parameters. The
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_spinner_text_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSpinnerTextPaddingBinding bind(@NonNull View rootView) {
    // This runtime null check is what enforces the argument, since @NonNull alone does not.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and field are the same view. bind throws ClassCastException if the view passed in is
    // not an AppCompatTextView.
    AppCompatTextView tvStartLocation = (AppCompatTextView) rootView;

    return new CommonSpinnerTextPaddingBinding((AppCompatTextView) rootView, tvStartLocation);
  }
}
