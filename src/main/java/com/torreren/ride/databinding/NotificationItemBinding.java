/*
 * Gives typed access to the notifyIcon, tvDate and tvNotifyTitle views of one notification row.
 * Static factories either inflate list_item_notificaton or attach to a view already inflated from
 * it. Each overload without a component argument supplies DataBindingUtil.getDefaultComponent()
 * and forwards to the matching overload that takes one. That overload passes the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the library then builds the
 * concrete subclass, which finds the views and calls the protected constructor.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of list_item_notificaton, one notification row. It has no variables.
 */
public abstract class NotificationItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView notifyIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNotifyTitle;

    /**
     * Only a subclass can build this binding, and it must pass views that come from this layout,
     * since the fields are final and never reassigned.
     */
    protected NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView notifyIcon
        , androidx.appcompat.widget.AppCompatTextView tvDate
        , androidx.appcompat.widget.AppCompatTextView tvNotifyTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notifyIcon = notifyIcon;
        this.tvDate = tvDate;
        this.tvNotifyTitle = tvNotifyTitle;
    }
    @NonNull
    public static NotificationItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the row is inflated with the parent's layout parameters but not
        // added to it, which is the form a list adapter needs when it creates a row.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.list_item_notificaton, root, attachToRoot, component);
    }
    @NonNull
    public static NotificationItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.list_item_notificaton, null, false, component);
    }
    public static NotificationItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NotificationItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (NotificationItemBinding) bind(component, view, com.torreren.ride.R.layout.list_item_notificaton);
    }
}
