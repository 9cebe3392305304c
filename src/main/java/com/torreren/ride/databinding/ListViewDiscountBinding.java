/*
 * Keeps typed references to the two text views of the listview_discount layout, one for a value
 * and one for a name. The binding is created either by inflating that layout or by looking one up
 * for an existing view. All inflate overloads end in inflateInternal with the listview_discount
 * id, and both bind overloads cast whatever the base bind returns for that id.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of listview_discount, one discount line of the fare breakdown. It has no variables.
 */
public abstract class ListViewDiscountBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDiscountValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvdiscountName;

    /**
     * Only the concrete subclass calls this, handing over the two views it located. The count it
     * passes is zero because nothing is observed.
     */
    protected ListViewDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView tvDiscountValue
        , androidx.appcompat.widget.AppCompatTextView tvdiscountName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDiscountValue = tvDiscountValue;
        this.tvdiscountName = tvdiscountName;
    }
    /**
     * Passes the default component on. attachToRoot decides whether the inflated view is added to
     * root or root only provides layout parameters.
     */
    @NonNull
    public static ListViewDiscountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListViewDiscountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.listview_discount, root, attachToRoot, component);
    }
    @NonNull
    public static ListViewDiscountBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListViewDiscountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.listview_discount, null, false, component);
    }
    /**
     * Returns the binding for a view inflated from listview_discount, using the default component.
     */
    public static ListViewDiscountBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListViewDiscountBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ListViewDiscountBinding) bind(component, view, com.torreren.ride.R.layout.listview_discount);
    }
}
