/*
 * Exposes the views of the list_item_payment_type layout as typed final fields, and offers static
 * factories that either inflate that layout or attach to a view that already holds it. Every
 * factory ends in a ViewDataBinding helper keyed by R.layout.list_item_payment_type. The concrete
 * subclass fills the fields through the protected constructor. Because the fields are set once at
 * construction, callers read views directly instead of searching by id.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.ride.R;

public abstract class PaymentTypeItemBinding extends ViewDataBinding {
  /**
   * The non-null annotations rely on the layout holding a view for every id the subclass maps;
   * none of these fields is reassigned after construction.
   */
  @NonNull
  public final ConstraintLayout cardviewMcash;

  @NonNull
  public final CardView cardviewOther;

  @NonNull
  public final CardView cardviewOtherV;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivIconV;

  @NonNull
  public final AppCompatTextView tvClick;

  @NonNull
  public final AppCompatTextView tvReload;

  @NonNull
  public final AppCompatTextView tvReloadM;

  @NonNull
  public final AppCompatTextView tvReloadV;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleM;

  @NonNull
  public final AppCompatTextView tvTitlePM;

  @NonNull
  public final AppCompatTextView tvTitleV;

  @NonNull
  public final AppCompatTextView tvTitvBalance;

  @NonNull
  public final AppCompatTextView tvTitvBalanceMc;

  @NonNull
  public final AppCompatTextView tvTitvBalanceV;

  @NonNull
  public final AppCompatTextView tvTitvExpire;

  @NonNull
  public final AppCompatTextView tvTitvExpireV;

  @NonNull
  public final View viewline;

  /**
   * Takes the views in a fixed parameter order that the subclass must match argument by argument;
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected PaymentTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardviewMcash, CardView cardviewOther, CardView cardviewOtherV,
      AppCompatImageView ivIcon, AppCompatImageView ivIconV, AppCompatTextView tvClick,
      AppCompatTextView tvReload, AppCompatTextView tvReloadM, AppCompatTextView tvReloadV,
      AppCompatTextView tvTitle, AppCompatTextView tvTitleM, AppCompatTextView tvTitlePM,
      AppCompatTextView tvTitleV, AppCompatTextView tvTitvBalance,
      AppCompatTextView tvTitvBalanceMc, AppCompatTextView tvTitvBalanceV,
      AppCompatTextView tvTitvExpire, AppCompatTextView tvTitvExpireV, View viewline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewMcash = cardviewMcash;
    this.cardviewOther = cardviewOther;
    this.cardviewOtherV = cardviewOtherV;
    this.ivIcon = ivIcon;
    this.ivIconV = ivIconV;
    this.tvClick = tvClick;
    this.tvReload = tvReload;
    this.tvReloadM = tvReloadM;
    this.tvReloadV = tvReloadV;
    this.tvTitle = tvTitle;
    this.tvTitleM = tvTitleM;
    this.tvTitlePM = tvTitlePM;
    this.tvTitleV = tvTitleV;
    this.tvTitvBalance = tvTitvBalance;
    this.tvTitvBalanceMc = tvTitvBalanceMc;
    this.tvTitvBalanceV = tvTitvBalanceV;
    this.tvTitvExpire = tvTitvExpire;
    this.tvTitvExpireV = tvTitvExpireV;
    this.viewline = viewline;
  }

  /**
   * Supplies the default binding component so callers need not pass one; root provides layout
   * parameters, and attachToRoot decides whether the new view is added to it.
   */
  @NonNull
  public static PaymentTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout, builds its binding and returns it cast to this type.
    return ViewDataBinding.<PaymentTypeItemBinding>inflateInternal(inflater, R.layout.list_item_payment_type, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means root layout attributes that need a parent are not applied, and the
    // returned view is attached nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<PaymentTypeItemBinding>inflateInternal(inflater, R.layout.list_item_payment_type, null, false, component);
  }

  @NonNull
  public static PaymentTypeItemBinding bind(@NonNull View view) {
    // Attaches to a view that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general binding type.
    return (PaymentTypeItemBinding)bind(component, view, R.layout.list_item_payment_type);
  }
}
