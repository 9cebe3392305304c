/*
 * Wires the views of the choose-ride layout to one click handler. A static id table and tags on
 * the views let mapBindings collect the layout's views into a 49-slot array. The private
 * constructor casts those slots into the parent's view fields, clears the tags and marks
 * everything dirty. setHandler stores the listener and sets a dirty bit. executeBindings later
 * takes and clears the bits under the object's lock, then attaches one shared wrapper listener to
 * fifteen views, or null when no handler is set. mDirtyFlags is the state shared by the setter and
 * the rebind pass, and every access to it holds synchronized(this).
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.ride.R;

public class ChooseRideBindingImpl extends ChooseRideBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has nothing extra to
     * inflate or bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot numbers in the bindings array. Slots 16 to 48 are filled by id here,
     * while slots 0 to 15 are the views mapBindings finds through their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Created lazily on the first rebind that has a non-null handler, then reused, so each later
     * handler change only swaps the delegate inside this one wrapper.
     */
    @Nullable
    private com.torreren.ride.databinding.ChooseRideBindingImpl.OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Each put pairs a view id with a fixed slot, and the private constructor reads those same
        // slot numbers, so a slot changed here must also be changed in the cast list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarHome, 16);
        sViewsWithIds.put(R.id.tvHome, 17);
        sViewsWithIds.put(R.id.reldroppickup, 18);
        sViewsWithIds.put(R.id.cvPickup, 19);
        sViewsWithIds.put(R.id.cvDestination, 20);
        sViewsWithIds.put(R.id.reldot, 21);
        sViewsWithIds.put(R.id.pickupdot, 22);
        sViewsWithIds.put(R.id.pickupdestline, 23);
        sViewsWithIds.put(R.id.destdot, 24);
        sViewsWithIds.put(R.id.cardBottomBooking, 25);
        sViewsWithIds.put(R.id.img_choose, 26);
        sViewsWithIds.put(R.id.edt_timer, 27);
        sViewsWithIds.put(R.id.bottomlin, 28);
        sViewsWithIds.put(R.id.progress, 29);
        sViewsWithIds.put(R.id.cvParent, 30);
        sViewsWithIds.put(R.id.rltCancelRide, 31);
        sViewsWithIds.put(R.id.rltProgress, 32);
        sViewsWithIds.put(R.id.cardRetryBooking, 33);
        sViewsWithIds.put(R.id.edt_attemptleft, 34);
        sViewsWithIds.put(R.id.edt_timerNo, 35);
        sViewsWithIds.put(R.id.linBottom, 36);
        sViewsWithIds.put(R.id.progressCancelRide, 37);
        sViewsWithIds.put(R.id.bottom_msg_rideCAncel, 38);
        sViewsWithIds.put(R.id.img_comingsoonPost, 39);
        sViewsWithIds.put(R.id.tv_subTitlemsg, 40);
        sViewsWithIds.put(R.id.tv_Msg, 41);
        sViewsWithIds.put(R.id.lay_buttonPost, 42);
        sViewsWithIds.put(R.id.btnBackPost, 43);
        sViewsWithIds.put(R.id.bottom_permissionview, 44);
        sViewsWithIds.put(R.id.img_comingsoonPermission, 45);
        sViewsWithIds.put(R.id.tv_Permissionmsg, 46);
        sViewsWithIds.put(R.id.tv_MsgPermission, 47);
        sViewsWithIds.put(R.id.lay_buttonPermission, 48);
    }

    /**
     * 49 is the slot count: the highest slot used, 48, plus one. It must grow if a slot above 48
     * is added to the id table.
     */
    public ChooseRideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slots and casts each one to the view type the parent constructor expects
     * in that argument position. A cast that does not match the layout's view type throws
     * ClassCastException. The 0 passed to super is the number of observed local fields, which
     * matches onFieldChange never reporting a change.
     */
    private ChooseRideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatButton) bindings[43]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.ProgressBar) bindings[37]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // These sixteen views carried the tags used to locate them. Clearing the tags frees the
        // views' tag slot now that the binding holds them directly.
        this.btnCancelRide.setTag(null);
        this.btnFindMeDriver.setTag(null);
        this.btnOkRidecancel.setTag(null);
        this.btnRetryRide.setTag(null);
        this.btnSetting.setTag(null);
        this.btnSubmit.setTag(null);
        this.container.setTag(null);
        this.etDestination.setTag(null);
        this.etPickup.setTag(null);
        this.ivClose.setTag(null);
        this.ivHelp.setTag(null);
        this.ivHome.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvSubtitleNo.setTag(null);
        this.tvTitlENo.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding so the data binding library can later look up the
        // binding from the view.
        setRootTag(root);
        // Sets the invalidate bit so that the first rebind attaches listeners even if setHandler
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1 bit. That does no harm,
                // because executeBindings tests both bits through the mask 0x3 and rebinds
                // everything either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is waiting, including the initial -1, which has every bit set
            // before the constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it is routed to setHandler. The cast throws
        // ClassCastException if the value is not an OnClickListener.
        if (1 == variableId) {
            setHandler((android.view.View.OnClickListener) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable android.view.View.OnClickListener Handler) {
        // The field is stored before the dirty bit is raised, so a rebind triggered by that bit
        // always sees the new listener.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of bindable property 1, the same id that setVariable maps to the
        // handler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under one lock. If setHandler runs during this pass,
            // its bit lands in the cleared field and schedules another rebind rather than being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torreren.ride.databinding.ChooseRideBindingImpl.OnClickListenerImpl handlerOnClickListener = null;
        // Reads the field once, so both blocks below use the same listener even if it is replaced
        // meanwhile.
        android.view.View.OnClickListener mHandler = this.mHandler;

        // With a null handler no wrapper is made and handlerOnClickListener stays null. For
        // example, after setHandler(null) all fifteen views get a null listener, which removes
        // their click handling.
        if ((dirtyFlags & 0x3L) != 0 && mHandler != null) {
            if (mHandlerOnClickAndroidViewViewOnClickListener == null) {
                mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue hands back the wrapper itself for a non-null value, so every view shares
            // one instance.
            handlerOnClickListener = mHandlerOnClickAndroidViewViewOnClickListener.setValue(mHandler);
        }

        // The mask 0x3 covers both bits. After invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 =
        // 2, which is not 0, so the listeners are set again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCancelRide.setOnClickListener(handlerOnClickListener);
            this.btnFindMeDriver.setOnClickListener(handlerOnClickListener);
            this.btnOkRidecancel.setOnClickListener(handlerOnClickListener);
            this.btnRetryRide.setOnClickListener(handlerOnClickListener);
            this.btnSetting.setOnClickListener(handlerOnClickListener);
            this.btnSubmit.setOnClickListener(handlerOnClickListener);
            this.etDestination.setOnClickListener(handlerOnClickListener);
            this.etPickup.setOnClickListener(handlerOnClickListener);
            this.ivClose.setOnClickListener(handlerOnClickListener);
            this.ivHelp.setOnClickListener(handlerOnClickListener);
            this.ivHome.setOnClickListener(handlerOnClickListener);
            this.tvSubtitle.setOnClickListener(handlerOnClickListener);
            this.tvSubtitleNo.setOnClickListener(handlerOnClickListener);
            this.tvTitlENo.setOnClickListener(handlerOnClickListener);
            this.tvTitle.setOnClickListener(handlerOnClickListener);
        }
    }

    /**
     * With zero observed local fields there is nothing to track, so no field change ever asks for
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards clicks to whatever listener was last stored, which lets the same instance stay on
     * the views while the handler changes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null value, so callers install no listener at all. Installing the
            // wrapper would make onClick call through a null reference and throw.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Assumes setValue stored a non-null value. executeBindings attaches this wrapper only
            // in that case.
            this.value.onClick(arg0);
        }
    }
}
