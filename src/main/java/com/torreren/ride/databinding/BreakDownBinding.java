/*
 * Declares the typed view fields and the click-handler variable for the fragment_breakdown layout,
 * built on the data binding library. The static inflate and bind methods all go to the library,
 * using either the default binding component or the one supplied. The library creates the concrete
 * binding, which passes the views to the protected constructor. The constructor only stores the
 * view references. setHandler is abstract, so the concrete class stores the value in mHandler and
 * schedules a rebind, while getHandler reads mHandler back.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.ride.R;

public abstract class BreakDownBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final RelativeLayout mainRela;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView rvDiscount;

  @NonNull
  public final RelativeLayout toolbarHome;

  @NonNull
  public final AppCompatTextView tvAF;

  @NonNull
  public final AppCompatTextView tvAFValue;

  @NonNull
  public final AppCompatTextView tvBaseFare;

  @NonNull
  public final AppCompatTextView tvBaseValue;

  @NonNull
  public final AppCompatTextView tvDiscnt;

  @NonNull
  public final AppCompatTextView tvDisntValue;

  @NonNull
  public final AppCompatTextView tvHome;

  @NonNull
  public final AppCompatTextView tvTax;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvTotalValue;

  @NonNull
  public final View viewline;

  @Bindable
  protected View.OnClickListener mHandler;

  /**
   * _localFieldCount tells the superclass how many observable fields the concrete binding tracks;
   * the view arguments must arrive in this parameter order or fields receive the wrong views.
   */
  protected BreakDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatImageView ivHelp, AppCompatImageView ivHome,
      RelativeLayout mainRela, RecyclerView recyclerview, RecyclerView rvDiscount,
      RelativeLayout toolbarHome, AppCompatTextView tvAF, AppCompatTextView tvAFValue,
      AppCompatTextView tvBaseFare, AppCompatTextView tvBaseValue, AppCompatTextView tvDiscnt,
      AppCompatTextView tvDisntValue, AppCompatTextView tvHome, AppCompatTextView tvTax,
      AppCompatTextView tvTotal, AppCompatTextView tvTotalValue, View viewline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivHelp = ivHelp;
    this.ivHome = ivHome;
    this.mainRela = mainRela;
    this.recyclerview = recyclerview;
    this.rvDiscount = rvDiscount;
    this.toolbarHome = toolbarHome;
    this.tvAF = tvAF;
    this.tvAFValue = tvAFValue;
    this.tvBaseFare = tvBaseFare;
    this.tvBaseValue = tvBaseValue;
    this.tvDiscnt = tvDiscnt;
    this.tvDisntValue = tvDisntValue;
    this.tvHome = tvHome;
    this.tvTax = tvTax;
    this.tvTotal = tvTotal;
    this.tvTotalValue = tvTotalValue;
    this.viewline = viewline;
  }

  /**
   * An implementation has to store the handler and request a rebind, or the views keep the old
   * listener.
   */
  public abstract void setHandler(@Nullable View.OnClickListener handler);

  @Nullable
  public View.OnClickListener getHandler() {
    return mHandler;
  }

  @NonNull
  public static BreakDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component held by DataBindingUtil, which is null unless one
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link
   * #inflate(LayoutInflater, ViewGroup, boolean)}  if bindingComponent is not needed.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static BreakDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_breakdown through the library and returns its binding;
    // attachToRoot has the usual LayoutInflater meaning.
    return ViewDataBinding.<BreakDownBinding>inflateInternal(inflater, R.layout.fragment_breakdown, root, attachToRoot, component);
  }

  @NonNull
  public static BreakDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #inflate(LayoutInflater)}
   * if bindingComponent is not needed.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BreakDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BreakDownBinding>inflateInternal(inflater, R.layout.fragment_breakdown, null, false, component);
  }

  @NonNull
  public static BreakDownBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #bind(View)}  if
   * bindingComponent is not needed.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BreakDownBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for this layout id, creating it if the view has none yet; the view must
    // come from the fragment_breakdown layout.
    return (BreakDownBinding)bind(component, view, R.layout.fragment_breakdown);
  }
}
