/*
 * Holds typed references to the seven views of the activity_list_view layout and offers static
 * factories that either inflate that layout or wrap a view that was already inflated. Every
 * inflate overload ends in inflateInternal with the activity_list_view id, and both bind overloads
 * end in the base bind lookup for that id, so what comes back is the concrete binding the library
 * creates for this layout. Callers reach the views through the final fields once the binding
 * exists, and no data can be bound here.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_list_view: the pickup or drop list with its search bar. It has no
 * variables.
 */
public abstract class ListViewBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSearchwithGoogle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecentSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRidePass;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText searchBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvListTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtNoList;

    /**
     * Only the concrete subclass calls this, passing the views it found in the inflated tree. Each
     * argument is stored unchanged, and _localFieldCount tells the base class how many observable
     * fields to track, which the subclass gives as zero.
     */
    protected ListViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnSearchwithGoogle
        , androidx.appcompat.widget.AppCompatImageView ivBack
        , androidx.recyclerview.widget.RecyclerView rvRecentSearch
        , androidx.recyclerview.widget.RecyclerView rvRidePass
        , androidx.appcompat.widget.AppCompatEditText searchBar
        , androidx.appcompat.widget.AppCompatTextView tvListTitle
        , androidx.appcompat.widget.AppCompatTextView txtNoList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearchwithGoogle = btnSearchwithGoogle;
        this.ivBack = ivBack;
        this.rvRecentSearch = rvRecentSearch;
        this.rvRidePass = rvRidePass;
        this.searchBar = searchBar;
        this.tvListTitle = tvListTitle;
        this.txtNoList = txtNoList;
    }
    /**
     * Uses the default binding component. With attachToRoot true the new tree is added to root;
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ListViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.activity_list_view, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container until
     * it is added to one.
     */
    @NonNull
    public static ListViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.activity_list_view, null, false, component);
    }
    public static ListViewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListViewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ListViewBinding) bind(component, view, com.torreren.ride.R.layout.activity_list_view);
    }
}
