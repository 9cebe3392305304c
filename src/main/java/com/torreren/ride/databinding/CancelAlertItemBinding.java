package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the cancel_dialog layout. All five are non-null and fixed once constructed.
 */
public abstract class CancelAlertItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSubmit;
    @NonNull
    public final android.widget.Chronometer txtTimer;
    @NonNull
    public final android.widget.TextView txtTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtmsg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtmsgbottom;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The Impl passes 0.
     */
    protected CancelAlertItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnSubmit
        , android.widget.Chronometer txtTimer
        , android.widget.TextView txtTitle
        , androidx.appcompat.widget.AppCompatTextView txtmsg
        , androidx.appcompat.widget.AppCompatTextView txtmsgbottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.txtTimer = txtTimer;
        this.txtTitle = txtTitle;
        this.txtmsg = txtmsg;
        this.txtmsgbottom = txtmsgbottom;
    }

    @NonNull
    public static CancelAlertItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. The inflated tree is attached to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking errors to apps that use
     * Data Binding but do not have data binding enabled in their modules.
     * If you're in such a module, use
     * {@link CancelAlertItemBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static CancelAlertItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CancelAlertItemBinding>inflateInternal(inflater, com.torreren.ride.R.layout.cancel_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static CancelAlertItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view is not attached and its layout params are
        // not resolved against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking errors to apps that use
     * Data Binding but do not have data binding enabled in their modules.
     * If you're in such a module, use
     * {@link CancelAlertItemBinding#inflate(LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static CancelAlertItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CancelAlertItemBinding>inflateInternal(inflater, com.torreren.ride.R.layout.cancel_dialog, null, false, component);
    }
    @NonNull
    public static CancelAlertItemBinding bind(@NonNull View view) {
        // The view must be the root of an inflated cancel_dialog layout, because the result is
        // cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking errors to apps that use
     * Data Binding but do not have data binding enabled in their modules.
     * If you're in such a module, use
     * {@link CancelAlertItemBinding#bind(View)} instead.
     */
    @Deprecated
    @NonNull
    public static CancelAlertItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CancelAlertItemBinding)bind(component, view, com.torreren.ride.R.layout.cancel_dialog);
    }
}
