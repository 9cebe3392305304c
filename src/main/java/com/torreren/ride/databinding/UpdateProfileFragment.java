/*
 * Declares the typed view holder for the fragment_updateprofile screen. It covers an app bar with
 * toolbar and heading; text fields for country code, mobile number, first name, name and gender; a
 * spinner; a submit button; and loading views. Each view is kept in a final field set once by the
 * constructor. The static inflate and bind methods pass the fragment_updateprofile layout id to
 * ViewDataBinding, which returns the concrete binding, such as UpdateProfileFragmentImpl. One
 * bindable click listener lives in mHandler: the concrete setHandler stores it and rebinds the
 * views that use it, and getHandler returns whatever was last stored.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torreren.ride.R;

public abstract class UpdateProfileFragment extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * container is the NestedScrollView, not the layout root; the root RelativeLayout is held only
   * privately by the concrete binding.
   */
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final CardView cvParent;

  @NonNull
  public final TextInputEditText etCountryCode;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etGender;

  @NonNull
  public final TextInputEditText etMobileNo;

  @NonNull
  public final TextInputEditText etYourName;

  @NonNull
  public final ProgressBar ivLoader;

  @NonNull
  public final LinearLayout linMobile;

  /**
   * progress is a RelativeLayout container; the ProgressBar itself is ivLoader, and tvLoading is a
   * separate text view.
   */
  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final TextInputLayout tilCountryCode;

  /**
   * Unlike the other til fields, tilFirstName is a LinearLayout rather than a TextInputLayout, so
   * TextInputLayout methods such as setError cannot be called on it.
   */
  @NonNull
  public final LinearLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilGender;

  @NonNull
  public final TextInputLayout tilMobileNo;

  @NonNull
  public final TextInputLayout tilYourName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarprofile;

  @NonNull
  public final AppCompatTextView tvLoading;

  @NonNull
  public final TextView txtHeading;

  @Bindable
  protected View.OnClickListener mHandler;

  /**
   * Fields are assigned from the arguments in parameter order, so the concrete binding must pass
   * views in exactly this order with matching types. _localFieldCount sizes ViewDataBinding's
   * observed-field tracking.
   */
  protected UpdateProfileFragment(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatButton btnSubmit, ConstraintLayout constraintLayout2,
      NestedScrollView container, CardView cvParent, TextInputEditText etCountryCode,
      TextInputEditText etFirstName, TextInputEditText etGender, TextInputEditText etMobileNo,
      TextInputEditText etYourName, ProgressBar ivLoader, LinearLayout linMobile,
      RelativeLayout progress, Spinner spinner1, TextInputLayout tilCountryCode,
      LinearLayout tilFirstName, TextInputLayout tilGender, TextInputLayout tilMobileNo,
      TextInputLayout tilYourName, Toolbar toolbar, LinearLayout toolbarprofile,
      AppCompatTextView tvLoading, TextView txtHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnSubmit = btnSubmit;
    this.constraintLayout2 = constraintLayout2;
    this.container = container;
    this.cvParent = cvParent;
    this.etCountryCode = etCountryCode;
    this.etFirstName = etFirstName;
    this.etGender = etGender;
    this.etMobileNo = etMobileNo;
    this.etYourName = etYourName;
    this.ivLoader = ivLoader;
    this.linMobile = linMobile;
    this.progress = progress;
    this.spinner1 = spinner1;
    this.tilCountryCode = tilCountryCode;
    this.tilFirstName = tilFirstName;
    this.tilGender = tilGender;
    this.tilMobileNo = tilMobileNo;
    this.tilYourName = tilYourName;
    this.toolbar = toolbar;
    this.toolbarprofile = toolbarprofile;
    this.tvLoading = tvLoading;
    this.txtHeading = txtHeading;
  }

  /**
   * Left abstract so the concrete binding can flag the change and reapply listeners; assigning
   * mHandler alone does not touch the views.
   */
  public abstract void setHandler(@Nullable View.OnClickListener Handler);

  @Nullable
  public View.OnClickListener getHandler() {
    return mHandler;
  }

  @NonNull
  public static UpdateProfileFragment inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the new views are added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateProfileFragment inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_updateprofile and returns the binding for its root, passing component
    // through unchanged.
    return ViewDataBinding.<UpdateProfileFragment>inflateInternal(inflater, R.layout.fragment_updateprofile, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateProfileFragment inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned views are detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateProfileFragment inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UpdateProfileFragment>inflateInternal(inflater, R.layout.fragment_updateprofile, null, false, component);
  }

  @NonNull
  public static UpdateProfileFragment bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_updateprofile rather than inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateProfileFragment bind(@NonNull View view, @Nullable Object component) {
    return (UpdateProfileFragment)bind(component, view, R.layout.fragment_updateprofile);
  }
}
