/*
 * Holds typed, final references to the avatar, logo, container and two text views of the
 * side_menu_header layout, with no bindable variables. Each inflate overload inflates
 * R.layout.side_menu_header through ViewDataBinding.inflateInternal, and each bind overload wraps
 * a tree already inflated from it. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.ride.R;

/**
 * Declares no bindable variable or setter; its view fields are fixed at construction.
 */
public abstract class HomeSideMenuHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ConstraintLayout layoutNavView;

  @NonNull
  public final AppCompatTextView tvMobileNo;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Stores the five views exactly as given; they must already be cast and in this parameter order.
   */
  protected HomeSideMenuHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAvatar, AppCompatImageView ivLogo, ConstraintLayout layoutNavView,
      AppCompatTextView tvMobileNo, AppCompatTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivLogo = ivLogo;
    this.layoutNavView = layoutNavView;
    this.tvMobileNo = tvMobileNo;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static HomeSideMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot only has an effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSideMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSideMenuHeaderBinding>inflateInternal(inflater, R.layout.side_menu_header, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSideMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSideMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached.
    return ViewDataBinding.<HomeSideMenuHeaderBinding>inflateInternal(inflater, R.layout.side_menu_header, null, false, component);
  }

  public static HomeSideMenuHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSideMenuHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if ViewDataBinding.bind returns a binding of another type
    // for this view.
    return (HomeSideMenuHeaderBinding)bind(component, view, R.layout.side_menu_header);
  }
}
