/*
 * Declares typed handles for the views of fragment_pass_setup and the static ways to obtain them.
 * Each inflate overload ends in inflateInternal with the fragment_pass_setup layout id, and each
 * bind overload ends in ViewDataBinding.bind with that id. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated overload that takes one. The
 * handles are set once, in the constructor, from views that a subclass has already found.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_pass_setup: the step title, progress bar image and the list of choices.
 * It has no variables.
 */
public abstract class PassSetupFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivHome;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPassbarProgress;
    @NonNull
    public final android.widget.LinearLayout linforthview;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRidePass;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtheadtitle;

    /**
     * The parameters follow the field order, so a subclass must pass each view at this position,
     * whatever slot it had when mapped.
     */
    protected PassSetupFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , androidx.appcompat.widget.AppCompatImageView ivHome
        , androidx.appcompat.widget.AppCompatImageView ivPassbarProgress
        , android.widget.LinearLayout linforthview
        , androidx.recyclerview.widget.RecyclerView rvRidePass
        , androidx.appcompat.widget.AppCompatTextView txtheadtitle
    ) {
        // The base class receives the local field count, which is the number of observable fields
        // the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivHome = ivHome;
        this.ivPassbarProgress = ivPassbarProgress;
        this.linforthview = linforthview;
        this.rvRidePass = rvRidePass;
        this.txtheadtitle = txtheadtitle;
    }
    @NonNull
    public static PassSetupFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Resolves the default component and hands off to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PassSetupFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout params, and with attachToRoot true it also becomes the parent
        // of the inflated layout.
        return inflateInternal(inflater, com.torreren.ride.R.layout.fragment_pass_setup, root, attachToRoot, component);
    }
    @NonNull
    public static PassSetupFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PassSetupFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout is inflated detached and gets no parent-derived layout
        // params.
        return inflateInternal(inflater, com.torreren.ride.R.layout.fragment_pass_setup, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_pass_setup instead of inflating a new one.
     */
    public static PassSetupFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PassSetupFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes that view was inflated from fragment_pass_setup, the id given to the
        // base bind.
        return (PassSetupFragmentBinding) bind(component, view, com.torreren.ride.R.layout.fragment_pass_setup);
    }
}
