/*
 * Gives the list_item_pay_type layout a binding type through inflate and bind factories, without
 * exposing any of its child views. The inflate overloads that take a parent pass root and
 * attachToRoot on to inflateInternal, while the parentless ones inflate detached. Overloads that
 * lack a component use DataBindingUtil.getDefaultComponent().
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for list_item_pay_type. It holds only the root.
 */
public abstract class PayActivityBinding extends ViewDataBinding {

    /**
     * Only the base state is set here, and the subclass supplies the local field count.
     */
    protected PayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static PayActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PayActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate and bind overload in this class uses this same layout id,
        // list_item_pay_type.
        return inflateInternal(inflater, com.torreren.ride.R.layout.list_item_pay_type, root, attachToRoot, component);
    }
    @NonNull
    public static PayActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PayActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view comes back unattached.
        return inflateInternal(inflater, com.torreren.ride.R.layout.list_item_pay_type, null, false, component);
    }
    public static PayActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PayActivityBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on view having been inflated from list_item_pay_type, the id given to
        // the base bind.
        return (PayActivityBinding) bind(component, view, com.torreren.ride.R.layout.list_item_pay_type);
    }
}
