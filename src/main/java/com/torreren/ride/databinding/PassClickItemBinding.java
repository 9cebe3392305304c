/*
 * Offers typed references to the ivIcon, tvTitle and viewline views of the passitemview layout.
 * Static factories either inflate the layout or attach to a view already inflated from it.
 * Overloads that omit a component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * overload that takes one. That overload passes the layout id to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind, and the library then builds the concrete subclass that feeds the
 * protected constructor.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of passitemview, one pass setup choice. It has no variables.
 */
public abstract class PassClickItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    /**
     * viewline is typed as a plain View, so without a cast only View methods such as setVisibility
     * can be called on it.
     */
    @NonNull
    public final android.view.View viewline;

    /**
     * Views arrive in field declaration order and are stored once, since the fields are final.
     */
    protected PassClickItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivIcon
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , android.view.View viewline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.viewline = viewline;
    }
    @NonNull
    public static PassClickItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the item takes the parent's layout parameters but is not added
        // to it, which is what list adapters require when they create an item.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PassClickItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.passitemview, root, attachToRoot, component);
    }
    @NonNull
    public static PassClickItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PassClickItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.passitemview, null, false, component);
    }
    public static PassClickItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PassClickItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (PassClickItemBinding) bind(component, view, com.torreren.ride.R.layout.passitemview);
    }
}
