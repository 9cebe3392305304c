/*
 * Holds the views of report_list_viewholder as public final fields and offers the static ways to
 * obtain them. The inflate overloads lead to inflateInternal with that layout id, and the bind
 * overloads lead to ViewDataBinding.bind with it. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated overload that takes one. A
 * subclass finds the views and passes them to the constructor.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of report_list_viewholder, one payment report entry. It has no variables.
 */
public abstract class ReportListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView reportIcon;
    @NonNull
    public final android.widget.LinearLayout reportOption;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView reportOptionText;

    /**
     * Views are taken in field order, so callers must pass each view at its position here,
     * whatever slot it was mapped to.
     */
    protected ReportListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView reportIcon
        , android.widget.LinearLayout reportOption
        , androidx.appcompat.widget.AppCompatTextView reportOptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reportIcon = reportIcon;
        this.reportOption = reportOption;
        this.reportOptionText = reportOptionText;
    }
    @NonNull
    public static ReportListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fetches the default component, then uses the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReportListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated row is added to root, and with false root only
        // supplies the layout params.
        return inflateInternal(inflater, com.torreren.ride.R.layout.report_list_viewholder, root, attachToRoot, component);
    }
    @NonNull
    public static ReportListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReportListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the row is inflated detached and gets no parent layout params.
        return inflateInternal(inflater, com.torreren.ride.R.layout.report_list_viewholder, null, false, component);
    }
    /**
     * Used for a row view that already exists, for example a recycled one, so no inflation takes
     * place.
     */
    public static ReportListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ReportListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was built from report_list_viewholder, the id given to the
        // base bind.
        return (ReportListBinding) bind(component, view, com.torreren.ride.R.layout.report_list_viewholder);
    }
}
