/*
 * Holds typed references to the views of the fragment_auth_profile layout, one non-null final
 * field per view the layout exposes by id, plus one bindable click handler. Callers get instances
 * from the static inflate and bind factories. These pass the layout resource to ViewDataBinding
 * and return the concrete subclass registered for that layout, such as ProfileLoginFragmentImpl.
 * The constructor fixes every view reference once, so callers reach views through these fields
 * instead of findViewById. setHandler is abstract, so attaching the handler to views is left to
 * the subclass.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torreren.ride.R;

/**
 * Callers hold this abstract type, while the concrete subclass supplies setHandler and the binding
 * steps.
 */
public abstract class ProfileLoginFragment extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final AppCompatImageView captureButton;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final ConstraintLayout constraintLayoutAge;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final NestedScrollView containerScrollview;

    @NonNull
    public final TextInputEditText etAge;

    @NonNull
    public final TextInputEditText etCountryCode;

    @NonNull
    public final TextInputEditText etEmail;

    @NonNull
    public final TextInputEditText etFirstName;

    @NonNull
    public final TextInputEditText etGender;

    @NonNull
    public final TextInputEditText etMobileNo;

    /**
     * Holds an AppCompatTextView rather than an image view, so callers can only use text-view
     * methods on it.
     */
    @NonNull
    public final AppCompatTextView ivAddPic;

    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivHelpCommon;

    @NonNull
    public final AppCompatImageView ivYesFemale;

    @NonNull
    public final AppCompatImageView ivYesMale;

    @NonNull
    public final AppCompatImageView ivYesNa;

    @NonNull
    public final AppCompatImageView layoutBack;

    @NonNull
    public final ConstraintLayout layoutCamera;

    @NonNull
    public final LinearLayout linFemale;

    @NonNull
    public final LinearLayout linMale;

    @NonNull
    public final LinearLayout linMobile;

    @NonNull
    public final LinearLayout linNa;

    /**
     * An image view rather than a ProgressBar; the ProgressBar field is progressImageUpload.
     */
    @NonNull
    public final AppCompatImageView progress;

    @NonNull
    public final ProgressBar progressImageUpload;

    @NonNull
    public final RelativeLayout relImageview;

    @NonNull
    public final Spinner spinner1;

    @NonNull
    public final Spinner spinnerAge;

    @NonNull
    public final TextInputLayout tilAge;

    @NonNull
    public final TextInputLayout tilCountryCode;

    @NonNull
    public final TextInputLayout tilEmail;

    @NonNull
    public final TextInputLayout tilFirstName;

    @NonNull
    public final TextInputLayout tilGender;

    @NonNull
    public final TextInputLayout tilMobileNo;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvDelete;

    @NonNull
    public final AppCompatTextView tvFemale;

    @NonNull
    public final AppCompatTextView tvMale;

    @NonNull
    public final AppCompatTextView tvNa;

    /**
     * A CameraX preview surface, which shows nothing until a camera Preview use case is given its
     * surface provider.
     */
    @NonNull
    public final PreviewView viewFinder;

    @Bindable
    protected View.OnClickListener mHandler;

    /**
     * Receives every view already located by the subclass and fixes each in a final field;
     * _localFieldCount, the number of observable fields the subclass watches, goes straight to
     * ViewDataBinding.
     */
    protected ProfileLoginFragment(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, AppCompatButton btnSubmit, AppCompatImageView captureButton,
            ConstraintLayout constraintLayout2, ConstraintLayout constraintLayoutAge,
            ConstraintLayout container, NestedScrollView containerScrollview, TextInputEditText etAge,
            TextInputEditText etCountryCode, TextInputEditText etEmail, TextInputEditText etFirstName,
            TextInputEditText etGender, TextInputEditText etMobileNo, AppCompatTextView ivAddPic,
            AppCompatImageView ivAvatar, AppCompatImageView ivBack, AppCompatImageView ivHelpCommon,
            AppCompatImageView ivYesFemale, AppCompatImageView ivYesMale, AppCompatImageView ivYesNa,
            AppCompatImageView layoutBack, ConstraintLayout layoutCamera, LinearLayout linFemale,
            LinearLayout linMale, LinearLayout linMobile, LinearLayout linNa, AppCompatImageView progress,
            ProgressBar progressImageUpload, RelativeLayout relImageview, Spinner spinner1,
            Spinner spinnerAge, TextInputLayout tilAge, TextInputLayout tilCountryCode,
            TextInputLayout tilEmail, TextInputLayout tilFirstName, TextInputLayout tilGender,
            TextInputLayout tilMobileNo, Toolbar toolbar, AppCompatTextView tvDelete,
            AppCompatTextView tvFemale, AppCompatTextView tvMale, AppCompatTextView tvNa,
            PreviewView viewFinder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnSubmit = btnSubmit;
        this.captureButton = captureButton;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayoutAge = constraintLayoutAge;
        this.container = container;
        this.containerScrollview = containerScrollview;
        this.etAge = etAge;
        this.etCountryCode = etCountryCode;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etGender = etGender;
        this.etMobileNo = etMobileNo;
        this.ivAddPic = ivAddPic;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivHelpCommon = ivHelpCommon;
        this.ivYesFemale = ivYesFemale;
        this.ivYesMale = ivYesMale;
        this.ivYesNa = ivYesNa;
        this.layoutBack = layoutBack;
        this.layoutCamera = layoutCamera;
        this.linFemale = linFemale;
        this.linMale = linMale;
        this.linMobile = linMobile;
        this.linNa = linNa;
        this.progress = progress;
        this.progressImageUpload = progressImageUpload;
        this.relImageview = relImageview;
        this.spinner1 = spinner1;
        this.spinnerAge = spinnerAge;
        this.tilAge = tilAge;
        this.tilCountryCode = tilCountryCode;
        this.tilEmail = tilEmail;
        this.tilFirstName = tilFirstName;
        this.tilGender = tilGender;
        this.tilMobileNo = tilMobileNo;
        this.toolbar = toolbar;
        this.tvDelete = tvDelete;
        this.tvFemale = tvFemale;
        this.tvMale = tvMale;
        this.tvNa = tvNa;
        this.viewFinder = viewFinder;
    }

    /**
     * Returns the stored handler, which is null until a listener has been stored.
     */
    public View.OnClickListener getHandler() {
        return mHandler;
    }

    /**
     * Abstract so the subclass can also mark the handler dirty and schedule a rebind, not just
     * store it.
     */
    public abstract void setHandler(@Nullable View.OnClickListener handler);

    /**
     * Uses the process-wide default binding component, which is null unless
     * DataBindingUtil.setDefaultComponent was called.
     */
    @NonNull
    public static ProfileLoginFragment inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_auth_profile; when attachToRoot is true the layout is added to root, and
     * root also supplies layout params either way.
     */
    @Deprecated
    @NonNull
    public static ProfileLoginFragment inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProfileLoginFragment>inflateInternal(inflater, R.layout.fragment_auth_profile, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view has no layout params until it is added somewhere.
     */
    @NonNull
    public static ProfileLoginFragment inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileLoginFragment inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ProfileLoginFragment>inflateInternal(inflater, R.layout.fragment_auth_profile, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from fragment_auth_profile instead of inflating a new
     * one.
     */
    public static ProfileLoginFragment bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast is needed because the inherited bind returns a plain ViewDataBinding.
     */
    @Deprecated
    public static ProfileLoginFragment bind(@NonNull View view, @Nullable Object component) {
        return (ProfileLoginFragment)bind(component, view, R.layout.fragment_auth_profile);
    }
}
