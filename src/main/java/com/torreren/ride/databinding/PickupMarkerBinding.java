/*
 * Holds direct references to the two child views of the pickup marker layout, found by id once.
 * Both inflate methods end in bind, which checks that each required child exists before building
 * the holder.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torreren.ride.R;

public final class PickupMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout relacontMeet;

  @NonNull
  public final TextView snippetMeet;

  private PickupMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout relacontMeet, @NonNull TextView snippetMeet) {
    this.rootView = rootView;
    this.relacontMeet = relacontMeet;
    this.snippetMeet = snippetMeet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView still gives the root layout params from
    // parent. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pickup_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupMarkerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so on a miss the labeled break leaves id naming the first
    // absent view.
    missingId: {
      id = R.id.relacontMeet;
      RelativeLayout relacontMeet = ViewBindings.findChildViewById(rootView, id);
      if (relacontMeet == null) {
        break missingId;
      }

      id = R.id.snippetMeet;
      TextView snippetMeet = ViewBindings.findChildViewById(rootView, id);
      if (snippetMeet == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout.
      return new PickupMarkerBinding((LinearLayout) rootView, relacontMeet, snippetMeet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the missing child by its full resource name. For example, if relacontMeet is absent,
    // that name comes from R.id.relacontMeet.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
