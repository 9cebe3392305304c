/*
 * Gives typed access to the views of the bottom_sheet_layout resource without data binding.
 * inflate builds the view tree and passes it to bind. bind uses the root itself as the bottom
 * sheet and looks up the three named children by id, failing on the first that is absent. The
 * resulting object only holds those references, and getRoot returns the root.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torreren.ride.R;

public final class BottomSheetLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind casts the root into both fields.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout linconnect;


  @NonNull
  public final TextView messageTextview;

  @NonNull
  public final TextView messageTextview2;

  private BottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout linconnect,
      @NonNull TextView messageTextview, @NonNull TextView messageTextview2
      ) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.linconnect = linconnect;
    this.messageTextview = messageTextview;
    this.messageTextview2 = messageTextview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; with attachToParent
    // true the view is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id naming the first missing
    // view; the cast of the root throws ClassCastException if the layout root is not a
    // LinearLayout.
    missingId: {
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.linconnect;
      LinearLayout linconnect = ViewBindings.findChildViewById(rootView, R.id.linconnect);
      if (linconnect == null) {
        break missingId;
      }


      id = R.id.message_textview;
      TextView messageTextview = ViewBindings.findChildViewById(rootView, R.id.message_textview);
      if (messageTextview == null) {
        break missingId;
      }

      id = R.id.message_textview2;
      TextView messageTextview2 = ViewBindings.findChildViewById(rootView, R.id.message_textview2);
      if (messageTextview2 == null) {
        break missingId;
      }

      return new BottomSheetLayoutBinding((LinearLayout) rootView, bottomSheet, linconnect,
           messageTextview,messageTextview2);
    }
    // Reached only through a break; turns the numeric id into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
