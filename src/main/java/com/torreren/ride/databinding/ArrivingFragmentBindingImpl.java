/*
 * Binds the fragment_ride_arriving layout. It maps the layout's views into an array of fixed
 * slots, casts each slot to the matching field type of ArrivingFragmentBinding, and attaches one
 * shared click handler to ten views. Pending work is tracked in mDirtyFlags, a bitmask guarded by
 * synchronized(this): 0x1 marks a handler change and 0x2 marks a full invalidation. setHandler and
 * invalidateAll set bits and request a rebind. executeBindings then takes a snapshot of the flags,
 * clears them, and reapplies the listener, or null, to every handler view when either bit was set.
 * The handler is wrapped in one reused OnClickListenerImpl, so the views keep the same listener
 * object across rebinds.
 */
package com.torreren.ride.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.here.sdk.mapviewlite.MapViewLite;
import com.torreren.ride.R;

public class ArrivingFragmentBindingImpl extends ArrivingFragmentBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 11);
        sViewsWithIds.put(R.id.toolbarHome, 12);
        sViewsWithIds.put(R.id.tvHome, 13);
        sViewsWithIds.put(R.id.tvShared, 14);
        sViewsWithIds.put(R.id.tvPrivate, 15);
        sViewsWithIds.put(R.id.coordinator_main, 16);
        sViewsWithIds.put(R.id.reldroppickup, 17);
        sViewsWithIds.put(R.id.cvPickup, 18);
        sViewsWithIds.put(R.id.cvDestination, 19);
        sViewsWithIds.put(R.id.reldot, 20);
        sViewsWithIds.put(R.id.pickupdot, 21);
        sViewsWithIds.put(R.id.pickupdestline, 22);
        sViewsWithIds.put(R.id.destdot, 23);
        sViewsWithIds.put(R.id.bottomSheet, 24);
        sViewsWithIds.put(R.id.ivRectBar, 25);
        sViewsWithIds.put(R.id.tvWaitTime, 26);
        sViewsWithIds.put(R.id.layoutOtp, 27);
        sViewsWithIds.put(R.id.tvPin, 28);
        sViewsWithIds.put(R.id.tvotp1, 29);
        sViewsWithIds.put(R.id.tvotp2, 30);
        sViewsWithIds.put(R.id.tvotp3, 31);
        sViewsWithIds.put(R.id.tvotp4, 32);
        sViewsWithIds.put(R.id.tvRidesPrice, 33);
        sViewsWithIds.put(R.id.relDriverImage, 34);
        sViewsWithIds.put(R.id.ivAVehicleRide, 35);
        sViewsWithIds.put(R.id.ivDriverImaage, 36);
        sViewsWithIds.put(R.id.tvDriverName, 37);
        sViewsWithIds.put(R.id.tvDriverEvNumber, 38);
        sViewsWithIds.put(R.id.tvArrivingTime, 39);
        sViewsWithIds.put(R.id.onBoardfrag, 40);
        sViewsWithIds.put(R.id.rel_timerview, 41);
        sViewsWithIds.put(R.id.tvMessage, 42);
        sViewsWithIds.put(R.id.barTimer, 43);
        sViewsWithIds.put(R.id.textTimer, 44);
        sViewsWithIds.put(R.id.rel_cancelview, 45);
        sViewsWithIds.put(R.id.txtTitleCancel, 46);
        sViewsWithIds.put(R.id.txtmsgCancel, 47);
        sViewsWithIds.put(R.id.rel_topmsgview, 48);
        sViewsWithIds.put(R.id.txtTitle, 49);
        sViewsWithIds.put(R.id.txtmsg, 50);
        sViewsWithIds.put(R.id.txt_timer, 51);
        sViewsWithIds.put(R.id.txtmsgbottom, 52);
        sViewsWithIds.put(R.id.rel_topmsgviewreassign, 53);
        sViewsWithIds.put(R.id.txtTitlereassign, 54);
        sViewsWithIds.put(R.id.txtmsgreassign, 55);
        sViewsWithIds.put(R.id.bottom_msg_viewSpl, 56);
        sViewsWithIds.put(R.id.ic_alert_img, 57);
        sViewsWithIds.put(R.id.tv_alerttitle, 58);
        sViewsWithIds.put(R.id.tv_alertbody, 59);
        sViewsWithIds.put(R.id.lay_button, 60);
        sViewsWithIds.put(R.id.btnBackSpl, 61);
        sViewsWithIds.put(R.id.btn_cancel_splash, 62);
    }
    /**
     * Created lazily on the first executeBindings that sees a non-null handler, then reused for
     * every later rebind.
     */
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;
    /**
     * Starts at -1L, so every bit is set and hasPendingBindings reports true before the
     * constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * 63 is the size of the bindings array, covering slots 0 to 62.
     */
    public ArrivingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its field type. If a slot does not hold that view type, construction
     * fails with a ClassCastException. For example, slot 43 must be a ProgressBar because it
     * becomes barTimer.
     */
    private ArrivingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which fits
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[43]
            , (ConstraintLayout) bindings[56]
            , (LinearLayout) bindings[24]
            , (AppCompatButton) bindings[61]
            , (AppCompatButton) bindings[62]
            , (AppCompatButton) bindings[7]
            , (AppCompatImageView) bindings[9]
            , (AppCompatButton) bindings[8]
            , (AppCompatButton) bindings[10]
            , (ConstraintLayout) bindings[16]
            , (CardView) bindings[19]
            , (CardView) bindings[18]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (ImageView) bindings[57]
            , (AppCompatImageView) bindings[35]
            , (AppCompatImageView) bindings[36]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[25]
            , (AppCompatImageView) bindings[5]
            , (RelativeLayout) bindings[60]
            , (ConstraintLayout) bindings[27]
            , (MapViewLite) bindings[11]
            , (RelativeLayout) bindings[0]
            , (FrameLayout) bindings[40]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[21]
            , (RelativeLayout) bindings[45]
            , (RelativeLayout) bindings[34]
            , (RelativeLayout) bindings[41]
            , (LinearLayout) bindings[48]
            , (LinearLayout) bindings[53]
            , (RelativeLayout) bindings[20]
            , (RelativeLayout) bindings[17]
            , (AppCompatTextView) bindings[44]
            , (RelativeLayout) bindings[12]
            , (AppCompatTextView) bindings[59]
            , (AppCompatTextView) bindings[58]
            , (AppCompatTextView) bindings[39]
            , (AppCompatTextView) bindings[38]
            , (AppCompatTextView) bindings[37]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[42]
            , (AppCompatTextView) bindings[28]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[33]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[29]
            , (AppCompatTextView) bindings[30]
            , (AppCompatTextView) bindings[31]
            , (AppCompatTextView) bindings[32]
            , (Chronometer) bindings[51]
            , (TextView) bindings[49]
            , (TextView) bindings[46]
            , (TextView) bindings[54]
            , (AppCompatTextView) bindings[50]
            , (AppCompatTextView) bindings[47]
            , (AppCompatTextView) bindings[52]
            , (AppCompatTextView) bindings[55]
            );
        // After mapping, the tags on the ten handler views and on the root container are cleared.
        this.btnDrivercall.setTag(null);
        this.btnRideCancel.setTag(null);
        this.btnShareLoc.setTag(null);
        this.btnSubmitCancel.setTag(null);
        this.etDestination.setTag(null);
        this.etPickup.setTag(null);
        this.ivHelp.setTag(null);
        this.ivHome.setTag(null);
        this.ivRoute.setTag(null);
        this.mcontainer.setTag(null);
        this.tvWalking.setTag(null);
        // Links the root view to this binding, so later lookups from that view return this
        // instance.
        setRootTag(root);
        // Schedules the first full bind. Without it, views would get no listener until setHandler
        // is called.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than ORing it in, which can drop a pending 0x1. That is harmless: 0x2
     * alone passes the 0x3 test in executeBindings, so the handler is still applied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag counts as pending. The check is made under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 is the handler. Any other id returns false and changes no state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, then ORs in 0x1 so an earlier 0x2 is kept. notifyPropertyChanged(1)
     * tells observers of the bindable property before the rebind is requested.
     */
    @Override
    public void setHandler(@Nullable View.OnClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Always false, since this binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the flags and clears them under the lock. If setHandler runs during a bind, it sets a
     * fresh bit and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl handlerOnClickListener = null;
        View.OnClickListener handler = mHandler;

        // For example, after setHandler alone dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so this block
        // runs.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler, handlerOnClickListener stays null, so the views below get a
                // null listener and their previous one is removed.
                if (handler != null) {
                    // the wrapper is created once and reused for every rebind
                    OnClickListenerImpl listenerImpl = this.mHandlerOnClickAndroidViewViewOnClickListener;
                    if (listenerImpl == null) {
                        listenerImpl = new OnClickListenerImpl();
                        this.mHandlerOnClickAndroidViewViewOnClickListener = listenerImpl;
                    }
                    // setValue returns the wrapper itself for a non-null handler, so every view
                    // shares this one object.
                    handlerOnClickListener = listenerImpl.setValue(handler);
                }
        }
        // The same test as above, so listeners are rewritten only when the handler changed or
        // everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnDrivercall.setOnClickListener(handlerOnClickListener);
            this.btnRideCancel.setOnClickListener(handlerOnClickListener);
            this.btnShareLoc.setOnClickListener(handlerOnClickListener);
            this.btnSubmitCancel.setOnClickListener(handlerOnClickListener);
            this.etDestination.setOnClickListener(handlerOnClickListener);
            this.etPickup.setOnClickListener(handlerOnClickListener);
            this.ivHelp.setOnClickListener(handlerOnClickListener);
            this.ivHome.setOnClickListener(handlerOnClickListener);
            this.ivRoute.setOnClickListener(handlerOnClickListener);
            this.tvWalking.setOnClickListener(handlerOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The real handler that clicks are forwarded to. It is replaced on each rebind that has a
         * non-null handler.
         */
        private View.OnClickListener value;
        /**
         * Returns null when given null, so callers install no listener rather than a wrapper
         * around nothing.
         */
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Forwards to the stored handler. Views carry this wrapper only after setValue received a
         * non-null handler.
         */
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
