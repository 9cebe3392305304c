/*
 * Concrete binding for fragment_ride_book: a static table maps view ids to slots in an array that
 * mapBindings fills from the inflated tree, and the private constructor hands views from fixed
 * slots to the parent's fields. A long of dirty flags records what must be rebound: setHandler
 * sets bit 0, invalidateAll sets bit 1, and each then requests a rebind. executeBindings later
 * takes and clears the flags under the object's lock and, when either bit is set, installs one
 * shared wrapper around the handler as the click listener of ten views. Because the constructor
 * calls invalidateAll, the first pass runs even before any handler is set, installing null
 * listeners.
 */
package com.torreren.ride.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torreren.ride.R;

public class BookRideBindingImpl extends BookRideBinding  {

    /**
     * Null because mapBindings needs no included-layout information for this layout.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array; for example R.id.toolbarHome maps to
        // 11, so bindings[11] becomes toolbarHome. Slots 0 to 10 are absent here; mapBindings
        // fills them from the views' binding tags, which the constructor clears afterward.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarHome, 11);
        sViewsWithIds.put(R.id.tvHome, 12);
        sViewsWithIds.put(R.id.tvShared, 13);
        sViewsWithIds.put(R.id.tvPrivate, 14);
        sViewsWithIds.put(R.id.cardTopLocation, 15);
        sViewsWithIds.put(R.id.layoutSource, 16);
        sViewsWithIds.put(R.id.tv_labeltop, 17);
        sViewsWithIds.put(R.id.ivRedDot, 18);
        sViewsWithIds.put(R.id.pbSourceProgress, 19);
        sViewsWithIds.put(R.id.tvStation, 20);
        sViewsWithIds.put(R.id.separator, 21);
        sViewsWithIds.put(R.id.layoutDestination, 22);
        sViewsWithIds.put(R.id.tv_labelBottom, 23);
        sViewsWithIds.put(R.id.ivGreenDot, 24);
        sViewsWithIds.put(R.id.pbDestinationProgress, 25);
        sViewsWithIds.put(R.id.tvMRStop, 26);
        sViewsWithIds.put(R.id.lintabs, 27);
        sViewsWithIds.put(R.id.imgauto, 28);
        sViewsWithIds.put(R.id.imgautoColor, 29);
        sViewsWithIds.put(R.id.imgtxtauto, 30);
        sViewsWithIds.put(R.id.imgtxtautoColor, 31);
        sViewsWithIds.put(R.id.view_tabauto, 32);
        sViewsWithIds.put(R.id.imgcar, 33);
        sViewsWithIds.put(R.id.imgcarColor, 34);
        sViewsWithIds.put(R.id.imgtxtcar, 35);
        sViewsWithIds.put(R.id.imgtxtcarColor, 36);
        sViewsWithIds.put(R.id.view_tabcar, 37);
        sViewsWithIds.put(R.id.imgbike, 38);
        sViewsWithIds.put(R.id.imgbikeColor, 39);
        sViewsWithIds.put(R.id.imgtxtbike, 40);
        sViewsWithIds.put(R.id.imgtxtbikeColor, 41);
        sViewsWithIds.put(R.id.view_tabbike, 42);
        sViewsWithIds.put(R.id.cardBottomBooking, 43);
        sViewsWithIds.put(R.id.ivSeat, 44);
        sViewsWithIds.put(R.id.txtSeat, 45);
        sViewsWithIds.put(R.id.tvSeat, 46);
        sViewsWithIds.put(R.id.view_seat, 47);
        sViewsWithIds.put(R.id.ivPriceIcon, 48);
        sViewsWithIds.put(R.id.linprice, 49);
        sViewsWithIds.put(R.id.tvAmount, 50);
        sViewsWithIds.put(R.id.tvCutAmount, 51);
        sViewsWithIds.put(R.id.view_amount, 52);
        sViewsWithIds.put(R.id.ivPriceIconp, 53);
        sViewsWithIds.put(R.id.linpricep, 54);
        sViewsWithIds.put(R.id.tvAmountp, 55);
        sViewsWithIds.put(R.id.tvCutAmountp, 56);
        sViewsWithIds.put(R.id.view_amountp, 57);
        sViewsWithIds.put(R.id.view_pay_type, 58);
        sViewsWithIds.put(R.id.relyesno, 59);
        sViewsWithIds.put(R.id.progress, 60);
    }
    // variables
    private OnClickListenerImpl mHandlerListener;

    public BookRideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 61 is the array length: the highest slot used is 60 in sViewsWithIds, plus one for slot
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    private BookRideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange ignoring every change. The casts
        // follow the parent's parameter order slot by slot, for example bindings[10] to btnSubmit
        // and bindings[0], the root, to container; a wrong slot number shows up as a
        // ClassCastException or a field holding the wrong view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[43]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ProgressBar) bindings[60]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.view.View) bindings[21]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[37]
            );
        // The binding tags on the tagged views are no longer needed once the array is built, so
        // they are cleared; setRootTag then tags the root so this binding can be found again from
        // the view.
        this.btnSubmit.setTag(null);
        this.checkboxBook.setTag(null);
        this.container.setTag(null);
        this.ivHelp.setTag(null);
        this.ivHome.setTag(null);
        this.ivInfo.setTag(null);
        this.ivInfop.setTag(null);
        this.reltabauto.setTag(null);
        this.reltabbike.setTag(null);
        this.reltabcar.setTag(null);
        this.tvPayType.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the listeners are set even if setHandler is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2 rather than OR-ing it in, dropping any pending handler bit; this is harmless
        // because executeBindings tests both bits together and always reads the current mHandler.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the handler, the same id setHandler passes to notifyPropertyChanged;
        // other ids change nothing and report false. A value of the wrong type for id 1 fails the
        // cast with ClassCastException.
        if (1 == variableId) {
            setHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable android.view.View.OnClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The flag is set under the lock so it cannot interleave with executeBindings reading
            // and clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding first, then schedules executeBindings, which
        // applies the new listener to the views later, not within this call.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock; a setHandler call made after this point sets
        // a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handler = mHandler;
        OnClickListenerImpl handlerAndroidViewViewOnClickListener = null;

        // 0x3 covers both the handler bit and the invalidate bit; after the constructor the flags
        // are 0x2, and after a later setHandler they are 0x1, so both cases reach the listener
        // wiring.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the local listener stays null, so the loop below removes the
                // click listeners; otherwise the reused wrapper is pointed at the new handler and
                // returned.
                if (handler != null) {
                    // read handler::onClick
                    handlerAndroidViewViewOnClickListener = (((mHandlerListener == null) ? (mHandlerListener = new OnClickListenerImpl()) : mHandlerListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All ten views share one listener, so the handler must tell them apart by the View
            // passed to onClick.
            this.btnSubmit.setOnClickListener(handlerAndroidViewViewOnClickListener);
            this.checkboxBook.setOnClickListener(handlerAndroidViewViewOnClickListener);
            this.ivHelp.setOnClickListener(handlerAndroidViewViewOnClickListener);
            this.ivHome.setOnClickListener(handlerAndroidViewViewOnClickListener);
            this.ivInfo.setOnClickListener(handlerAndroidViewViewOnClickListener);
            this.ivInfop.setOnClickListener(handlerAndroidViewViewOnClickListener);
            this.reltabauto.setOnClickListener(handlerAndroidViewViewOnClickListener);
            this.reltabbike.setOnClickListener(handlerAndroidViewViewOnClickListener);
            this.reltabcar.setOnClickListener(handlerAndroidViewViewOnClickListener);
            this.tvPayType.setOnClickListener(handlerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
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
