/*
 * Declares the view fields and handler variable for a binding over layout activity_image_ad, plus
 * static factories that create it. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout, and the bind overloads wrap a view already
 * inflated from it. Overloads without a bindingComponent use
 * DataBindingUtil.getDefaultComponent(). Subclasses implement setHandler, since a new handler has
 * to reach the views through a rebind.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BindImageAdctivity extends ViewDataBinding  {

    public final androidx.appcompat.widget.AppCompatButton btnOk;
    public final androidx.appcompat.widget.AppCompatTextView ivBack;
    public final androidx.appcompat.widget.AppCompatImageView ivImage;
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayoutSplash;
    public final android.widget.ProgressBar progressBarReportType;
    public final android.webkit.WebView webView;
    // variables
    @Bindable
    protected android.view.View.OnClickListener mHandler;

    /**
     * Receives views the subclass has already looked up and stores each in a public final field.
     * localFieldCount goes to ViewDataBinding as the number of observable fields it tracks.
     */
    protected BindImageAdctivity(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnOk
        , androidx.appcompat.widget.AppCompatTextView ivBack
        , androidx.appcompat.widget.AppCompatImageView ivImage
        , androidx.constraintlayout.widget.ConstraintLayout mainLayoutSplash
        , android.widget.ProgressBar progressBarReportType
        , android.webkit.WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnOk = btnOk;
        this.ivBack = ivBack;
        this.ivImage = ivImage;
        this.mainLayoutSplash = mainLayoutSplash;
        this.progressBarReportType = progressBarReportType;
        this.webView = webView;
    }
    /**
     * Storing the handler alone does not update the views, so the implementation also marks it
     * dirty and requests a rebind.
     */
    public abstract void setHandler(@Nullable android.view.View.OnClickListener Handler);
    @Nullable
    public android.view.View.OnClickListener getHandler() {
        // Returns the last handler set, or null before any call to setHandler.
        return mHandler;
    }
    @NonNull
    public static com.torreren.ride.databinding.BindImageAdctivity inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.torreren.ride.databinding.BindImageAdctivity inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the returned binding's
        // root view is not added to it.
        return ViewDataBinding.<com.torreren.ride.databinding.BindImageAdctivity>inflateInternal(inflater, com.torreren.ride.R.layout.activity_image_ad, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.torreren.ride.databinding.BindImageAdctivity inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.torreren.ride.databinding.BindImageAdctivity inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the root view is left detached for the
        // caller to add.
        return ViewDataBinding.<com.torreren.ride.databinding.BindImageAdctivity>inflateInternal(inflater, com.torreren.ride.R.layout.activity_image_ad, null, false, bindingComponent);
    }
    @NonNull
    public static com.torreren.ride.databinding.BindImageAdctivity bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.torreren.ride.databinding.BindImageAdctivity bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells bind which binding to build; the cast assumes the view came from
        // activity_image_ad.
        return (com.torreren.ride.databinding.BindImageAdctivity)bind(bindingComponent, view, com.torreren.ride.R.layout.activity_image_ad);
    }
}
