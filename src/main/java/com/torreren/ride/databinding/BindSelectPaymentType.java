/*
 * Base binding type for the payment_types_fragment layout, with five view references set once by
 * the protected constructor and one bindable click-listener variable. setHandler is left to a
 * subclass, while getHandler reads the mHandler field that the subclass fills. Static inflate and
 * bind overloads use the default component from DataBindingUtil when none is given. They then
 * delegate to the deprecated overloads, which pass the layout id to the ViewDataBinding helpers.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torreren.ride.R;

public abstract class BindSelectPaymentType extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView rvPaymentTypes;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarCommon;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected View.OnClickListener mHandler;

  /**
   * Only the five views are passed in; mHandler is not set here and starts out null.
   */
  protected BindSelectPaymentType(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RecyclerView rvPaymentTypes, Toolbar toolbar,
      ConstraintLayout toolbarCommon, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.rvPaymentTypes = rvPaymentTypes;
    this.toolbar = toolbar;
    this.toolbarCommon = toolbarCommon;
    this.tvTitle = tvTitle;
  }

  public abstract void setHandler(@Nullable View.OnClickListener handler);

  @Nullable
  public View.OnClickListener getHandler() {
    // Returns null unless setHandler has stored a listener.
    return mHandler;
  }

  @NonNull
  public static BindSelectPaymentType inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object instead of type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BindSelectPaymentType inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the new views go under root; when it is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<BindSelectPaymentType>inflateInternal(inflater, R.layout.payment_types_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BindSelectPaymentType inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object instead of type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BindSelectPaymentType inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root without a parent.
    return ViewDataBinding.<BindSelectPaymentType>inflateInternal(inflater, R.layout.payment_types_fragment, null, false, component);
  }

  @NonNull
  public static BindSelectPaymentType bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object instead of type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BindSelectPaymentType bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a payment_types_fragment layout inflated with
    // binding tags.
    return (BindSelectPaymentType)bind(component, view, R.layout.payment_types_fragment);
  }
}
