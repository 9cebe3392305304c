/*
 * Exposes the tvAvgDuration and tvExpectedTime text views of fragment_on_board as final fields.
 * Callers can reach them by inflating the layout fresh, by inflating it into a parent, or by
 * wrapping a view already inflated from it. The overloads that omit a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 * Those overloads name the layout to ViewDataBinding so that the library builds the matching
 * concrete class.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_on_board: the expected arrival time and the average ride duration. It has
 * no variables.
 */
public abstract class OnBoardFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvAvgDuration;
    @NonNull
    public final android.widget.TextView tvExpectedTime;

    /**
     * The concrete class passes the views in the order declared here, with average duration first.
     * Both are TextView, so swapping them still compiles but shows each value in the other's
     * place.
     */
    protected OnBoardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvAvgDuration
        , android.widget.TextView tvExpectedTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAvgDuration = tvAvgDuration;
        this.tvExpectedTime = tvExpectedTime;
    }
    @NonNull
    public static OnBoardFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OnBoardFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.fragment_on_board, root, attachToRoot, component);
    }
    @NonNull
    public static OnBoardFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OnBoardFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns a detached hierarchy, which the caller must
        // add to a parent or return from a fragment's onCreateView.
        return inflateInternal(inflater, com.torreren.ride.R.layout.fragment_on_board, null, false, component);
    }
    public static OnBoardFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OnBoardFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (OnBoardFragmentBinding) bind(component, view, com.torreren.ride.R.layout.fragment_on_board);
    }
}
