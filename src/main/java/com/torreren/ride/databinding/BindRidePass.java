/*
 * Base binding type for the common_list_view layout, holding eleven typed view references that the
 * protected constructor sets once. BindRidePassImpl supplies those views. Each inflate or bind
 * overload that takes no component fetches the default component from DataBindingUtil and
 * delegates to the deprecated overload. That overload passes R.layout.common_list_view to the
 * ViewDataBinding helpers. inflate creates a new view tree, while bind wraps a tree that already
 * exists.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.ride.R;

public abstract class BindRidePass extends ViewDataBinding {
  /**
   * In BindRidePassImpl this field receives the root view itself, slot 0.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CardView cvParent;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHelpCommon;

  @NonNull
  public final AppCompatImageView ivLoader;

  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final RecyclerView rvRidePass;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView tvLoading;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView txtNoList;

  /**
   * The arguments arrive already cast and in this exact order. Many share a type, so swapping two
   * of them would still compile but would attach fields to the wrong views.
   */
  protected BindRidePass(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, CardView cvParent, AppCompatImageView ivBack,
      AppCompatImageView ivHelpCommon, AppCompatImageView ivLoader, RelativeLayout progress,
      RecyclerView rvRidePass, RelativeLayout toolbar, AppCompatTextView tvLoading,
      AppCompatTextView tvTitle, AppCompatTextView txtNoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cvParent = cvParent;
    this.ivBack = ivBack;
    this.ivHelpCommon = ivHelpCommon;
    this.ivLoader = ivLoader;
    this.progress = progress;
    this.rvRidePass = rvRidePass;
    this.toolbar = toolbar;
    this.tvLoading = tvLoading;
    this.tvTitle = tvTitle;
    this.txtNoList = txtNoList;
  }

  @NonNull
  public static BindRidePass inflate(@NonNull LayoutInflater inflater,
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
  public static BindRidePass inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates common_list_view and returns its binding cast to this type.
    return ViewDataBinding.<BindRidePass>inflateInternal(inflater, R.layout.common_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static BindRidePass inflate(@NonNull LayoutInflater inflater) {
    // Behaves as the two-argument overload called with the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object instead of type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BindRidePass inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root without a parent.
    return ViewDataBinding.<BindRidePass>inflateInternal(inflater, R.layout.common_list_view, null, false, component);
  }

  @NonNull
  public static BindRidePass bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object instead of type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BindRidePass bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a common_list_view layout inflated with binding
    // tags.
    return (BindRidePass)bind(component, view, R.layout.common_list_view);
  }
}
