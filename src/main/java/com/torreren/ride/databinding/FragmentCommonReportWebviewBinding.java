/*
 * Declares the data-binding holder for the common report web view layout: a close text, an image
 * view used as a progress indicator, a report-type text, a WebView, and one bindable click
 * handler. The concrete subclass wires the handler to the views when bindings execute. The static
 * inflate and bind methods go through ViewDataBinding, which picks the concrete class registered
 * for this layout id, so callers depend only on this abstract type.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.ride.R;

public abstract class FragmentCommonReportWebviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeCommonReport;

  @NonNull
  public final AppCompatImageView progressBarReportType;

  @NonNull
  public final TextView reportType;

  @NonNull
  public final WebView reportWebview;

  @Bindable
  protected View.OnClickListener mHandler;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
   */
  protected FragmentCommonReportWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView closeCommonReport,
      AppCompatImageView progressBarReportType, TextView reportType, WebView reportWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeCommonReport = closeCommonReport;
    this.progressBarReportType = progressBarReportType;
    this.reportType = reportType;
    this.reportWebview = reportWebview;
  }

  /**
   * Implementations must record the listener, mark it dirty and request a rebind, leaving the view
   * change to the binding pass.
   */
  public abstract void setHandler(@Nullable View.OnClickListener handler);

  @Nullable
  public View.OnClickListener getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentCommonReportWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonReportWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one call; with attachToRoot true the tree is added to root.
    return ViewDataBinding.<FragmentCommonReportWebviewBinding>inflateInternal(inflater, R.layout.fragment_common_report_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonReportWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonReportWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree is returned detached and sized without parent layout
    // params.
    return ViewDataBinding.<FragmentCommonReportWebviewBinding>inflateInternal(inflater, R.layout.fragment_common_report_web_view, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_common_report_web_view; other layouts will not
   * produce this binding.
   */
  public static FragmentCommonReportWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonReportWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the inherited helper returns.
    return (FragmentCommonReportWebviewBinding)bind(component, view, R.layout.fragment_common_report_web_view);
  }
}
