/*
 * Exposes the views of the fragment_paytm_auth layout as typed final fields, and supplies static
 * factories that inflate that layout or bind to an existing copy of it. The fields cover a
 * toolbar, the etMobile, tvCode and etOtp text inputs, four buttons and a progress overlay, each
 * read directly rather than found by id. Every factory ends in a ViewDataBinding helper keyed by
 * R.layout.fragment_paytm_auth. The concrete subclass passes the views through the protected
 * constructor in its parameter order.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.torreren.ride.R;

public abstract class PaytmAuthBinding extends ViewDataBinding {
  /**
   * Each non-null field depends on the layout holding a view for the id the subclass maps to it;
   * none is reassigned after construction.
   */
  @NonNull
  public final AppCompatButton btnLowBalance;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final CardView cardviewOther;

  /**
   * Also the layout's root view; the subclass fills it from slot 0 of its lookup array.
   */
  @NonNull
  public final RelativeLayout contaner;

  @NonNull
  public final CardView cvParent;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etOtp;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivHelpCommon;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ProgressBar ivLoader;

  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final RelativeLayout relOtpView;

  @NonNull
  public final RelativeLayout relmobile;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView tvBalancemsg;

  /**
   * An editable TextInputEditText, unlike the other tv fields, which are text views.
   */
  @NonNull
  public final TextInputEditText tvCode;

  @NonNull
  public final AppCompatTextView tvEnterOtp;

  @NonNull
  public final AppCompatTextView tvLoading;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleTool;

  @NonNull
  public final View viewline;

  /**
   * Takes the twenty-five views in a fixed order that the subclass must match argument by
   * argument; _localFieldCount tells the base class how many observable fields it must track.
   */
  protected PaytmAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLowBalance, AppCompatButton btnPay, AppCompatButton btnProceed,
      AppCompatTextView btnSubmit, CardView cardviewOther, RelativeLayout contaner,
      CardView cvParent, TextInputEditText etMobile, TextInputEditText etOtp,
      AppCompatImageView ivBack, AppCompatImageView ivEdit, AppCompatImageView ivHelpCommon,
      AppCompatImageView ivIcon, ProgressBar ivLoader, RelativeLayout progress,
      RelativeLayout relOtpView, RelativeLayout relmobile, RelativeLayout toolbar,
      AppCompatTextView tvBalancemsg, TextInputEditText tvCode, AppCompatTextView tvEnterOtp,
      AppCompatTextView tvLoading, AppCompatTextView tvTitle, AppCompatTextView tvTitleTool,
      View viewline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLowBalance = btnLowBalance;
    this.btnPay = btnPay;
    this.btnProceed = btnProceed;
    this.btnSubmit = btnSubmit;
    this.cardviewOther = cardviewOther;
    this.contaner = contaner;
    this.cvParent = cvParent;
    this.etMobile = etMobile;
    this.etOtp = etOtp;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivHelpCommon = ivHelpCommon;
    this.ivIcon = ivIcon;
    this.ivLoader = ivLoader;
    this.progress = progress;
    this.relOtpView = relOtpView;
    this.relmobile = relmobile;
    this.toolbar = toolbar;
    this.tvBalancemsg = tvBalancemsg;
    this.tvCode = tvCode;
    this.tvEnterOtp = tvEnterOtp;
    this.tvLoading = tvLoading;
    this.tvTitle = tvTitle;
    this.tvTitleTool = tvTitleTool;
    this.viewline = viewline;
  }

  @NonNull
  public static PaytmAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; root provides layout parameters, and attachToRoot
    // decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaytmAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout, builds its binding and returns it cast to this type.
    return ViewDataBinding.<PaytmAuthBinding>inflateInternal(inflater, R.layout.fragment_paytm_auth, root, attachToRoot, component);
  }

  @NonNull
  public static PaytmAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes that need a parent are not applied, and the view is
    // returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaytmAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<PaytmAuthBinding>inflateInternal(inflater, R.layout.fragment_paytm_auth, null, false, component);
  }

  @NonNull
  public static PaytmAuthBinding bind(@NonNull View view) {
    // Works on a view that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaytmAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general binding type.
    return (PaytmAuthBinding)bind(component, view, R.layout.fragment_paytm_auth);
  }
}
