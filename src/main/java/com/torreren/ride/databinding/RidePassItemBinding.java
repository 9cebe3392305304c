/*
 * Gives typed access to the five views of the ride pass list row. The static methods either
 * inflate list_item_ride_pass or, through bind, wrap a row view that is already inflated. Every
 * path reaches the ViewDataBinding helpers with that layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The constructor is protected, and
 * RidePassItemBindingImpl supplies the views it has found in the layout.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of list_item_ride_pass, one ride pass offer. It has no variables.
 */
public abstract class RidePassItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivOffer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDiscountOffer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMsg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitleV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitvBalanceV;

    /**
     * _localFieldCount is the number of observed fields. RidePassItemBindingImpl passes 0, as
     * nothing here is observed.
     */
    protected RidePassItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivOffer
        , androidx.appcompat.widget.AppCompatTextView tvDiscountOffer
        , androidx.appcompat.widget.AppCompatTextView tvMsg
        , androidx.appcompat.widget.AppCompatTextView tvTitleV
        , androidx.appcompat.widget.AppCompatTextView tvTitvBalanceV
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOffer = ivOffer;
        this.tvDiscountOffer = tvDiscountOffer;
        this.tvMsg = tvMsg;
        this.tvTitleV = tvTitleV;
        this.tvTitvBalanceV = tvTitvBalanceV;
    }
    @NonNull
    public static RidePassItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, for callers that have none of their own.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RidePassItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the caller adds the row
        // itself, as an adapter does.
        return inflateInternal(inflater, com.torreren.ride.R.layout.list_item_ride_pass, root, attachToRoot, component);
    }
    @NonNull
    public static RidePassItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RidePassItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes from the XML are not applied until the row
        // is added to a parent.
        return inflateInternal(inflater, com.torreren.ride.R.layout.list_item_ride_pass, null, false, component);
    }
    public static RidePassItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RidePassItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells DataBinding which binding class to build for a view already inflated
        // from list_item_ride_pass.
        return (RidePassItemBinding) bind(component, view, com.torreren.ride.R.layout.list_item_ride_pass);
    }
}
