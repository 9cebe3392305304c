/*
 * Gives typed factories for custom_nodriver_dialog. Each inflate or bind overload resolves to
 * inflateInternal or bind with that layout id, using the default DataBindingComponent when none is
 * passed, and the generated subclass does the view mapping.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for custom_nodriver_dialog. The code looks its views up by id, so it holds only the
 * root.
 */
public abstract class CustomHomeBindingNoDriver extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observed fields; the generated subclass passes 0.
     */
    protected CustomHomeBindingNoDriver(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static CustomHomeBindingNoDriver inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomHomeBindingNoDriver inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.custom_nodriver_dialog, root, attachToRoot, component);
    }
    /**
     * With no parent and no attachment, the inflater does not apply the root's layout_ attributes,
     * so the caller must attach the view and supply layout params itself.
     */
    @NonNull
    public static CustomHomeBindingNoDriver inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomHomeBindingNoDriver inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.custom_nodriver_dialog, null, false, component);
    }
    /**
     * Builds the binding for a view that already exists, for example one inflated without data
     * binding, using the default component.
     */
    public static CustomHomeBindingNoDriver bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CustomHomeBindingNoDriver bind(@NonNull android.view.View view, @Nullable Object component) {
        return (CustomHomeBindingNoDriver) bind(component, view, com.torreren.ride.R.layout.custom_nodriver_dialog);
    }
}
