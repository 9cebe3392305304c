/*
 * Gives typed access to the views of the sample_layoutbooking layout, whose root must be a
 * RelativeLayout holding greendot, reddot and rel1. Both inflate overloads turn the layout into a
 * detached view tree, optionally add it to the parent, and pass the tree to bind. bind finds each
 * required child by id and either builds the holder or throws, naming the first child it could not
 * find.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torreren.ride.R;

public final class SampleLayoutbookingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView greendot;

  @NonNull
  public final AppCompatImageView reddot;

  @NonNull
  public final RelativeLayout rel1;

  private SampleLayoutbookingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView greendot, @NonNull AppCompatImageView reddot,
      @NonNull RelativeLayout rel1) {
    this.rootView = rootView;
    this.greendot = greendot;
    this.reddot = reddot;
    this.rel1 = rel1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleLayoutbookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleLayoutbookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which is what bind expects. Attaching is then done by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sample_layoutbooking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleLayoutbookingBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with id holding its resource id.
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the first absent
    // child. For example, with greendot found and reddot missing, the message names R.id.reddot
    // and rel1 is never searched.
    missingId: {
      id = R.id.greendot;
      AppCompatImageView greendot = ViewBindings.findChildViewById(rootView, id);
      if (greendot == null) {
        break missingId;
      }

      id = R.id.reddot;
      AppCompatImageView reddot = ViewBindings.findChildViewById(rootView, id);
      if (reddot == null) {
        break missingId;
      }

      id = R.id.rel1;
      RelativeLayout rel1 = ViewBindings.findChildViewById(rootView, id);
      if (rel1 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast with ClassCastException.
      return new SampleLayoutbookingBinding((RelativeLayout) rootView, greendot, reddot, rel1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
