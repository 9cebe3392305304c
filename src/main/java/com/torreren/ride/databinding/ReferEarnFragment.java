/*
 * Holds typed references to the views of the fragment_refer_earn layout, one non-null final field
 * per view the layout exposes by id, plus one bindable click handler. Callers get instances from
 * the static inflate and bind factories. These pass the layout resource to ViewDataBinding and
 * return the concrete subclass registered for it, and that subclass's setHandler attaches the
 * handler to views. The constructor only stores the references it receives, and every field is
 * final.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.ride.R;

public abstract class ReferEarnFragment extends ViewDataBinding {

    @NonNull
    public final ScrollView ScrollView01;

    /**
     * Typed as a text view, not a button.
     */
    @NonNull
    public final AppCompatTextView btnShare;

    @NonNull
    public final RelativeLayout contaide;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivHelpCommon;

    @NonNull
    public final AppCompatImageView localIvLogo;

    @NonNull
    public final RelativeLayout relrefer;

    /**
     * A RelativeLayout rather than a Toolbar widget, so Toolbar methods are not available on it.
     */
    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final AppCompatTextView tvReferValue;

    @NonNull
    public final AppCompatTextView tvTermsAndCond;

    @NonNull
    public final AppCompatTextView tvTermsValue;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvheremycode;

    @NonNull
    public final AppCompatTextView tvsharetext;

    @NonNull
    public final AppCompatTextView txtyour;

    @Bindable
    protected View.OnClickListener mHandler;

    /**
     * Stores views already located by the subclass; _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected ReferEarnFragment(Object _bindingComponent, View _root, int _localFieldCount,
            ScrollView ScrollView01, AppCompatTextView btnShare, RelativeLayout contaide,
            RelativeLayout container, AppCompatImageView ivBack, AppCompatImageView ivHelpCommon,
            AppCompatImageView localIvLogo, RelativeLayout relrefer, RelativeLayout toolbar,
            AppCompatTextView tvReferValue, AppCompatTextView tvTermsAndCond,
            AppCompatTextView tvTermsValue, AppCompatTextView tvTitle, AppCompatTextView tvheremycode,
            AppCompatTextView tvsharetext, AppCompatTextView txtyour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ScrollView01 = ScrollView01;
        this.btnShare = btnShare;
        this.contaide = contaide;
        this.container = container;
        this.ivBack = ivBack;
        this.ivHelpCommon = ivHelpCommon;
        this.localIvLogo = localIvLogo;
        this.relrefer = relrefer;
        this.toolbar = toolbar;
        this.tvReferValue = tvReferValue;
        this.tvTermsAndCond = tvTermsAndCond;
        this.tvTermsValue = tvTermsValue;
        this.tvTitle = tvTitle;
        this.tvheremycode = tvheremycode;
        this.tvsharetext = tvsharetext;
        this.txtyour = txtyour;
    }

    /**
     * Returns null unless a listener has been stored.
     */
    public View.OnClickListener getHandler() {
        return mHandler;
    }

    /**
     * Abstract so the subclass can also mark the handler dirty and request a rebind.
     */
    public abstract void setHandler(@Nullable View.OnClickListener handler);

    /**
     * Uses DataBindingUtil's default component, which is null unless one was set.
     */
    @NonNull
    public static ReferEarnFragment inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated layout is added to root, and root also supplies
     * layout params either way.
     */
    @Deprecated
    @NonNull
    public static ReferEarnFragment inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReferEarnFragment>inflateInternal(inflater, R.layout.fragment_refer_earn, root, attachToRoot, component);
    }

    @NonNull
    public static ReferEarnFragment inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach the result.
     */
    @Deprecated
    @NonNull
    public static ReferEarnFragment inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ReferEarnFragment>inflateInternal(inflater, R.layout.fragment_refer_earn, null, false, component);
    }

    public static ReferEarnFragment bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast narrows the inherited bind result to this type; the view tree must have been
     * inflated from fragment_refer_earn.
     */
    @Deprecated
    public static ReferEarnFragment bind(@NonNull View view, @Nullable Object component) {
        return (ReferEarnFragment)bind(component, view, R.layout.fragment_refer_earn);
    }
}
