/*
 * Declares the binding for fragment_auth_otp: final references to eighteen views plus one bindable
 * click handler. The views include the four input fields etOtpInput1 to etOtpInput4, tvTimer,
 * loaderImage, progress, and the text and button views that take taps. Callers obtain an instance
 * through the inflate or bind factories, each of which falls back to
 * DataBindingUtil.getDefaultComponent() and names the layout to ViewDataBinding. setHandler is
 * left abstract here; the concrete class installs the handler on the tappable views during a later
 * binding pass, so the listener is not active the moment setHandler returns.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_auth_otp: four OTP boxes, the resend countdown and its options. The
 * handler goes to the views OtpFragment.onClick tells apart.
 */
public abstract class OtpLoginFragment extends ViewDataBinding {

    /**
     * Six of these views receive the handler: TvByCall, btnSubmit, localTvByCall, localedit,
     * tvSendAgain and tvSendBysms. The others, including ivBack and the OTP fields, get no
     * listener from this binding.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView TvByCall;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSubmit;
    /**
     * container is the layout's root, and the concrete class fills it from slot 0.
     */
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etOtpInput1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etOtpInput2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etOtpInput3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etOtpInput4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView loaderImage;
    @NonNull
    public final android.widget.LinearLayout localLayoutAnswer;
    @NonNull
    public final android.widget.LinearLayout localLayoutQuestion;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView localTvByCall;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView localedit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView localnumbr;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSendAgain;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSendBysms;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTimer;
    @Bindable
    protected android.view.View.OnClickListener mHandler;

    /**
     * Parameters arrive in field declaration order, so the concrete class must line up its
     * bindings slots with this list. Several neighbours share a type, so a misordered slot still
     * compiles.
     */
    protected OtpLoginFragment(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView TvByCall
        , androidx.appcompat.widget.AppCompatButton btnSubmit
        , android.widget.LinearLayout container
        , androidx.appcompat.widget.AppCompatEditText etOtpInput1
        , androidx.appcompat.widget.AppCompatEditText etOtpInput2
        , androidx.appcompat.widget.AppCompatEditText etOtpInput3
        , androidx.appcompat.widget.AppCompatEditText etOtpInput4
        , androidx.appcompat.widget.AppCompatImageView ivBack
        , androidx.appcompat.widget.AppCompatImageView loaderImage
        , android.widget.LinearLayout localLayoutAnswer
        , android.widget.LinearLayout localLayoutQuestion
        , androidx.appcompat.widget.AppCompatTextView localTvByCall
        , androidx.appcompat.widget.AppCompatTextView localedit
        , androidx.appcompat.widget.AppCompatTextView localnumbr
        , android.widget.ProgressBar progress
        , androidx.appcompat.widget.AppCompatTextView tvSendAgain
        , androidx.appcompat.widget.AppCompatTextView tvSendBysms
        , androidx.appcompat.widget.AppCompatTextView tvTimer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.TvByCall = TvByCall;
        this.btnSubmit = btnSubmit;
        this.container = container;
        this.etOtpInput1 = etOtpInput1;
        this.etOtpInput2 = etOtpInput2;
        this.etOtpInput3 = etOtpInput3;
        this.etOtpInput4 = etOtpInput4;
        this.ivBack = ivBack;
        this.loaderImage = loaderImage;
        this.localLayoutAnswer = localLayoutAnswer;
        this.localLayoutQuestion = localLayoutQuestion;
        this.localTvByCall = localTvByCall;
        this.localedit = localedit;
        this.localnumbr = localnumbr;
        this.progress = progress;
        this.tvSendAgain = tvSendAgain;
        this.tvSendBysms = tvSendBysms;
        this.tvTimer = tvTimer;
    }
    /**
     * Implementations store the listener and schedule a rebind; passing null removes the listener
     * from all six tappable views on the next binding pass.
     */
    public abstract void setHandler(@Nullable android.view.View.OnClickListener Handler);
    @Nullable
    public android.view.View.OnClickListener getHandler() {
        return mHandler;
    }
    @NonNull
    public static OtpLoginFragment inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OtpLoginFragment inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, com.torreren.ride.R.layout.fragment_auth_otp, root, attachToRoot, component);
    }
    @NonNull
    public static OtpLoginFragment inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OtpLoginFragment inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false yields a detached hierarchy, suited to returning
        // from a fragment's onCreateView.
        return inflateInternal(inflater, com.torreren.ride.R.layout.fragment_auth_otp, null, false, component);
    }
    public static OtpLoginFragment bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OtpLoginFragment bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from fragment_auth_otp, because the layout id picks the concrete
        // class that is built.
        return (OtpLoginFragment) bind(component, view, com.torreren.ride.R.layout.fragment_auth_otp);
    }
}
