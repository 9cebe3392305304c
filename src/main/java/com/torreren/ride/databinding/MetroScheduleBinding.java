/*
 * Binds the fragment_metro_schedule layout, giving typed access to the two city buttons and the
 * back image, plus one bindable click handler. The handler is kept in mHandler and read through
 * getHandler. It is written only through the subclass's setHandler, which also schedules the
 * listeners to be reattached. The static factories inflate fragment_metro_schedule via
 * inflateInternal or look up an existing binding via bind.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_metro_schedule: back and the two city schedule buttons, all of which
 * take the handler.
 */
public abstract class MetroScheduleBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnBengaluru;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnHyderabad;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivReportBack;
    /**
     * Holds the last handler given to setHandler, which may be null. The subclass reads it during
     * executeBindings, so assigning the field directly would skip the rebind.
     */
    @Bindable
    protected android.view.View.OnClickListener mHandler;

    protected MetroScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnBengaluru
        , androidx.appcompat.widget.AppCompatButton btnHyderabad
        , androidx.appcompat.widget.AppCompatImageView ivReportBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBengaluru = btnBengaluru;
        this.btnHyderabad = btnHyderabad;
        this.ivReportBack = ivReportBack;
    }
    /**
     * The implementation stores the handler, sets its dirty bit and requests a rebind. The views'
     * click listeners therefore change only on the next binding pass.
     */
    public abstract void setHandler(@Nullable android.view.View.OnClickListener Handler);
    @Nullable
    public android.view.View.OnClickListener getHandler() {
        return mHandler;
    }
    @NonNull
    public static MetroScheduleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MetroScheduleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.fragment_metro_schedule, root, attachToRoot, component);
    }
    /**
     * Inflates detached with the default component. No click listener is called until a handler is
     * set afterwards.
     */
    @NonNull
    public static MetroScheduleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MetroScheduleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.fragment_metro_schedule, null, false, component);
    }
    public static MetroScheduleBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MetroScheduleBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (MetroScheduleBinding) bind(component, view, com.torreren.ride.R.layout.fragment_metro_schedule);
    }
}
