/*
 * Holds a typed reference to the single ProgressBar of the dialog_progress layout. Callers get
 * instances from the inflate and bind factories. These hand the layout resource to ViewDataBinding
 * and return the concrete subclass registered for it, such as ProgressDialogBindingImpl.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.ride.R;

public abstract class ProgressDialogBinding extends ViewDataBinding {

    /**
     * Set once by the constructor; the subclass takes it from binding slot 1.
     */
    @NonNull
    public final ProgressBar progress;

    /**
     * _localFieldCount passes straight to ViewDataBinding, and the concrete subclass passes 0.
     */
    protected ProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
    }

    /**
     * Defaults the component to DataBindingUtil's process-wide default, which is null unless one
     * was set.
     */
    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProgressDialogBinding>inflateInternal(inflater, R.layout.dialog_progress, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root has no layout params until it is attached.
     */
    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ProgressDialogBinding>inflateInternal(inflater, R.layout.dialog_progress, null, false, component);
    }

    public static ProgressDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast narrows the inherited bind result to this type.
     */
    @Deprecated
    public static ProgressDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (ProgressDialogBinding)bind(component, view, R.layout.dialog_progress);
    }
}
