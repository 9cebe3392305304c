/*
 * Declares the fifteen view fields and the click-handler variable of the binding for layout
 * fragment_auth_login, along with static factories. The inflate overloads pass that layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view already inflated from
 * it. Overloads lacking a bindingComponent fill in DataBindingUtil.getDefaultComponent(). The
 * handler is kept in mHandler, which subclasses set through the abstract setHandler and which is
 * read back through getHandler.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BindLoginFragment extends ViewDataBinding  {

    /**
     * The view fields are final and set once in the constructor, so a binding refers to the same
     * views for its whole life.
     */
    public final androidx.appcompat.widget.AppCompatButton btnSubmit;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.view.View curveView;
    public final com.google.android.material.textfield.TextInputEditText etMobile;
    public final androidx.appcompat.widget.AppCompatImageView ivAssist;
    public final androidx.appcompat.widget.AppCompatImageView ivMobileIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;
    public final android.widget.LinearLayout linBottom;
    public final androidx.appcompat.widget.AppCompatImageView loaderImage;
    public final androidx.appcompat.widget.AppCompatImageView localIvBanner;
    public final androidx.appcompat.widget.AppCompatImageView localIvLogo;
    public final android.widget.ProgressBar progress;
    public final com.google.android.material.textfield.TextInputEditText tvCode;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    public final android.widget.TextView txtTermsAndCondtition;
    // variables
    @Bindable
    protected android.view.View.OnClickListener mHandler;

    /**
     * Parameters arrive in field order. etMobile and tvCode share a type, and so do several image
     * views, so a swap between them would compile but bind the wrong views.
     */
    protected BindLoginFragment(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnSubmit
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.view.View curveView
        , com.google.android.material.textfield.TextInputEditText etMobile
        , androidx.appcompat.widget.AppCompatImageView ivAssist
        , androidx.appcompat.widget.AppCompatImageView ivMobileIcon
        , androidx.constraintlayout.widget.ConstraintLayout layoutTop
        , android.widget.LinearLayout linBottom
        , androidx.appcompat.widget.AppCompatImageView loaderImage
        , androidx.appcompat.widget.AppCompatImageView localIvBanner
        , androidx.appcompat.widget.AppCompatImageView localIvLogo
        , android.widget.ProgressBar progress
        , com.google.android.material.textfield.TextInputEditText tvCode
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , android.widget.TextView txtTermsAndCondtition
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // track.
        super(bindingComponent, root, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.container = container;
        this.curveView = curveView;
        this.etMobile = etMobile;
        this.ivAssist = ivAssist;
        this.ivMobileIcon = ivMobileIcon;
        this.layoutTop = layoutTop;
        this.linBottom = linBottom;
        this.loaderImage = loaderImage;
        this.localIvBanner = localIvBanner;
        this.localIvLogo = localIvLogo;
        this.progress = progress;
        this.tvCode = tvCode;
        this.tvTitle = tvTitle;
        this.txtTermsAndCondtition = txtTermsAndCondtition;
    }
    /**
     * Implementations store the handler in mHandler and schedule a rebind so the views pick up the
     * new listener.
     */
    public abstract void setHandler(@Nullable android.view.View.OnClickListener Handler);
    @Nullable
    public android.view.View.OnClickListener getHandler() {
        // Null until setHandler is first called.
        return mHandler;
    }
    @NonNull
    public static com.torreren.ride.databinding.BindLoginFragment inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.torreren.ride.databinding.BindLoginFragment inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Only this overload and the two-argument one below actually inflate; the two shorter
        // overloads forward to them with the default component.
        return ViewDataBinding.<com.torreren.ride.databinding.BindLoginFragment>inflateInternal(inflater, com.torreren.ride.R.layout.fragment_auth_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.torreren.ride.databinding.BindLoginFragment inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.torreren.ride.databinding.BindLoginFragment inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the returned root view is unattached and the caller decides
        // where to add it.
        return ViewDataBinding.<com.torreren.ride.databinding.BindLoginFragment>inflateInternal(inflater, com.torreren.ride.R.layout.fragment_auth_login, null, false, bindingComponent);
    }
    @NonNull
    public static com.torreren.ride.databinding.BindLoginFragment bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.torreren.ride.databinding.BindLoginFragment bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Use this when the view was inflated elsewhere, for example by setContentView; the layout
        // id selects which binding to build.
        return (com.torreren.ride.databinding.BindLoginFragment)bind(bindingComponent, view, com.torreren.ride.R.layout.fragment_auth_login);
    }
}
