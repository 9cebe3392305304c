/*
 * Declares the typed view fields and the bindable click handler for the fragment_ridetype layout,
 * along with static factories that create them. The inflate overloads without a component fill in
 * DataBindingUtil's default component and pass fragment_ridetype to inflateInternal. The bind
 * overloads wrap a view that has already been inflated. A subclass supplies the view references
 * through the protected constructor and implements setHandler.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChooseRideTypeBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.core.widget.NestedScrollView containerScrollview;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageprivate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageshare;
    @NonNull
    public final android.widget.LinearLayout linprivate;
    @NonNull
    public final android.widget.LinearLayout linshare;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtprivate1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtprivate2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtprivate3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtshare1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtshare2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtshare3;
    /**
     * Bindable so that property id 1 refers to it. It is written by the subclass's setHandler and
     * read by getHandler and the subclass's rebind pass.
     */
    @Bindable
    protected android.view.View.OnClickListener mHandler;

    /**
     * Each view field is set once here from the casts the subclass makes. The argument order must
     * match the subclass's cast list position for position.
     */
    protected ChooseRideTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.core.widget.NestedScrollView containerScrollview
        , androidx.appcompat.widget.AppCompatImageView imageprivate
        , androidx.appcompat.widget.AppCompatImageView imageshare
        , android.widget.LinearLayout linprivate
        , android.widget.LinearLayout linshare
        , androidx.appcompat.widget.AppCompatTextView txtprivate1
        , androidx.appcompat.widget.AppCompatTextView txtprivate2
        , androidx.appcompat.widget.AppCompatTextView txtprivate3
        , androidx.appcompat.widget.AppCompatTextView txtshare1
        , androidx.appcompat.widget.AppCompatTextView txtshare2
        , androidx.appcompat.widget.AppCompatTextView txtshare3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.containerScrollview = containerScrollview;
        this.imageprivate = imageprivate;
        this.imageshare = imageshare;
        this.linprivate = linprivate;
        this.linshare = linshare;
        this.txtprivate1 = txtprivate1;
        this.txtprivate2 = txtprivate2;
        this.txtprivate3 = txtprivate3;
        this.txtshare1 = txtshare1;
        this.txtshare2 = txtshare2;
        this.txtshare3 = txtshare3;
    }
    /**
     * An implementation must store the listener in mHandler and schedule a rebind for it to reach
     * the views.
     */
    public abstract void setHandler(@Nullable android.view.View.OnClickListener Handler);
    @Nullable
    public android.view.View.OnClickListener getHandler() {
        return mHandler;
    }
    @NonNull
    public static ChooseRideTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChooseRideTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_ridetype into the given parent. When attachToRoot is true the new view
        // is also added to that parent.
        return inflateInternal(inflater, com.torreren.ride.R.layout.fragment_ridetype, root, attachToRoot, component);
    }
    @NonNull
    public static ChooseRideTypeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChooseRideTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the view comes back without being attached anywhere.
        return inflateInternal(inflater, com.torreren.ride.R.layout.fragment_ridetype, null, false, component);
    }
    public static ChooseRideTypeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChooseRideTypeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id picks which binding the library creates, so the view must have been
        // inflated from fragment_ridetype for this cast to succeed.
        return (ChooseRideTypeBinding) bind(component, view, com.torreren.ride.R.layout.fragment_ridetype);
    }
}
