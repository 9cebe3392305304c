/*
 * Binds the activity_splash_screen layout: the constructor resolves 63 views, hands them to
 * BindSplashActivity, and the rest of the class manages one click handler. setHandler, or
 * setVariable with id 1, stores the listener, marks dirty flag 0x1 and requests a rebind.
 * executeBindings later takes and clears the flags under the object lock. When bit 0x1 or 0x2 is
 * set, it attaches the same listener to twelve views. The listener reaches the views through one
 * reusable OnClickListenerImpl, so handler changes retarget that wrapper rather than allocating
 * new ones.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.ride.R;

public class BindSplashActivityImpl extends BindSplashActivity  {

    @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
        private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
            sViewsWithIds.put(R.id.mainLayoutSplash, 13);
        sViewsWithIds.put(R.id.ivSplash, 14);
        sViewsWithIds.put(R.id.localIvLogo, 15);
        sViewsWithIds.put(R.id.progress, 16);
        sViewsWithIds.put(R.id.progressMsg, 17);
        sViewsWithIds.put(R.id.permissionView, 18);
        sViewsWithIds.put(R.id.layoutLocation, 19);
        sViewsWithIds.put(R.id.ivLocationPermission, 20);
        sViewsWithIds.put(R.id.tvlocationPermisison, 21);
        sViewsWithIds.put(R.id.tvLocDescription, 22);
        sViewsWithIds.put(R.id.linPermisisonButton, 23);
        sViewsWithIds.put(R.id.layoutNotification, 24);
        sViewsWithIds.put(R.id.ivNotificationPermission, 25);
        sViewsWithIds.put(R.id.tvNotificationPermisison, 26);
        sViewsWithIds.put(R.id.tvNotiDescription, 27);
        sViewsWithIds.put(R.id.linNotiPermisisonButton, 28);
        sViewsWithIds.put(R.id.toolbar, 29);
        sViewsWithIds.put(R.id.tvTitle, 30);
        sViewsWithIds.put(R.id.container, 31);
        sViewsWithIds.put(R.id.localTvTitle, 32);
        sViewsWithIds.put(R.id.localTvSubTitle, 33);
        sViewsWithIds.put(R.id.rel_lay_location, 34);
        sViewsWithIds.put(R.id.tv_content, 35);
        sViewsWithIds.put(R.id.locationEnabled, 36);
        sViewsWithIds.put(R.id.tv_loc_content, 37);
        sViewsWithIds.put(R.id.rel_lay_notification, 38);
        sViewsWithIds.put(R.id.tv_noti_content, 39);
        sViewsWithIds.put(R.id.notiEnabled, 40);
        sViewsWithIds.put(R.id.tv_notify_content, 41);
        sViewsWithIds.put(R.id.message, 42);
        sViewsWithIds.put(R.id.progressSplash, 43);
        sViewsWithIds.put(R.id.wifipage, 44);
        sViewsWithIds.put(R.id.txtunable, 45);
        sViewsWithIds.put(R.id.img_wifi, 46);
        sViewsWithIds.put(R.id.tvnetwork, 47);
        sViewsWithIds.put(R.id.tvdontworry, 48);
        sViewsWithIds.put(R.id.forceUpdateView, 49);
        sViewsWithIds.put(R.id.toolbar1, 50);
        sViewsWithIds.put(R.id.tvTitle1, 51);
        sViewsWithIds.put(R.id.container1, 52);
        sViewsWithIds.put(R.id.localTvTitle1, 53);
        sViewsWithIds.put(R.id.localTvSubTitle1, 54);
        sViewsWithIds.put(R.id.progressSplash1, 55);
        sViewsWithIds.put(R.id.bottom_msg_viewSpl, 56);
        sViewsWithIds.put(R.id.img_comingsoonSpl, 57);
        sViewsWithIds.put(R.id.tv_subTitleSpl, 58);
        sViewsWithIds.put(R.id.tv_MsgSpl, 59);
        sViewsWithIds.put(R.id.lay_button, 60);
        sViewsWithIds.put(R.id.btnBackSpl, 61);
        sViewsWithIds.put(R.id.btn_cancel_splash, 62);
    }
    // views
    @NonNull
        private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
        private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    public BindSplashActivityImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 63 is the slot count: the root at slot 0 plus slots 1 through 62.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private BindSplashActivityImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow BindSplashActivity's alphabetical parameter order, not slot order. For
        // example, btnLocSetting comes from slot 2 while btnLocTry comes from slot 1. A wrong
        // index here would cast the wrong view or throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.appcompat.widget.AppCompatButton) bindings[61]
            , (androidx.appcompat.widget.AppCompatButton) bindings[62]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.ScrollView) bindings[31]
            , (android.widget.ScrollView) bindings[52]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.ImageView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.ProgressBar) bindings[43]
            , (android.widget.ProgressBar) bindings[55]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            );
        // The twelve views that will receive the handler, slots 1–12, have their tags cleared once
        // mapping is done.
        this.btnLocSetting.setTag(null);
        this.btnLocTry.setTag(null);
        this.btnNotiSetting.setTag(null);
        this.btnNotiTry.setTag(null);
        this.btnReferesh.setTag(null);
        this.btnSettings.setTag(null);
        this.btnUPDATE.setTag(null);
        this.btnconnecttowifi.setTag(null);
        this.btnretryinternet.setTag(null);
        this.imgLocation.setTag(null);
        this.imgNotification.setTag(null);
        this.ivClose.setTag(null);
        // Slot 0 is the root RelativeLayout, which gets no public field in the superclass.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings applies the listener state to all twelve
        // views even before any handler is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits instead of OR-ing into them. 0x2 alone already
                // satisfies the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the handler, the same id that setHandler passes to notifyPropertyChanged. Other
        // ids return false and change nothing.
        if (1 == variableId) {
            setHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable android.view.View.OnClickListener Handler) {
        // Sets bit 0x1 so the next executeBindings re-applies the listener. It then notifies
        // observers of property 1 and schedules a rebind rather than binding immediately.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setHandler that arrives during a
        // binding pass therefore sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handler = mHandler;
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits: 0x1 from setHandler and 0x2 from invalidateAll. A new instance
        // holds 0x2, and 0x2 & 0x3 = 2. After setHandler(h), bit 0x1 is set and 0x1 & 0x3 = 1.
        // Either way the views are updated.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a handler, the wrapper is created on first use and reused afterwards, and
                // setValue points it at the handler and returns the wrapper. With a null handler,
                // the local stays null and the twelve views lose their click listeners.
                if (handler != null) {
                    // read handler::onClick
                    handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // All twelve views share one listener object, so a click on any of them reaches the same
        // handler, which receives the clicked View as its argument.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnLocSetting.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.btnLocTry.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.btnNotiSetting.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.btnNotiTry.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.btnReferesh.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.btnSettings.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.btnUPDATE.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.btnconnecttowifi.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.btnretryinternet.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.imgLocation.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.imgNotification.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.ivClose.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The current target. It is replaced on each binding pass that has a non-null handler.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null value, so the result can go straight to setOnClickListener to
         * remove a listener.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to the last handler set. executeBindings attaches the wrapper only after
            // setValue with a non-null handler.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
