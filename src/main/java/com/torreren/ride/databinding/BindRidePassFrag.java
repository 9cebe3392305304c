/*
 * Base binding type for the list_item_add layout, exposing 33 typed view references that the
 * protected constructor sets once and that stay fixed afterwards. BindRidePassFragImpl supplies
 * them by casting slots of the array that mapBindings fills. Static inflate and bind overloads use
 * the default component from DataBindingUtil when none is given. They then delegate to the
 * deprecated overloads, which pass R.layout.list_item_add to the ViewDataBinding helpers.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torreren.ride.R;

public abstract class BindRidePassFrag extends ViewDataBinding {
  /**
   * Typed as a text view rather than a button, so click handling is attached to it like any view.
   */
  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final CardView cardviewOther;

  @NonNull
  public final CardView cardviewOtherV;

  /**
   * In BindRidePassFragImpl this is the root view of the layout, slot 0.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CardView cvParent;

  @NonNull
  public final TextInputEditText editText2;

  @NonNull
  public final TextInputLayout floatingHintPass;

  /**
   * In BindRidePassFragImpl this field receives the view whose id is ivBackCommon. The view whose
   * id is ivBack goes to ivLoader instead.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHelpCommon;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivIconV;

  @NonNull
  public final AppCompatImageView ivLoader;

  @NonNull
  public final LinearLayout linAddOwnAmount;

  @NonNull
  public final LinearLayout passView;

  @NonNull
  public final LinearLayout paymentMethodView;

  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final RecyclerView rvRidePass;

  /**
   * Receives the view with id tb_common.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView tvLoading;

  @NonNull
  public final AppCompatTextView tvReload;

  @NonNull
  public final AppCompatTextView tvReloadBal;

  @NonNull
  public final AppCompatTextView tvReloadP;

  @NonNull
  public final AppCompatTextView tvReloadV;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleTool;

  @NonNull
  public final AppCompatTextView tvTitleV;

  @NonNull
  public final AppCompatTextView tvTitlevp;

  @NonNull
  public final AppCompatTextView tvTitvBalance;

  @NonNull
  public final AppCompatTextView tvTitvBalanceV;

  @NonNull
  public final AppCompatTextView tvTitvExpire;

  @NonNull
  public final AppCompatTextView tvTitvExpireV;

  @NonNull
  public final AppCompatTextView txtNoList;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewline;

  /**
   * Thirty-three view arguments arrive already cast, in this order. Many share a type, so a swap
   * still compiles but wires fields to the wrong views.
   */
  protected BindRidePassFrag(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnSubmit, CardView cardviewOther, CardView cardviewOtherV,
      RelativeLayout container, CardView cvParent, TextInputEditText editText2,
      TextInputLayout floatingHintPass, AppCompatImageView ivBack, AppCompatImageView ivHelpCommon,
      AppCompatImageView ivIcon, AppCompatImageView ivIconV, AppCompatImageView ivLoader,
      LinearLayout linAddOwnAmount, LinearLayout passView, LinearLayout paymentMethodView,
      RelativeLayout progress, RecyclerView rvRidePass, RelativeLayout toolbar,
      AppCompatTextView tvLoading, AppCompatTextView tvReload, AppCompatTextView tvReloadBal,
      AppCompatTextView tvReloadP, AppCompatTextView tvReloadV, AppCompatTextView tvTitle,
      AppCompatTextView tvTitleTool, AppCompatTextView tvTitleV, AppCompatTextView tvTitlevp,
      AppCompatTextView tvTitvBalance, AppCompatTextView tvTitvBalanceV,
      AppCompatTextView tvTitvExpire, AppCompatTextView tvTitvExpireV,
      AppCompatTextView txtNoList, View viewline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.cardviewOther = cardviewOther;
    this.cardviewOtherV = cardviewOtherV;
    this.container = container;
    this.cvParent = cvParent;
    this.editText2 = editText2;
    this.floatingHintPass = floatingHintPass;
    this.ivBack = ivBack;
    this.ivHelpCommon = ivHelpCommon;
    this.ivIcon = ivIcon;
    this.ivIconV = ivIconV;
    this.ivLoader = ivLoader;
    this.linAddOwnAmount = linAddOwnAmount;
    this.passView = passView;
    this.paymentMethodView = paymentMethodView;
    this.progress = progress;
    this.rvRidePass = rvRidePass;
    this.toolbar = toolbar;
    this.tvLoading = tvLoading;
    this.tvReload = tvReload;
    this.tvReloadBal = tvReloadBal;
    this.tvReloadP = tvReloadP;
    this.tvReloadV = tvReloadV;
    this.tvTitle = tvTitle;
    this.tvTitleTool = tvTitleTool;
    this.tvTitleV = tvTitleV;
    this.tvTitlevp = tvTitlevp;
    this.tvTitvBalance = tvTitvBalance;
    this.tvTitvBalanceV = tvTitvBalanceV;
    this.tvTitvExpire = tvTitvExpire;
    this.tvTitvExpireV = tvTitvExpireV;
    this.txtNoList = txtNoList;
    this.viewline = viewline;
  }

  @NonNull
  public static BindRidePassFrag inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated views are added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object instead of type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BindRidePassFrag inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates list_item_add and returns its binding cast to this type.
    return ViewDataBinding.<BindRidePassFrag>inflateInternal(inflater, R.layout.list_item_add, root, attachToRoot, component);
  }

  @NonNull
  public static BindRidePassFrag inflate(@NonNull LayoutInflater inflater) {
    // Behaves as the two-argument overload called with the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object instead of type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BindRidePassFrag inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root without a parent.
    return ViewDataBinding.<BindRidePassFrag>inflateInternal(inflater, R.layout.list_item_add, null, false, component);
  }

  @NonNull
  public static BindRidePassFrag bind(@NonNull View view) {
    // Wraps a tree that is already inflated instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object instead of type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BindRidePassFrag bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a list_item_add layout inflated with binding tags.
    return (BindRidePassFrag)bind(component, view, R.layout.list_item_add);
  }
}
