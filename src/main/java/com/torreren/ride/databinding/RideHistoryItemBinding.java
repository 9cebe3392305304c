/*
 * Exposes the eleven child views of list_item_ride_hist as public final fields, filled once by the
 * constructor, and provides static factories for getting an instance. The inflate overloads create
 * the row through inflateInternal with the list_item_ride_hist id, and the bind overloads wrap a
 * row that already exists. Overloads without a component obtain
 * DataBindingUtil.getDefaultComponent() and delegate to their deprecated counterparts, which take
 * the component as an Object.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of list_item_ride_hist, one past ride. It has no variables.
 */
public abstract class RideHistoryItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView driverImg;
    @NonNull
    public final android.widget.LinearLayout linAmount;
    @NonNull
    public final android.widget.RatingBar rating;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAmount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCancel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDrivername;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEndLocation;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPaymentMode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPaymentStatus;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStartLocation;

    /**
     * Takes the eleven views in the same alphabetical order as the fields, so a subclass must
     * reorder its mapped slots to fit this list.
     */
    protected RideHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView driverImg
        , android.widget.LinearLayout linAmount
        , android.widget.RatingBar rating
        , androidx.appcompat.widget.AppCompatTextView tvAmount
        , androidx.appcompat.widget.AppCompatTextView tvCancel
        , androidx.appcompat.widget.AppCompatTextView tvDate
        , androidx.appcompat.widget.AppCompatTextView tvDrivername
        , androidx.appcompat.widget.AppCompatTextView tvEndLocation
        , androidx.appcompat.widget.AppCompatTextView tvPaymentMode
        , androidx.appcompat.widget.AppCompatTextView tvPaymentStatus
        , androidx.appcompat.widget.AppCompatTextView tvStartLocation
    ) {
        // The local field count passes through unchanged, and it is how many observable fields the
        // subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.driverImg = driverImg;
        this.linAmount = linAmount;
        this.rating = rating;
        this.tvAmount = tvAmount;
        this.tvCancel = tvCancel;
        this.tvDate = tvDate;
        this.tvDrivername = tvDrivername;
        this.tvEndLocation = tvEndLocation;
        this.tvPaymentMode = tvPaymentMode;
        this.tvPaymentStatus = tvPaymentStatus;
        this.tvStartLocation = tvStartLocation;
    }
    @NonNull
    public static RideHistoryItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fetches the default component, then uses the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RideHistoryItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the row's layout params, and attachToRoot true also adds the row to root
        // at once.
        return inflateInternal(inflater, com.torreren.ride.R.layout.list_item_ride_hist, root, attachToRoot, component);
    }
    @NonNull
    public static RideHistoryItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, this delegates with root null and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RideHistoryItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The row comes back detached, without layout params from any parent.
        return inflateInternal(inflater, com.torreren.ride.R.layout.list_item_ride_hist, null, false, component);
    }
    public static RideHistoryItemBinding bind(@NonNull android.view.View view) {
        // No inflation happens here: the given view, already built from list_item_ride_hist, is
        // wrapped.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RideHistoryItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view comes from list_item_ride_hist, the id given to the base bind.
        return (RideHistoryItemBinding) bind(component, view, com.torreren.ride.R.layout.list_item_ride_hist);
    }
}
