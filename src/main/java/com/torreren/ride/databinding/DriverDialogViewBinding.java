/*
 * Holds typed references to the submit button and the four text views of the driver dialog layout.
 * Both inflate overloads create the views and pass the root to bind, which finds each child by id
 * in a fixed order and builds the immutable holder returned by getRoot's owner. A layout lacking
 * any of the five views makes bind throw a NullPointerException naming the first one not found, so
 * no half-filled binding is ever returned.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torreren.ride.R;

public final class DriverDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatTextView buttonCancel;

  /**
   * Declared as AppCompatTextView, so the views for edt_comment, edt_tim and edt_timer are bound
   * as text views, not as editable fields.
   */
  @NonNull
  public final AppCompatTextView edtComment;

  @NonNull
  public final AppCompatTextView edtTim;

  @NonNull
  public final AppCompatTextView edtTimer;

  /**
   * Private so that instances come only from bind, once every required view has been located.
   */
  private DriverDialogViewBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatButton btnSubmit, @NonNull final AppCompatTextView buttonCancel,
      @NonNull final AppCompatTextView edtComment, @NonNull final AppCompatTextView edtTim,
      @NonNull final AppCompatTextView edtTimer) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.buttonCancel = buttonCancel;
    this.edtComment = edtComment;
    this.edtTim = edtTim;
    this.edtTimer = edtTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverDialogViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverDialogViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false here so the inflated layout root is returned and handed to bind; the
    // optional attach happens afterwards and needs a non-null parent.
    final View root = inflater.inflate(R.layout.driver_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverDialogViewBinding bind(@NonNull final View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the missing view. For example, if buttonCancel is absent, id equals R.id.buttonCancel
    // when the break happens, and the views after it are never looked up.
    missingId: {
      id = R.id.btnSubmit;
      final AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      final AppCompatTextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.edt_comment;
      final AppCompatTextView edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.edt_tim;
      final AppCompatTextView edtTim = ViewBindings.findChildViewById(rootView, id);
      if (edtTim == null) {
        break missingId;
      }

      id = R.id.edt_timer;
      final AppCompatTextView edtTimer = ViewBindings.findChildViewById(rootView, id);
      if (edtTimer == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element is one; another type
      // raises ClassCastException.
      return new DriverDialogViewBinding((LinearLayout) rootView, btnSubmit, buttonCancel,
          edtComment, edtTim, edtTimer);
    }
    // Converts the missing numeric id into its resource name for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
