/*
 * Abstract binding for the cancel-ride activity layout. It holds final references to 26 views of
 * that layout plus a bindable click handler, and supplies the static entry points that produce a
 * concrete binding. The inflate overloads inflate the layout resource through
 * ViewDataBinding.inflateInternal, while the bind overloads attach to a view already inflated from
 * it. The overloads without a component argument pass DataBindingUtil's default component. A
 * subclass supplies the views by position through the protected constructor and implements
 * setHandler.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CancelRideActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout bacDimLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomMsgViewPost;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnBackPost;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCancelPost;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnCancelRide;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnNo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnSubmit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnYes;
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtReason;
    @NonNull
    public final android.widget.ImageView imgComingsoonPost;
    @NonNull
    public final android.widget.LinearLayout layButton;
    @NonNull
    public final android.widget.RelativeLayout layButtonPost;
    @NonNull
    public final android.widget.LinearLayout layCancelpost;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout postCancelContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout preCancelContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView progress;
    @NonNull
    public final android.widget.RadioGroup radioGrp;
    @NonNull
    public final android.widget.RelativeLayout relEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMsgPost;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSubTitlePost;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSubtext;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSubtextPOST;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitleCancel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitleCancelPost;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtEditTextSize;
    @Bindable
    protected View.OnClickListener mHandler;

    /**
     * Parameters are in alphabetical order of field name and are bound by position. Many share a
     * type, so swapping two AppCompatTextView arguments, such as btnNo and btnSubmit, would
     * compile and silently wire the wrong views.
     */
    protected CancelRideActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout bacDimLayout
        , androidx.constraintlayout.widget.ConstraintLayout bottomMsgViewPost
        , androidx.appcompat.widget.AppCompatButton btnBackPost
        , androidx.appcompat.widget.AppCompatButton btnCancelPost
        , androidx.appcompat.widget.AppCompatTextView btnCancelRide
        , androidx.appcompat.widget.AppCompatTextView btnNo
        , androidx.appcompat.widget.AppCompatTextView btnSubmit
        , androidx.appcompat.widget.AppCompatTextView btnYes
        , android.widget.RelativeLayout container
        , androidx.appcompat.widget.AppCompatEditText edtReason
        , android.widget.ImageView imgComingsoonPost
        , android.widget.LinearLayout layButton
        , android.widget.RelativeLayout layButtonPost
        , android.widget.LinearLayout layCancelpost
        , androidx.constraintlayout.widget.ConstraintLayout postCancelContainer
        , androidx.constraintlayout.widget.ConstraintLayout preCancelContainer
        , androidx.appcompat.widget.AppCompatImageView progress
        , android.widget.RadioGroup radioGrp
        , android.widget.RelativeLayout relEdit
        , androidx.appcompat.widget.AppCompatTextView tvMsgPost
        , androidx.appcompat.widget.AppCompatTextView tvSubTitlePost
        , androidx.appcompat.widget.AppCompatTextView tvSubtext
        , androidx.appcompat.widget.AppCompatTextView tvSubtextPOST
        , androidx.appcompat.widget.AppCompatTextView tvTitleCancel
        , androidx.appcompat.widget.AppCompatTextView tvTitleCancelPost
        , androidx.appcompat.widget.AppCompatTextView txtEditTextSize
    ) {
        // The base constructor runs first and receives the local observable field count, which the
        // subclass passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bacDimLayout = bacDimLayout;
        this.bottomMsgViewPost = bottomMsgViewPost;
        this.btnBackPost = btnBackPost;
        this.btnCancelPost = btnCancelPost;
        this.btnCancelRide = btnCancelRide;
        this.btnNo = btnNo;
        this.btnSubmit = btnSubmit;
        this.btnYes = btnYes;
        this.container = container;
        this.edtReason = edtReason;
        this.imgComingsoonPost = imgComingsoonPost;
        this.layButton = layButton;
        this.layButtonPost = layButtonPost;
        this.layCancelpost = layCancelpost;
        this.postCancelContainer = postCancelContainer;
        this.preCancelContainer = preCancelContainer;
        this.progress = progress;
        this.radioGrp = radioGrp;
        this.relEdit = relEdit;
        this.tvMsgPost = tvMsgPost;
        this.tvSubTitlePost = tvSubTitlePost;
        this.tvSubtext = tvSubtext;
        this.tvSubtextPOST = tvSubtextPOST;
        this.tvTitleCancel = tvTitleCancel;
        this.tvTitleCancelPost = tvTitleCancelPost;
        this.txtEditTextSize = txtEditTextSize;
    }
    /**
     * Implementations store the listener in mHandler; whether storing it also marks the binding
     * dirty or schedules a rebind is up to them.
     */
    public abstract void setHandler(@Nullable View.OnClickListener Handler);
    @Nullable
    public View.OnClickListener getHandler() {
        // Returns whatever the last setHandler stored, or null until a subclass stores one.
        return mHandler;
    }

    @NonNull
    public static CancelRideActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set in DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking errors to apps that use
     * Data Binding but do not have data binding enabled in their modules.
     * If you're in such a module, use
     * {@link CancelRideActivityBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static CancelRideActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Following LayoutInflater, attachToRoot true adds the inflated layout to root. With
        // false, root only supplies layout parameters.
        return ViewDataBinding.<CancelRideActivityBinding>inflateInternal(inflater, com.torreren.ride.R.layout.activity_cancel_ride, root, attachToRoot, component);
    }
    @NonNull
    public static CancelRideActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless form: inflates with no root and no attaching, so the caller must add the
        // returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking errors to apps that use
     * Data Binding but do not have data binding enabled in their modules.
     * If you're in such a module, use
     * {@link CancelRideActivityBinding#inflate(LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static CancelRideActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root and false means the root view gets no parent layout parameters until
        // it is added to a container.
        return ViewDataBinding.<CancelRideActivityBinding>inflateInternal(inflater, com.torreren.ride.R.layout.activity_cancel_ride, null, false, component);
    }
    @NonNull
    public static CancelRideActivityBinding bind(@NonNull View view) {
        // Same default-component delegation as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking errors to apps that use
     * Data Binding but do not have data binding enabled in their modules.
     * If you're in such a module, use
     * {@link CancelRideActivityBinding#bind(View)} instead.
     */
    @Deprecated
    @NonNull
    public static CancelRideActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view inflated from activity_cancel_ride, then
        // casts it to this type.
        return (CancelRideActivityBinding)bind(component, view, com.torreren.ride.R.layout.activity_cancel_ride);
    }
}
