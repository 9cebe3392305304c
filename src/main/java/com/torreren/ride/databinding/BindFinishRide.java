/*
 * Binding for the fragment_ride_finish layout. It exposes eleven views as final fields and one
 * bindable click handler. Its inflate and bind entry points all resolve through ViewDataBinding
 * with the layout id fixed. The concrete subclass supplies setHandler and passes the views to the
 * protected constructor in field order.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torreren.ride.R;

public abstract class BindFinishRide extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRateDriver;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextInputEditText etComment;

  /**
   * Typed as an image view rather than a ProgressBar, despite its name.
   */
  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextInputLayout tilComment;

  @NonNull
  public final AppCompatTextView tvDT;

  @NonNull
  public final AppCompatTextView tvDestination;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSource;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Null until setHandler is called; getHandler reads it.
   */
  @Bindable
  protected View.OnClickListener mHandler;

  /**
   * Stores each view unchanged. The subclass must pass views in exactly this parameter order, or
   * fields will point at the wrong widgets.
   */
  protected BindFinishRide(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnRateDriver, RelativeLayout container, TextInputEditText etComment,
      AppCompatImageView progress, RatingBar rating, TextInputLayout tilComment,
      AppCompatTextView tvDT, AppCompatTextView tvDestination, TextView tvPrice,
      AppCompatTextView tvSource, AppCompatTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRateDriver = btnRateDriver;
    this.container = container;
    this.etComment = etComment;
    this.progress = progress;
    this.rating = rating;
    this.tilComment = tilComment;
    this.tvDT = tvDT;
    this.tvDestination = tvDestination;
    this.tvPrice = tvPrice;
    this.tvSource = tvSource;
    this.tvUserName = tvUserName;
  }

  public abstract void setHandler(@Nullable View.OnClickListener handler);

  @Nullable
  public View.OnClickListener getHandler() {
    // Returns the last handler set, or null if none has been set.
    return mHandler;
  }

  @NonNull
  public static BindFinishRide inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindFinishRide inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BindFinishRide>inflateInternal(inflater, R.layout.fragment_ride_finish, root, attachToRoot, component);
  }

  @NonNull
  public static BindFinishRide inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindFinishRide inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so parent-dependent layout parameters are not
    // applied.
    return ViewDataBinding.<BindFinishRide>inflateInternal(inflater, R.layout.fragment_ride_finish, null, false, component);
  }

  @NonNull
  public static BindFinishRide bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindFinishRide bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind to this type, with the layout id fixed to
    // fragment_ride_finish.
    return (BindFinishRide)bind(component, view, R.layout.fragment_ride_finish);
  }
}
