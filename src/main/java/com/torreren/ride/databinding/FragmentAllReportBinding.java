/*
 * Declares the data-binding holder for the all-reports fragment layout: four views found by id,
 * plus one bindable click handler variable. The concrete subclass decides how the handler reaches
 * the views and when bindings run. The static inflate and bind methods route through
 * ViewDataBinding, which selects the concrete binding registered for the layout, so callers never
 * build the subclass themselves.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.ride.R;

public abstract class FragmentAllReportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivReportBack;

  @NonNull
  public final TextView noReportsTxt;

  @NonNull
  public final RecyclerView reportListRecyclerView;

  @NonNull
  public final TextView textView2;

  @Bindable
  protected View.OnClickListener mHandler;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is passed straight
   * to ViewDataBinding.
   */
  protected FragmentAllReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivReportBack, TextView noReportsTxt,
      RecyclerView reportListRecyclerView, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReportBack = ivReportBack;
    this.noReportsTxt = noReportsTxt;
    this.reportListRecyclerView = reportListRecyclerView;
    this.textView2 = textView2;
  }

  /**
   * Implementations store the listener, mark it dirty and schedule a rebind instead of touching
   * views directly.
   */
  public abstract void setHandler(@Nullable View.OnClickListener handler);

  @Nullable
  public View.OnClickListener getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentAllReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app set one
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step; when attachToRoot is true,
    // root must be the intended parent.
    return ViewDataBinding.<FragmentAllReportBinding>inflateInternal(inflater, R.layout.fragment_all_reports, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree is not attached to anything.
    return ViewDataBinding.<FragmentAllReportBinding>inflateInternal(inflater, R.layout.fragment_all_reports, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_all_reports; a view from another layout will not
   * yield this binding.
   */
  public static FragmentAllReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind helper returns a general ViewDataBinding.
    return (FragmentAllReportBinding)bind(component, view, R.layout.fragment_all_reports);
  }
}
