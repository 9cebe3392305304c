/*
 * Binds the fragment_auth_new_profile layout, holding typed references to its eighteen views and
 * one bindable click handler. The views are three buttons, two linear containers, a constraint
 * layout, five edit texts, four images, a progress bar, a spinner and a TextInputLayout. The
 * handler lives in mHandler and is read with getHandler. It is written only through the concrete
 * setHandler, which marks it dirty and requests a rebind. The static methods inflate the layout
 * through inflateInternal or return the binding already attached to a view.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_auth_new_profile: the new-user form (name, gender, avatar) and the
 * referral panel that replaces it. The handler goes to the views NewProfileFragment.onClick
 * tells apart.
 */
public abstract class NewProfileLoginFragment extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnShare;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSkip;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSubmit;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;
    /**
     * container and containerRefer get no click listener from the handler.
     */
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.LinearLayout containerRefer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etCountryCode;
    /**
     * etGender and the tilGender that wraps it both receive the handler, so a tap on either the
     * field or its layout reaches the same listener.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etGender;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etMobileNo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etReferal;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etYourName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAddPic;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAvatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBackRefer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivProfile;
    /**
     * progress and spinner1 are exposed for direct use only, and no binding expression touches
     * them.
     */
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.Spinner spinner1;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilGender;
    /**
     * May be null. A null handler passed through setHandler removes the listener from every view
     * that received one.
     */
    @Bindable
    protected android.view.View.OnClickListener mHandler;

    /**
     * Called by the concrete subclass with views already cast from its bindings array. The
     * parameter list follows the field order, so a mismatch in the subclass would put a view in
     * the wrong field or fail its cast.
     */
    protected NewProfileLoginFragment(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnShare
        , androidx.appcompat.widget.AppCompatButton btnSkip
        , androidx.appcompat.widget.AppCompatButton btnSubmit
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout2
        , android.widget.LinearLayout container
        , android.widget.LinearLayout containerRefer
        , androidx.appcompat.widget.AppCompatEditText etCountryCode
        , com.google.android.material.textfield.TextInputEditText etGender
        , androidx.appcompat.widget.AppCompatEditText etMobileNo
        , androidx.appcompat.widget.AppCompatEditText etReferal
        , androidx.appcompat.widget.AppCompatEditText etYourName
        , androidx.appcompat.widget.AppCompatImageView ivAddPic
        , androidx.appcompat.widget.AppCompatImageView ivAvatar
        , androidx.appcompat.widget.AppCompatImageView ivBackRefer
        , androidx.appcompat.widget.AppCompatImageView ivProfile
        , android.widget.ProgressBar progress
        , android.widget.Spinner spinner1
        , com.google.android.material.textfield.TextInputLayout tilGender
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnShare = btnShare;
        this.btnSkip = btnSkip;
        this.btnSubmit = btnSubmit;
        this.constraintLayout2 = constraintLayout2;
        this.container = container;
        this.containerRefer = containerRefer;
        this.etCountryCode = etCountryCode;
        this.etGender = etGender;
        this.etMobileNo = etMobileNo;
        this.etReferal = etReferal;
        this.etYourName = etYourName;
        this.ivAddPic = ivAddPic;
        this.ivAvatar = ivAvatar;
        this.ivBackRefer = ivBackRefer;
        this.ivProfile = ivProfile;
        this.progress = progress;
        this.spinner1 = spinner1;
        this.tilGender = tilGender;
    }
    /**
     * The concrete version stores the handler, sets dirty bit 0x1 and requests a rebind. The nine
     * clickable views change listener only when that rebind runs.
     */
    public abstract void setHandler(@Nullable android.view.View.OnClickListener Handler);
    @Nullable
    public android.view.View.OnClickListener getHandler() {
        return mHandler;
    }
    @NonNull
    public static NewProfileLoginFragment inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewProfileLoginFragment inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.fragment_auth_new_profile, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent using the default component. No click listener is called until a
     * handler is set.
     */
    @NonNull
    public static NewProfileLoginFragment inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewProfileLoginFragment inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.fragment_auth_new_profile, null, false, component);
    }
    /**
     * Looks up the binding attached to an inflated fragment_auth_new_profile root, using the
     * default component.
     */
    public static NewProfileLoginFragment bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewProfileLoginFragment bind(@NonNull android.view.View view, @Nullable Object component) {
        return (NewProfileLoginFragment) bind(component, view, com.torreren.ride.R.layout.fragment_auth_new_profile);
    }
}
