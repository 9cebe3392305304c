/*
 * Factories for layout_custom_progress_dialog. Each overload delegates to inflateInternal or bind
 * with that layout id, and the overloads without a component use DataBindingUtil's default.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_custom_progress_dialog. CustomProgressDialog looks its views up by id, so
 * it holds only the root.
 */
public abstract class CustomProgressBarBinding extends ViewDataBinding {

    /**
     * Subclasses pass their observed-field count; the generated one passes 0.
     */
    protected CustomProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * This is the non-deprecated path: it fills in the default component and calls the deprecated
     * four-argument overload.
     */
    @NonNull
    public static CustomProgressBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomProgressBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.layout_custom_progress_dialog, root, attachToRoot, component);
    }
    /**
     * Inflates detached with no parent, so the root's layout_ attributes go unused until the
     * caller attaches the view with its own params.
     */
    @NonNull
    public static CustomProgressBarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomProgressBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.layout_custom_progress_dialog, null, false, component);
    }
    /**
     * For a view inflated without data binding; the default component is supplied.
     */
    public static CustomProgressBarBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CustomProgressBarBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (CustomProgressBarBinding) bind(component, view, com.torreren.ride.R.layout.layout_custom_progress_dialog);
    }
}
