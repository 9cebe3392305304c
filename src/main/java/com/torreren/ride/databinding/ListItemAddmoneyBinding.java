/*
 * Provides the inflate and bind factories for list_item_addmoney. Each routes to inflateInternal
 * or bind with that layout id, defaulting the component to DataBindingUtil's when the caller
 * passes none.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for list_item_addmoney. It holds only the root.
 */
public abstract class ListItemAddmoneyBinding extends ViewDataBinding {

    /**
     * The generated subclass passes 0 here because it has no observed fields.
     */
    protected ListItemAddmoneyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ListItemAddmoneyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The attachToRoot flag goes straight to the inflater, which adds the inflated root to root
     * when the flag is true.
     */
    @NonNull
    @Deprecated
    public static ListItemAddmoneyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.list_item_addmoney, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemAddmoneyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The parent is null and attachToRoot is false, so the row comes back detached and without
     * layout params from a parent.
     */
    @NonNull
    @Deprecated
    public static ListItemAddmoneyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.list_item_addmoney, null, false, component);
    }
    /**
     * For an existing list_item_addmoney view.
     */
    public static ListItemAddmoneyBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemAddmoneyBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ListItemAddmoneyBinding) bind(component, view, com.torreren.ride.R.layout.list_item_addmoney);
    }
}
