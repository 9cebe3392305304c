/*
 * Holds the two views of item_layout as public final fields and offers inflate and bind factories
 * that route to inflateInternal or bind with R.layout.item_layout. The generated subclass supplies
 * the views, so callers can read linRecentRides and tvRecentRides directly after inflating.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_layout, one recent ride row. It has no variables.
 */
public abstract class ItemLayoutBinding extends ViewDataBinding {

    /**
     * The root view of the row; the subclass passes slot 0 of the mapped array.
     */
    @NonNull
    public final android.widget.LinearLayout linRecentRides;
    /**
     * Found by the id tvRecentRides, slot 1.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRecentRides;

    /**
     * The views arrive in field order: the root first, then the text view.
     */
    protected ItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout linRecentRides
        , androidx.appcompat.widget.AppCompatTextView tvRecentRides
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linRecentRides = linRecentRides;
        this.tvRecentRides = tvRecentRides;
    }
    /**
     * Passing the parent with attachToRoot false resolves the root's layout params against it
     * without adding the view.
     */
    @NonNull
    public static ItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.item_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.item_layout, null, false, component);
    }
    /**
     * For a view inflated elsewhere from item_layout; the fields are filled from that view's tree.
     */
    public static ItemLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemLayoutBinding) bind(component, view, com.torreren.ride.R.layout.item_layout);
    }
}
