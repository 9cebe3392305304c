/*
 * Holds fifteen views of layout activity_pre_login in public final fields and offers static
 * factories that inflate that layout or bind to a view already inflated from it. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with the layout id, and each bind overload ends
 * in ViewDataBinding.bind. Overloads without a bindingComponent pass
 * DataBindingUtil.getDefaultComponent(). No bindable variable is declared, so callers only read
 * views from it.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BindMainActivity extends ViewDataBinding  {

    /**
     * Final and set once in the constructor, so a field refers to the same view for the binding's
     * whole lifetime.
     */
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final android.widget.RelativeLayout bacDimLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomMsgViewPre;
    public final androidx.appcompat.widget.AppCompatButton btnBackPre;
    public final androidx.appcompat.widget.AppCompatButton btnCancelPre;
    public final androidx.constraintlayout.widget.ConstraintLayout commonToolBar;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.ImageView imgComingsoonPre;
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    public final android.widget.RelativeLayout layButton;
    /**
     * A FragmentContainerView, so fragments shown through it are hosted inside this layout's view
     * tree.
     */
    public final androidx.fragment.app.FragmentContainerView navHostFragment;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.appcompat.widget.AppCompatTextView tvMsgPre;
    public final androidx.appcompat.widget.AppCompatTextView tvSubTitlePre;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    /**
     * localFieldCount goes to ViewDataBinding. The fifteen views must come in parameter order:
     * several share a type, such as the three ConstraintLayouts and the three AppCompatTextViews,
     * and the compiler would not catch a swap.
     */
    protected BindMainActivity(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , android.widget.RelativeLayout bacDimLayout
        , androidx.constraintlayout.widget.ConstraintLayout bottomMsgViewPre
        , androidx.appcompat.widget.AppCompatButton btnBackPre
        , androidx.appcompat.widget.AppCompatButton btnCancelPre
        , androidx.constraintlayout.widget.ConstraintLayout commonToolBar
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ImageView imgComingsoonPre
        , androidx.appcompat.widget.AppCompatImageView ivBack
        , android.widget.RelativeLayout layButton
        , androidx.fragment.app.FragmentContainerView navHostFragment
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView tvMsgPre
        , androidx.appcompat.widget.AppCompatTextView tvSubTitlePre
        , androidx.appcompat.widget.AppCompatTextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bacDimLayout = bacDimLayout;
        this.bottomMsgViewPre = bottomMsgViewPre;
        this.btnBackPre = btnBackPre;
        this.btnCancelPre = btnCancelPre;
        this.commonToolBar = commonToolBar;
        this.container = container;
        this.imgComingsoonPre = imgComingsoonPre;
        this.ivBack = ivBack;
        this.layButton = layButton;
        this.navHostFragment = navHostFragment;
        this.toolbar = toolbar;
        this.tvMsgPre = tvMsgPre;
        this.tvSubTitlePre = tvSubTitlePre;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static com.torreren.ride.databinding.BindMainActivity inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component when the caller has none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.torreren.ride.databinding.BindMainActivity inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated hierarchy is added to root; with false, root only
        // provides layout parameters.
        return ViewDataBinding.<com.torreren.ride.databinding.BindMainActivity>inflateInternal(inflater, com.torreren.ride.R.layout.activity_pre_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.torreren.ride.databinding.BindMainActivity inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.torreren.ride.databinding.BindMainActivity inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, leaving the root view detached for the caller, for example to
        // pass to setContentView.
        return ViewDataBinding.<com.torreren.ride.databinding.BindMainActivity>inflateInternal(inflater, com.torreren.ride.R.layout.activity_pre_login, null, false, bindingComponent);
    }
    @NonNull
    public static com.torreren.ride.databinding.BindMainActivity bind(@NonNull android.view.View view) {
        // Convenience form that uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.torreren.ride.databinding.BindMainActivity bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from activity_pre_login, the layout id passed to
        // bind.
        return (com.torreren.ride.databinding.BindMainActivity)bind(bindingComponent, view, com.torreren.ride.R.layout.activity_pre_login);
    }
}
