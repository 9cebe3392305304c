/*
 * Holds typed references to the close control, progress bar and web view of the
 * fragment_schedule_webview layout, plus a bindable click handler. The inflate overloads inflate
 * that layout through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing
 * tree of it. Overloads without a component argument use DataBindingUtil.getDefaultComponent(),
 * and a subclass supplies setHandler.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.ride.R;

public abstract class FragmentScheduleWebviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeCommonReport;

  @NonNull
  public final ProgressBar progressBarReportType;

  @NonNull
  public final WebView reportWebview;

  /**
   * Click listener read by getHandler and written by setHandler implementations; null means none.
   */
  @Bindable
  protected View.OnClickListener mHandler;

  /**
   * Stores the three views as given; the caller must pass them already cast and in this order.
   */
  protected FragmentScheduleWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView closeCommonReport, ProgressBar progressBarReportType,
      WebView reportWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeCommonReport = closeCommonReport;
    this.progressBarReportType = progressBarReportType;
    this.reportWebview = reportWebview;
  }

  /**
   * A subclass must store the listener and schedule a rebind so that it reaches the views.
   */
  public abstract void setHandler(@Nullable View.OnClickListener handler);

  public View.OnClickListener getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentScheduleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleWebviewBinding>inflateInternal(inflater, R.layout.fragment_schedule_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached.
    return ViewDataBinding.<FragmentScheduleWebviewBinding>inflateInternal(inflater, R.layout.fragment_schedule_webview, null, false, component);
  }

  public static FragmentScheduleWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this view and layout id; a binding of
    // another type throws ClassCastException.
    return (FragmentScheduleWebviewBinding)bind(component, view, R.layout.fragment_schedule_webview);
  }
}
