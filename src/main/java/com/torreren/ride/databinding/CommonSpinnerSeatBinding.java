/*
 * Wraps the common_spinner_seat layout, whose root is itself an AppCompatTextView, and exposes
 * that same view both as the root and as tvStartLocation. Both inflate overloads inflate without
 * attaching, add the view to the parent only if asked, and then call bind, which casts the root.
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

public final class CommonSpinnerSeatBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvStartLocation;

  private CommonSpinnerSeatBinding(@NonNull AppCompatTextView rootView,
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
  public static CommonSpinnerSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSpinnerSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout parameters without adding the view yet.
    // If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.common_spinner_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSpinnerSeatBinding bind(@NonNull View rootView) {
    // Checked at runtime because the @NonNull annotation does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of the given view is not an AppCompatTextView.
    AppCompatTextView tvStartLocation = (AppCompatTextView) rootView;

    return new CommonSpinnerSeatBinding((AppCompatTextView) rootView, tvStartLocation);
  }
}
