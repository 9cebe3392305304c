/*
 * Exposes the views of the fragment_permissioncheck layout as typed final fields and adds one
 * bindable property, a View.OnClickListener kept in mHandler. setHandler is abstract, so a
 * concrete subclass stores the listener and decides how it reaches the views; getHandler reads the
 * stored value back. The static factories either inflate the layout or bind to a view that already
 * holds it, each ending in a ViewDataBinding helper keyed by R.layout.fragment_permissioncheck.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.ride.R;

public abstract class PermissionFragment extends ViewDataBinding {
  /**
   * Each non-null field depends on the layout holding a view for the id the subclass maps to it;
   * none is reassigned after construction.
   */
  @NonNull
  public final AppCompatButton btnReferesh;

  @NonNull
  public final AppCompatButton btnSettings;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final AppCompatTextView localTvSubTitle;

  @NonNull
  public final AppCompatTextView localTvTitle;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout relLayLocation;

  @NonNull
  public final RelativeLayout relLayNotification;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvLocContent;

  @NonNull
  public final AppCompatTextView tvNotiContent;

  @NonNull
  public final AppCompatTextView tvNotifyContent;

  @Bindable
  protected View.OnClickListener mHandler;

  /**
   * Takes the thirteen views in a fixed order the subclass must match; the listener is not a
   * parameter and is set later through setHandler.
   */
  protected PermissionFragment(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnReferesh, AppCompatButton btnSettings, ScrollView container,
      AppCompatTextView localTvSubTitle, AppCompatTextView localTvTitle, AppCompatTextView message,
      ProgressBar progress, RelativeLayout relLayLocation, RelativeLayout relLayNotification,
      AppCompatTextView tvContent, AppCompatTextView tvLocContent, AppCompatTextView tvNotiContent,
      AppCompatTextView tvNotifyContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReferesh = btnReferesh;
    this.btnSettings = btnSettings;
    this.container = container;
    this.localTvSubTitle = localTvSubTitle;
    this.localTvTitle = localTvTitle;
    this.message = message;
    this.progress = progress;
    this.relLayLocation = relLayLocation;
    this.relLayNotification = relLayNotification;
    this.tvContent = tvContent;
    this.tvLocContent = tvLocContent;
    this.tvNotiContent = tvNotiContent;
    this.tvNotifyContent = tvNotifyContent;
  }

  /**
   * A subclass must write the listener into mHandler, since getHandler returns only that field.
   */
  public abstract void setHandler(@Nullable View.OnClickListener handler);

  @Nullable
  public View.OnClickListener getHandler() {
    // Returns null when no listener has been stored.
    return mHandler;
  }

  @NonNull
  public static PermissionFragment inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; root provides layout parameters, and attachToRoot
    // decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionFragment inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout, builds its binding and returns it cast to this type.
    return ViewDataBinding.<PermissionFragment>inflateInternal(inflater, R.layout.fragment_permissioncheck, root, attachToRoot, component);
  }

  @NonNull
  public static PermissionFragment inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes that need one are not applied, and the view comes
    // back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionFragment inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PermissionFragment>inflateInternal(inflater, R.layout.fragment_permissioncheck, null, false, component);
  }

  @NonNull
  public static PermissionFragment bind(@NonNull View view) {
    // Attaches to a view that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionFragment bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general binding type.
    return (PermissionFragment)bind(component, view, R.layout.fragment_permissioncheck);
  }
}
