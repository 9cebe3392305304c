/*
 * Holds a binding for the common_spinner_text layout, where the root view and tvStartLocation are
 * one and the same AppCompatTextView. The view is always inflated unattached, then attached only
 * on request, and finally cast by bind.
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

public final class CommonSpinnerTextBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvStartLocation;

  private CommonSpinnerTextBinding(@NonNull AppCompatTextView rootView,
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
  public static CommonSpinnerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSpinnerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. With attachToParent true the parent must be
    // non-null, since the explicit addView below is called on it.
    View root = inflater.inflate(R.layout.common_spinner_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSpinnerTextBinding bind(@NonNull View rootView) {
    // A null view is rejected with NullPointerException whatever the annotation says.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is this one text view, so the root is cast directly. A different root type
    // throws ClassCastException.
    AppCompatTextView tvStartLocation = (AppCompatTextView) rootView;

    return new CommonSpinnerTextBinding((AppCompatTextView) rootView, tvStartLocation);
  }
}
