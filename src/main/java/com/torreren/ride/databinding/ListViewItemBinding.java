/*
 * Exposes the three text views of listview_item, named for a start location, a recent location and
 * a distance. The binding is built by inflating that layout or by looking one up on an existing
 * view. Every inflate overload ends in inflateInternal with the listview_item id, and the two bind
 * overloads defer to the base bind and cast its result.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of listview_item, one station or stop row. It has no variables.
 */
public abstract class ListViewItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDistance;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRecentLocation;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStartLocation;

    /**
     * Stores the views handed in by the subclass in the order distance, recent, start. This is not
     * their slot order in the subclass's id table, where start comes first.
     */
    protected ListViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView tvDistance
        , androidx.appcompat.widget.AppCompatTextView tvRecentLocation
        , androidx.appcompat.widget.AppCompatTextView tvStartLocation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDistance = tvDistance;
        this.tvRecentLocation = tvRecentLocation;
        this.tvStartLocation = tvStartLocation;
    }
    @NonNull
    public static ListViewItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListViewItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.listview_item, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent and without attaching, using the default component.
     */
    @NonNull
    public static ListViewItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListViewItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.listview_item, null, false, component);
    }
    public static ListViewItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated. The component argument is passed to the base bind unchanged, together
     * with the listview_item id.
     */
    @Deprecated
    public static ListViewItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ListViewItemBinding) bind(component, view, com.torreren.ride.R.layout.listview_item);
    }
}
