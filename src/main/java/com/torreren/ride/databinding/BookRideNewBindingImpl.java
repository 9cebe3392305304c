/*
 * Wires one click handler onto the clickable views of a ride booking screen through Android data
 * binding. The static table gives each id-only view its slot in the view array that mapBindings
 * fills. The private constructor hands those slots to the superclass fields, clears the binding
 * tags and schedules a first bind. setHandler or setVariable stores the handler and sets a dirty
 * bit. executeBindings later reads and clears the bits under the object's lock and, when a change
 * is pending, installs one reused forwarding listener (or null) on each clickable view;
 * mDirtyFlags is the state the setters and the binding pass share.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreren.ride.R;

/**
 * Concrete binding for the booking layout; it registers no observable fields, so only the handler
 * variable or a full invalidation can lead to a rebind.
 */
public class BookRideNewBindingImpl extends BookRideNewBinding {

    /**
     * No included layout carries its own binding, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id that has no binding expression to its slot in the bindings array;
     * slots 23 to 110 are assigned here, and the lower slots are filled from the layout's binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.toolbarHome goes to slot 23, the first id-only slot, and
        // R.id.circleprogressbar below goes to slot 110, the last of the 111.
        sViewsWithIds.put(R.id.toolbarHome, 23);
        sViewsWithIds.put(R.id.tvHome, 24);
        sViewsWithIds.put(R.id.topshareprivate, 25);
        sViewsWithIds.put(R.id.share_toggle, 26);
        sViewsWithIds.put(R.id.linSelcetShared, 27);
        sViewsWithIds.put(R.id.linShareSelcTab, 28);
        sViewsWithIds.put(R.id.linSelcetPrivate, 29);
        sViewsWithIds.put(R.id.linPrivateSelcTab, 30);
        sViewsWithIds.put(R.id.linPriceing, 31);
        sViewsWithIds.put(R.id.tvSharedPrice, 32);
        sViewsWithIds.put(R.id.tvPrivatePrice, 33);
        sViewsWithIds.put(R.id.layoutMain, 34);
        sViewsWithIds.put(R.id.tv_labeltop, 35);
        sViewsWithIds.put(R.id.ivtimeimage, 36);
        sViewsWithIds.put(R.id.layoutSharePrivate, 37);
        sViewsWithIds.put(R.id.layoutshared, 38);
        sViewsWithIds.put(R.id.pickUpMarker, 39);
        sViewsWithIds.put(R.id.tvCurrentLocation, 40);
        sViewsWithIds.put(R.id.ivPickupLine, 41);
        sViewsWithIds.put(R.id.tvPickupWalk, 42);
        sViewsWithIds.put(R.id.ivPicupLoc, 43);
        sViewsWithIds.put(R.id.tvPickupLocation, 44);
        sViewsWithIds.put(R.id.ivRideLine, 45);
        sViewsWithIds.put(R.id.tvRideDistance, 46);
        sViewsWithIds.put(R.id.ivDistLoc, 47);
        sViewsWithIds.put(R.id.mrDest, 48);
        sViewsWithIds.put(R.id.tvDestinationLocation, 49);
        sViewsWithIds.put(R.id.ivDestLine, 50);
        sViewsWithIds.put(R.id.tvDropWalk, 51);
        sViewsWithIds.put(R.id.dropMarker, 52);
        sViewsWithIds.put(R.id.layoutDest, 53);
        sViewsWithIds.put(R.id.tvDropLocation, 54);
        sViewsWithIds.put(R.id.layoutprivate, 55);
        sViewsWithIds.put(R.id.pickUpMarkerPrivate, 56);
        sViewsWithIds.put(R.id.tvCurrentLocationPrivate, 57);
        sViewsWithIds.put(R.id.ivRideLinePrivate, 58);
        sViewsWithIds.put(R.id.tvRideDistancePrivate, 59);
        sViewsWithIds.put(R.id.dropMarkerPrivate, 60);
        sViewsWithIds.put(R.id.layoutDestinationPrivate, 61);
        sViewsWithIds.put(R.id.tvDropLocationPrivate, 62);
        sViewsWithIds.put(R.id.ivEditDestPrivate, 63);
        sViewsWithIds.put(R.id.guideline, 64);
        sViewsWithIds.put(R.id.cardViewBottomBooking, 65);
        sViewsWithIds.put(R.id.separator4w, 66);
        sViewsWithIds.put(R.id.ivCar, 67);
        sViewsWithIds.put(R.id.tvCarTime, 68);
        sViewsWithIds.put(R.id.tviewVehicleType, 69);
        sViewsWithIds.put(R.id.tvVehicleTypeFour, 70);
        sViewsWithIds.put(R.id.spinnerSeatsFour, 71);
        sViewsWithIds.put(R.id.ivMoneyFour, 72);
        sViewsWithIds.put(R.id.layoutPriceFour, 73);
        sViewsWithIds.put(R.id.tvRidePriceFour, 74);
        sViewsWithIds.put(R.id.tvRealPriceFour, 75);
        sViewsWithIds.put(R.id.separator3w, 76);
        sViewsWithIds.put(R.id.ivautorickshaw, 77);
        sViewsWithIds.put(R.id.tvAutoTime, 78);
        sViewsWithIds.put(R.id.tvVehicleType, 79);
        sViewsWithIds.put(R.id.tvVehicleTypeThree, 80);
        sViewsWithIds.put(R.id.spinnerSeats, 81);
        sViewsWithIds.put(R.id.ivMoney, 82);
        sViewsWithIds.put(R.id.layoutPriceThree, 83);
        sViewsWithIds.put(R.id.tvRidePrice, 84);
        sViewsWithIds.put(R.id.tvRealPrice, 85);
        sViewsWithIds.put(R.id.separator2w, 86);
        sViewsWithIds.put(R.id.ivTwoWheeler, 87);
        sViewsWithIds.put(R.id.tvScooterTime, 88);
        sViewsWithIds.put(R.id.textViewVehicleType, 89);
        sViewsWithIds.put(R.id.iviewMoney, 90);
        sViewsWithIds.put(R.id.layoutPrice, 91);
        sViewsWithIds.put(R.id.tviewRidePrice, 92);
        sViewsWithIds.put(R.id.tvScooterRealPrice, 93);
        sViewsWithIds.put(R.id.tvPayOption, 94);
        sViewsWithIds.put(R.id.tvBookNow, 95);
        sViewsWithIds.put(R.id.progress, 96);
        sViewsWithIds.put(R.id.progressbars, 97);
        sViewsWithIds.put(R.id.cvParent, 98);
        sViewsWithIds.put(R.id.ivClose, 99);
        sViewsWithIds.put(R.id.tv_take_screen_shot, 100);
        sViewsWithIds.put(R.id.toolbarprofile, 101);
        sViewsWithIds.put(R.id.txtHeading, 102);
        sViewsWithIds.put(R.id.tilYourName, 103);
        sViewsWithIds.put(R.id.etYourName, 104);
        sViewsWithIds.put(R.id.spinner1, 105);
        sViewsWithIds.put(R.id.tilReferal, 106);
        sViewsWithIds.put(R.id.etYourReferal, 107);
        sViewsWithIds.put(R.id.txtoptional, 108);
        sViewsWithIds.put(R.id.bac_dims_layout_progress, 109);
        sViewsWithIds.put(R.id.circleprogressbar, 110);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView16;
    // listeners
    @Nullable
    private com.torreren.ride.databinding.BookRideNewBindingImpl.OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    /**
     * Collects every view of root into a 111-slot array, indices 0 to 110, matching the highest
     * slot in sViewsWithIds, then delegates to the private constructor.
     */
    public BookRideNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 111, sIncludes, sViewsWithIds));
    }
    private BookRideNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type at that slot in the layout, and the order must
        // match the superclass constructor's parameters; a wrong type throws ClassCastException
        // while binding, and a wrong order puts a view in the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[109]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[110]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[98]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[60]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[104]
            , (com.google.android.material.textfield.TextInputEditText) bindings[107]
            , (androidx.constraintlayout.widget.Guideline) bindings[64]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[67]
            , (android.view.View) bindings[50]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[63]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[99]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[82]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[72]
            , (android.view.View) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[58]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[87]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[77]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[90]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[91]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[73]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[83]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[56]
            , (android.widget.ProgressBar) bindings[96]
            , (android.widget.RelativeLayout) bindings[97]
            , (android.view.View) bindings[86]
            , (android.view.View) bindings[76]
            , (android.view.View) bindings[66]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.Spinner) bindings[105]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[81]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[71]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[89]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[106]
            , (com.google.android.material.textfield.TextInputLayout) bindings[103]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[101]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[78]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[95]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[68]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[100]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[94]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[85]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[75]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[84]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[74]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[93]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[88]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[79]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[80]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[92]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the binding markers that mapBindings used to locate these views, so they are not
        // left holding tag values.
        this.bacDimLayout.setTag(null);
        this.btnProceed.setTag(null);
        this.buttonSubmit.setTag(null);
        this.constraintLayout2.setTag(null);
        this.container.setTag(null);
        this.etGender.setTag(null);
        this.ivBack.setTag(null);
        this.ivEditDestShare.setTag(null);
        this.ivEditDestShare2.setTag(null);
        this.ivHelp.setTag(null);
        this.ivHome.setTag(null);
        this.ivInfoPrice.setTag(null);
        this.ivInfoPriceFour.setTag(null);
        this.iviewInfoPrice.setTag(null);
        this.layoutFourWheeler.setTag(null);
        this.layoutThreeWheeler.setTag(null);
        this.layoutTwoWheeler.setTag(null);
        this.linPrivateNonSelcTab.setTag(null);
        this.linShareNonSelcTab.setTag(null);
        // Slot 16 is not passed to the superclass, so this CardView is kept in a private field
        // here, where it only receives the click listener.
        this.mboundView16 = (androidx.cardview.widget.CardView) bindings[16];
        this.mboundView16.setTag(null);
        this.tilGender.setTag(null);
        this.tvPaymentType.setTag(null);
        this.txtreferal.setTag(null);
        // Records this binding on the root view so the library can find the binding from the view
        // later.
        setRootTag(root);
        // Sets the full-invalidation bit and requests a bind, so the first pass installs listeners
        // for the current handler, which is still null here.
        invalidateAll();
    }

    /**
     * Also reached from the constructor; after it runs, the flags hold exactly 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 0x2 alone is enough, because executeBindings
                // treats either bit of mask 0x3 as a reason to rebind the listeners.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    /**
     * Returns true from a setter or invalidateAll until the next executeBindings clears the flags.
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
     * Accepts only variable id 1, the same id setHandler announces through notifyPropertyChanged;
     * any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // A value for id 1 that is not an OnClickListener throws ClassCastException here.
            setHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler before taking the lock, then sets bit 0x1; for example, flags of 0x2
     * right after construction become 0x3.
     */
    @Override
    public void setHandler(@Nullable android.view.View.OnClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the bound variable that it changed and schedules a rebind; several
        // calls before the pass runs end in one bind that uses the latest handler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the superclass gets a local field count of 0, so
     * no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a setHandler arriving during this pass
        // sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mHandler once, so every view below gets a listener built from the same value.
        android.view.View.OnClickListener handler = mHandler;
        com.torreren.ride.databinding.BookRideNewBindingImpl.OnClickListenerImpl handlerOnClickAndroidViewViewOnClickListener = null;

        // Runs only if bit 0x1 (handler set) or 0x2 (full invalidation) is present; with flags of
        // 0 no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            // The wrapper is created on first need and afterwards only retargeted, so all views
            // share one instance across handler changes; setValue returns the wrapper itself here
            // because handler is non-null.
            if (handler != null) {
                if (mHandlerOnClickAndroidViewViewOnClickListener == null) {
                    mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mHandlerOnClickAndroidViewViewOnClickListener = mHandlerOnClickAndroidViewViewOnClickListener.setValue(handler);
                } else {
                    mHandlerOnClickAndroidViewViewOnClickListener.setValue(handler);
                }
                handlerOnClickAndroidViewViewOnClickListener = mHandlerOnClickAndroidViewViewOnClickListener;
            }
            // If handler is null the local stays null, so each view below loses its click listener
            // instead of keeping the old one; the root container gets no listener at all.
            this.bacDimLayout.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.btnProceed.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.buttonSubmit.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.constraintLayout2.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.etGender.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.ivEditDestShare.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.ivEditDestShare2.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.ivHelp.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.ivHome.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.ivInfoPrice.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.ivInfoPriceFour.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.iviewInfoPrice.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.layoutFourWheeler.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.layoutThreeWheeler.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.layoutTwoWheeler.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.linPrivateNonSelcTab.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.linShareNonSelcTab.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.mboundView16.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.tilGender.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.tvPaymentType.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.txtreferal.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Current target of the forwarding listener; onClick calls it directly.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns null instead of the wrapper when given null, so a caller can use the result
         * directly as a listener and end up with none.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view through unchanged, so the single handler receives clicks from
         * all the views wired above.
         */
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
