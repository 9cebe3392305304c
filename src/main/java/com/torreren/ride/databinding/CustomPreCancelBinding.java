/*
 * Typed entry points for custom_pre_cancel. The four inflate overloads and the two bind overloads
 * all end in inflateInternal or bind with R.layout.custom_pre_cancel, filling in DataBindingUtil's
 * default component when the caller gives none.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for custom_pre_cancel. It holds only the root.
 */
public abstract class CustomPreCancelBinding extends ViewDataBinding {

    /**
     * The generated subclass calls this with 0 fields because the layout has no observables.
     */
    protected CustomPreCancelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Passing the parent lets the inflater resolve the root's layout params against it even when
     * attachToRoot is false; when attachToRoot is true, the inflated root is added to root.
     */
    @NonNull
    public static CustomPreCancelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomPreCancelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.custom_pre_cancel, root, attachToRoot, component);
    }
    @NonNull
    public static CustomPreCancelBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomPreCancelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.custom_pre_cancel, null, false, component);
    }
    /**
     * Builds the binding for a view already inflated from custom_pre_cancel, for example one
     * created by another inflater.
     */
    public static CustomPreCancelBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CustomPreCancelBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (CustomPreCancelBinding) bind(component, view, com.torreren.ride.R.layout.custom_pre_cancel);
    }
}
