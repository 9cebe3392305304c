/*
 * Holds typed references to the submit button, title text and message text of the driver
 * cancel-ride layout, so callers avoid repeated id lookups. Both inflate overloads build the view
 * tree and pass it to bind, which finds each child by id and returns an immutable holder whose
 * getRoot gives the top LinearLayout. If a required view is absent, binding fails at once with a
 * NullPointerException that names the missing id.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torreren.ride.R;

public final class DriverCancelRideLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final AppCompatTextView txtmsg;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private DriverCancelRideLayoutBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatButton btnSubmit, @NonNull final TextView txtTitle,
      @NonNull final AppCompatTextView txtmsg) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.txtTitle = txtTitle;
    this.txtmsg = txtmsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverCancelRideLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverCancelRideLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attachToRoot false so the returned root is the layout's own view rather than
    // the parent; attaching is then done by hand. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    final View root = inflater.inflate(R.layout.driver_cancel_ride_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverCancelRideLayoutBinding bind(@NonNull final View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step stores the id before searching, so after a break the variable id holds the id of
    // the view that was not found. The order btnSubmit, txtTitle, txtmsg decides which id is
    // reported when several views are absent.
    missingId: {
      id = R.id.btnSubmit;
      final AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      final TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtmsg;
      final AppCompatTextView txtmsg = ViewBindings.findChildViewById(rootView, id);
      if (txtmsg == null) {
        break missingId;
      }

      // The cast expects the passed root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DriverCancelRideLayoutBinding((LinearLayout) rootView, btnSubmit, txtTitle, txtmsg
      );
    }
    // getResourceName turns the numeric id into its resource name for a readable error message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
