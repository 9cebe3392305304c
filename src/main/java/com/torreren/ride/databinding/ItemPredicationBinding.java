/*
 * Exposes the root of item_prediction and its two text views as public final fields, filled once
 * by the generated subclass in its constructor. Every inflate overload ends in inflateInternal
 * with R.layout.item_prediction, and each bind overload ends in bind with the same id, passing
 * DataBindingUtil's default component when none is given.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_prediction, one place search result. It has no variables.
 */
public abstract class ItemPredicationBinding extends ViewDataBinding {

    /**
     * The root view of the row, slot 0.
     */
    @NonNull
    public final android.widget.LinearLayout linItem;
    /**
     * Mapped from the id tvPrimaryText to slot 1.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPrimaryText;
    /**
     * Mapped from the id tvSecondaryText to slot 2.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSecondaryText;

    /**
     * The parameter order matches the field order; the subclass passes slots 0, 1 and 2 in that
     * order.
     */
    protected ItemPredicationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout linItem
        , androidx.appcompat.widget.AppCompatTextView tvPrimaryText
        , androidx.appcompat.widget.AppCompatTextView tvSecondaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linItem = linItem;
        this.tvPrimaryText = tvPrimaryText;
        this.tvSecondaryText = tvSecondaryText;
    }
    @NonNull
    public static ItemPredicationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPredicationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.item_prediction, root, attachToRoot, component);
    }
    /**
     * Without a parent, the inflater drops the root's layout_ attributes, so callers must give
     * layout params when adding the row.
     */
    @NonNull
    public static ItemPredicationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPredicationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.item_prediction, null, false, component);
    }
    /**
     * Binds an existing item_prediction view.
     */
    public static ItemPredicationBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPredicationBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemPredicationBinding) bind(component, view, com.torreren.ride.R.layout.item_prediction);
    }
}
