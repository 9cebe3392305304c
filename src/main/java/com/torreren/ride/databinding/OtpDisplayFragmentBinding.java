/*
 * Holds the four views of fragment_ride_display_otp, namely the container layout, the ivHelp and
 * ivHome image views and tvOtpValue. Static entry points inflate the layout or bind to an existing
 * view of it. Calls without a component use DataBindingUtil.getDefaultComponent() and fall through
 * to the overload that takes one. That overload passes the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the library answers with the
 * concrete subclass, which supplies the views to the protected constructor.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_ride_display_otp: the ride OTP on the route colour. It has no variables.
 */
public abstract class OtpDisplayFragmentBinding extends ViewDataBinding {

    /**
     * container is also the layout's root view, since the concrete class fills it from slot 0 of
     * the bindings array.
     */
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivHelp;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivHome;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOtpValue;

    protected OtpDisplayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , androidx.appcompat.widget.AppCompatImageView ivHelp
        , androidx.appcompat.widget.AppCompatImageView ivHome
        , androidx.appcompat.widget.AppCompatTextView tvOtpValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivHelp = ivHelp;
        this.ivHome = ivHome;
        this.tvOtpValue = tvOtpValue;
    }
    @NonNull
    public static OtpDisplayFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the view takes layout parameters from root but is not added to
        // it; the caller decides where it goes.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OtpDisplayFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.fragment_ride_display_otp, root, attachToRoot, component);
    }
    @NonNull
    public static OtpDisplayFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OtpDisplayFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.fragment_ride_display_otp, null, false, component);
    }
    /**
     * The layout id decides which concrete class the library creates, so every overload here must
     * keep fragment_ride_display_otp.
     */
    public static OtpDisplayFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OtpDisplayFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (OtpDisplayFragmentBinding) bind(component, view, com.torreren.ride.R.layout.fragment_ride_display_otp);
    }
}
