/*
 * Declares the binding contract for the activity_splash_screen layout: one public final reference
 * per exposed view, plus a bindable click handler that subclasses apply through setHandler. The
 * protected constructor receives every view already resolved and stores it unchanged. A subclass
 * such as BindSplashActivityImpl therefore has to pass the views in exactly this parameter order.
 * Callers get an instance either through the static inflate overloads, which inflate the layout,
 * or through bind, which wraps an existing view. Both routes go through ViewDataBinding, using the
 * default DataBindingComponent unless one is given.
 */
package com.torreren.ride.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.torreren.ride.R;

public abstract class BindSplashActivity extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomMsgViewSpl;
    /**
     * btnBackSpl and btnCancelSplash (slots 61 and 62 in BindSplashActivityImpl) are exposed here,
     * but no handler is attached to them by the binding. Any click behaviour for them has to be
     * set by the caller.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnBackSpl;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCancelSplash;
    /**
     * These nine buttons, from btnLocSetting through btnretryinternet, plus imgLocation,
     * imgNotification and ivClose, are the twelve views to which BindSplashActivityImpl attaches
     * the shared handler.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnLocSetting;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnLocTry;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnNotiSetting;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnNotiTry;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnReferesh;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSettings;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnUPDATE;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnconnecttowifi;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnretryinternet;
    /**
     * container and container1 are two distinct ScrollViews (slots 31 and 52), so code meant for
     * the second must use container1.
     */
    @NonNull
    public final android.widget.ScrollView container;
    @NonNull
    public final android.widget.ScrollView container1;
    @NonNull
    public final RelativeLayout forceUpdateView;
    @NonNull
    public final android.widget.ImageView imgComingsoonSpl;
    /**
     * imgLocation and imgNotification are typed as text views, not image views. Both receive the
     * click handler in the implementation.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView imgLocation;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView imgNotification;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgWifi;
    /**
     * ivClose is the only image view that receives the click handler. The other image views are
     * only exposed for direct access.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLocationPermission;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivNotificationPermission;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSplash;
    @NonNull
    public final RelativeLayout layButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutLocation;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutNotification;
    @NonNull
    public final android.widget.LinearLayout linNotiPermisisonButton;
    @NonNull
    public final android.widget.LinearLayout linPermisisonButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView localIvLogo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView localTvSubTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView localTvSubTitle1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView localTvTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView localTvTitle1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView locationEnabled;
    /**
     * mainLayoutSplash is a ConstraintLayout separate from the root. The root itself is a
     * RelativeLayout held privately by the implementation as mboundView0, and it has no field
     * here.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayoutSplash;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView message;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView notiEnabled;
    @NonNull
    public final RelativeLayout permissionView;
    /**
     * progress, progressSplash and progressSplash1 are three distinct ProgressBars (slots 16, 43
     * and 55). Showing or hiding one does not affect the others.
     */
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView progressMsg;
    @NonNull
    public final android.widget.ProgressBar progressSplash;
    @NonNull
    public final android.widget.ProgressBar progressSplash1;
    @NonNull
    public final RelativeLayout relLayLocation;
    @NonNull
    public final RelativeLayout relLayNotification;
    /**
     * toolbar and toolbar1 are RelativeLayouts, not Toolbar widgets, so only RelativeLayout
     * methods are available on them.
     */
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final RelativeLayout toolbar1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLocContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLocDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMsgSpl;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNotiContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNotiDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNotificationPermisison;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNotifyContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSubTitleSpl;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvdontworry;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvlocationPermisison;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvnetwork;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtunable;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout wifipage;
    @Bindable
    protected android.view.View.OnClickListener mHandler;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the layout
     * watches, and BindSplashActivityImpl passes 0. The view parameters follow alphabetical order
     * of field name, and each one is stored unchanged in the field of the same name.
     */
    protected BindSplashActivity(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout bottomMsgViewSpl
        , androidx.appcompat.widget.AppCompatButton btnBackSpl
        , androidx.appcompat.widget.AppCompatButton btnCancelSplash
        , androidx.appcompat.widget.AppCompatButton btnLocSetting
        , androidx.appcompat.widget.AppCompatButton btnLocTry
        , androidx.appcompat.widget.AppCompatButton btnNotiSetting
        , androidx.appcompat.widget.AppCompatButton btnNotiTry
        , androidx.appcompat.widget.AppCompatButton btnReferesh
        , androidx.appcompat.widget.AppCompatButton btnSettings
        , androidx.appcompat.widget.AppCompatButton btnUPDATE
        , androidx.appcompat.widget.AppCompatButton btnconnecttowifi
        , androidx.appcompat.widget.AppCompatButton btnretryinternet
        , android.widget.ScrollView container
        , android.widget.ScrollView container1
        , RelativeLayout forceUpdateView
        , android.widget.ImageView imgComingsoonSpl
        , androidx.appcompat.widget.AppCompatTextView imgLocation
        , androidx.appcompat.widget.AppCompatTextView imgNotification
        , androidx.appcompat.widget.AppCompatImageView imgWifi
        , androidx.appcompat.widget.AppCompatImageView ivClose
        , androidx.appcompat.widget.AppCompatImageView ivLocationPermission
        , androidx.appcompat.widget.AppCompatImageView ivNotificationPermission
        , androidx.appcompat.widget.AppCompatImageView ivSplash
        , RelativeLayout layButton
        , androidx.constraintlayout.widget.ConstraintLayout layoutLocation
        , androidx.constraintlayout.widget.ConstraintLayout layoutNotification
        , android.widget.LinearLayout linNotiPermisisonButton
        , android.widget.LinearLayout linPermisisonButton
        , androidx.appcompat.widget.AppCompatImageView localIvLogo
        , androidx.appcompat.widget.AppCompatTextView localTvSubTitle
        , androidx.appcompat.widget.AppCompatTextView localTvSubTitle1
        , androidx.appcompat.widget.AppCompatTextView localTvTitle
        , androidx.appcompat.widget.AppCompatTextView localTvTitle1
        , androidx.appcompat.widget.AppCompatImageView locationEnabled
        , androidx.constraintlayout.widget.ConstraintLayout mainLayoutSplash
        , androidx.appcompat.widget.AppCompatTextView message
        , androidx.appcompat.widget.AppCompatImageView notiEnabled
        , RelativeLayout permissionView
        , android.widget.ProgressBar progress
        , androidx.appcompat.widget.AppCompatTextView progressMsg
        , android.widget.ProgressBar progressSplash
        , android.widget.ProgressBar progressSplash1
        , RelativeLayout relLayLocation
        , RelativeLayout relLayNotification
        , RelativeLayout toolbar
        , RelativeLayout toolbar1
        , androidx.appcompat.widget.AppCompatTextView tvContent
        , androidx.appcompat.widget.AppCompatTextView tvLocContent
        , androidx.appcompat.widget.AppCompatTextView tvLocDescription
        , androidx.appcompat.widget.AppCompatTextView tvMsgSpl
        , androidx.appcompat.widget.AppCompatTextView tvNotiContent
        , androidx.appcompat.widget.AppCompatTextView tvNotiDescription
        , androidx.appcompat.widget.AppCompatTextView tvNotificationPermisison
        , androidx.appcompat.widget.AppCompatTextView tvNotifyContent
        , androidx.appcompat.widget.AppCompatTextView tvSubTitleSpl
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , androidx.appcompat.widget.AppCompatTextView tvTitle1
        , androidx.appcompat.widget.AppCompatTextView tvdontworry
        , androidx.appcompat.widget.AppCompatTextView tvlocationPermisison
        , androidx.appcompat.widget.AppCompatTextView tvnetwork
        , androidx.appcompat.widget.AppCompatTextView txtunable
        , androidx.constraintlayout.widget.ConstraintLayout wifipage
    ) {
        // ViewDataBinding keeps the component and root view. The fields below are set only after
        // this call.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomMsgViewSpl = bottomMsgViewSpl;
        this.btnBackSpl = btnBackSpl;
        this.btnCancelSplash = btnCancelSplash;
        this.btnLocSetting = btnLocSetting;
        this.btnLocTry = btnLocTry;
        this.btnNotiSetting = btnNotiSetting;
        this.btnNotiTry = btnNotiTry;
        this.btnReferesh = btnReferesh;
        this.btnSettings = btnSettings;
        this.btnUPDATE = btnUPDATE;
        this.btnconnecttowifi = btnconnecttowifi;
        this.btnretryinternet = btnretryinternet;
        this.container = container;
        this.container1 = container1;
        this.forceUpdateView = forceUpdateView;
        this.imgComingsoonSpl = imgComingsoonSpl;
        this.imgLocation = imgLocation;
        this.imgNotification = imgNotification;
        this.imgWifi = imgWifi;
        this.ivClose = ivClose;
        this.ivLocationPermission = ivLocationPermission;
        this.ivNotificationPermission = ivNotificationPermission;
        this.ivSplash = ivSplash;
        this.layButton = layButton;
        this.layoutLocation = layoutLocation;
        this.layoutNotification = layoutNotification;
        this.linNotiPermisisonButton = linNotiPermisisonButton;
        this.linPermisisonButton = linPermisisonButton;
        this.localIvLogo = localIvLogo;
        this.localTvSubTitle = localTvSubTitle;
        this.localTvSubTitle1 = localTvSubTitle1;
        this.localTvTitle = localTvTitle;
        this.localTvTitle1 = localTvTitle1;
        this.locationEnabled = locationEnabled;
        this.mainLayoutSplash = mainLayoutSplash;
        this.message = message;
        this.notiEnabled = notiEnabled;
        this.permissionView = permissionView;
        this.progress = progress;
        this.progressMsg = progressMsg;
        this.progressSplash = progressSplash;
        this.progressSplash1 = progressSplash1;
        this.relLayLocation = relLayLocation;
        this.relLayNotification = relLayNotification;
        this.toolbar = toolbar;
        this.toolbar1 = toolbar1;
        this.tvContent = tvContent;
        this.tvLocContent = tvLocContent;
        this.tvLocDescription = tvLocDescription;
        this.tvMsgSpl = tvMsgSpl;
        this.tvNotiContent = tvNotiContent;
        this.tvNotiDescription = tvNotiDescription;
        this.tvNotificationPermisison = tvNotificationPermisison;
        this.tvNotifyContent = tvNotifyContent;
        this.tvSubTitleSpl = tvSubTitleSpl;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
        this.tvdontworry = tvdontworry;
        this.tvlocationPermisison = tvlocationPermisison;
        this.tvnetwork = tvnetwork;
        this.txtunable = txtunable;
        this.wifipage = wifipage;
    }
    /**
     * BindSplashActivityImpl implements this by storing the listener, setting dirty flag 0x1,
     * notifying property 1 and requesting a rebind. The views therefore pick the listener up on
     * the next binding pass, not immediately.
     */
    public abstract void setHandler(@Nullable android.view.View.OnClickListener Handler);
    @Nullable
    public android.view.View.OnClickListener getHandler() {
        return mHandler;
    }
    @NonNull
    public static BindSplashActivity inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BindSplashActivity inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_splash_screen and returns the binding created
        // for it. The type argument assumes that layout maps to this class.
        return androidx.databinding.ViewDataBinding.<BindSplashActivity>inflateInternal(inflater, R.layout.activity_splash_screen, root, attachToRoot, component);
    }
    @NonNull
    public static BindSplashActivity inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the returned root view is detached until the caller adds
        // it somewhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BindSplashActivity inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the root view is returned unattached, with
        // no parent layout params applied.
        return androidx.databinding.ViewDataBinding.<BindSplashActivity>inflateInternal(inflater, R.layout.activity_splash_screen, null, false, component);
    }
    public static BindSplashActivity bind(@NonNull android.view.View view) {
        // Wraps a view that is already inflated instead of inflating a new one, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BindSplashActivity bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view came from activity_splash_screen.
        return (BindSplashActivity) bind(component, view, R.layout.activity_splash_screen);
    }
}
