/*
 * Implements FragmentHomeBinding by collecting the fragment_ride_home views into a 62-slot array,
 * handing the typed views to the base constructor, and attaching one click wrapper around mHandler
 * to 18 views. Changes are tracked in mDirtyFlags: setHandler sets bit 0x1 and invalidateAll sets
 * bit 0x2. executeBindings takes and clears the bits under the object lock before touching any
 * view. Either bit leads to the same work, so every pass re-sets the listener on all 18 views. The
 * constructor ends with invalidateAll, so a first pass is requested even if no handler is ever
 * set; that pass gives those views null listeners.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.ride.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Null, so mapBindings resolves no included layouts for this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This table maps view ids to slots in the bindings array. Slots 0 to 18 are not listed
        // here, because the constructor reads them as the views that take a listener. Every index
        // must stay below the slot count of 62.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must agree with the bindings indexes the private constructor reads.
        // For example, toolbarHome goes to slot 19, and the constructor casts bindings[19] to
        // RelativeLayout for the toolbarHome parameter.
        sViewsWithIds.put(R.id.toolbarHome, 19);
        sViewsWithIds.put(R.id.tvHome, 20);
        sViewsWithIds.put(R.id.layoutSource, 21);
        sViewsWithIds.put(R.id.tv_labeltop, 22);
        sViewsWithIds.put(R.id.ivRedDot, 23);
        sViewsWithIds.put(R.id.pbSourceProgress, 24);
        sViewsWithIds.put(R.id.sptxtSource, 25);
        sViewsWithIds.put(R.id.separator, 26);
        sViewsWithIds.put(R.id.layoutDestination, 27);
        sViewsWithIds.put(R.id.tv_labelBottom, 28);
        sViewsWithIds.put(R.id.ivGreenDot, 29);
        sViewsWithIds.put(R.id.pbDestinationProgress, 30);
        sViewsWithIds.put(R.id.sptxtDestination, 31);
        sViewsWithIds.put(R.id.find_landmark_container, 32);
        sViewsWithIds.put(R.id.img_comingsoon, 33);
        sViewsWithIds.put(R.id.tvTitle, 34);
        sViewsWithIds.put(R.id.tv_subtext, 35);
        sViewsWithIds.put(R.id.lay_button, 36);
        sViewsWithIds.put(R.id.find_Gps_container, 37);
        sViewsWithIds.put(R.id.img_comingUnable, 38);
        sViewsWithIds.put(R.id.tvTitleUnable, 39);
        sViewsWithIds.put(R.id.tv_subtextUnable, 40);
        sViewsWithIds.put(R.id.naigation_container, 41);
        sViewsWithIds.put(R.id.img_navigation, 42);
        sViewsWithIds.put(R.id.tvTitleNavigation, 43);
        sViewsWithIds.put(R.id.tv_subtextNaigation, 44);
        sViewsWithIds.put(R.id.lay_buttonNavigation, 45);
        sViewsWithIds.put(R.id.bac_dim_layout, 46);
        sViewsWithIds.put(R.id.toolbarprofile, 47);
        sViewsWithIds.put(R.id.txtHeading, 48);
        sViewsWithIds.put(R.id.tilYourName, 49);
        sViewsWithIds.put(R.id.etYourName, 50);
        sViewsWithIds.put(R.id.spinner1, 51);
        sViewsWithIds.put(R.id.tilReferal, 52);
        sViewsWithIds.put(R.id.etYourReferal, 53);
        sViewsWithIds.put(R.id.txtoptional, 54);
        sViewsWithIds.put(R.id.progress, 55);
        sViewsWithIds.put(R.id.sourceid, 56);
        sViewsWithIds.put(R.id.destinationid, 57);
        sViewsWithIds.put(R.id.searchview, 58);
        sViewsWithIds.put(R.id.imgViewCancel, 59);
        sViewsWithIds.put(R.id.llNoDrivers, 60);
        sViewsWithIds.put(R.id.showMap, 61);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView13;
    // listeners
    @Nullable
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    /**
     * The rest of construction reads only from the array mapBindings returns; a slot with no
     * matching view comes back null and is passed on as such.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 62 is the size of the bindings array, covering slots 0 through 61. It must exceed the
        // highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 means no observable objects are tracked. Slots are passed in the
     * base constructor's parameter order, starting with bacDimLayout from slot 46 and btnBack from
     * slot 7. A cast throws ClassCastException if the layout puts a different view type in a slot.
     */
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[46]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[57]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[50]
            , (com.google.android.material.textfield.TextInputEditText) bindings[53]
            , (android.widget.RelativeLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[59]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.ProgressBar) bindings[55]
            , (androidx.appcompat.widget.SearchView) bindings[58]
            , (android.view.View) bindings[26]
            , (androidx.appcompat.widget.AppCompatButton) bindings[61]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[56]
            , (android.widget.Spinner) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[52]
            , (com.google.android.material.textfield.TextInputLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tags of the slot 0 to 18 views, which mapBindings has already placed; views
        // found through sViewsWithIds keep whatever tag they have.
        this.btnBack.setTag(null);
        this.btnBackUnable.setTag(null);
        this.btnDropNavigation.setTag(null);
        this.btnLocation.setTag(null);
        this.btnPickupNavigation.setTag(null);
        this.btnProceed.setTag(null);
        this.btnSubmit.setTag(null);
        this.cardTopLocation.setTag(null);
        this.constraintLayout2.setTag(null);
        this.etGender.setTag(null);
        this.imgNavigationClose.setTag(null);
        this.ivHelp.setTag(null);
        this.ivHome.setTag(null);
        // Slot 13 has no field in FragmentHomeBinding, so this CardView is kept privately, yet it
        // still receives the click wrapper in executeBindings.
        this.mboundView13 = (androidx.cardview.widget.CardView) bindings[13];
        this.mboundView13.setTag(null);
        this.mcontainer.setTag(null);
        this.tilGender.setTag(null);
        this.tvPrivate.setTag(null);
        this.tvShared.setTag(null);
        this.txtreferal.setTag(null);
        // Marks the root with this binding so DataBindingUtil can return this instance for that
        // view later.
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones; invalidateAll
        // replaces that with 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called after the lock is released, so the lock is held only while the flags change.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setHandler or invalidateAll, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the handler, the same id setHandler passes to notifyPropertyChanged. Any other
        // id is ignored and reported as false. A value that is not a View.OnClickListener fails
        // the cast.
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
        // The field is written before the locked flag update, so a pass that later reads bit 0x1
        // under the same lock also sees this handler.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers hear of the change at once, while the views get it only when the
        // requested pass runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing whose change could mark a binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setHandler arriving during
            // this pass sets a fresh bit and requests another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every view below gets a wrapper built from this same value.
        android.view.View.OnClickListener Handler = mHandler;
        OnClickListenerImpl datamHandlerOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits. After setHandler alone, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so
        // the block runs. After construction it is 0x2, and 0x2 & 0x3 is 2, so it also runs, with
        // the handler possibly still null.
        if ((dirtyFlags & 0x3L) != 0) {

                    // Handler != null
                    boolean HandlerJavaLangObjectNull = false;

                    HandlerJavaLangObjectNull = (Handler) != (null);
                    // With a null handler the local stays null, so each view below receives a null
                    // listener rather than a wrapper.
                    if (HandlerJavaLangObjectNull) {
                        // the wrapper is created once and reused on later rebinds
                        if (mHandlerOnClickAndroidViewViewOnClickListener == null) {
                            mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns the wrapper itself because Handler is non-null here.
                        // Views already holding this wrapper forward to the new handler as soon as
                        // setValue runs.
                        datamHandlerOnClickAndroidViewViewOnClickListener = mHandlerOnClickAndroidViewViewOnClickListener.setValue(Handler);
                    }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All 18 views share one wrapper, so the handler can tell them apart only by the View
            // passed to onClick.
            this.btnBack.setOnClickListener(datamHandlerOnClickAndroidViewViewOnClickListener);
            this.btnBackUnable.setOnClickListener(datamHandlerOnClickAndroidViewViewOnClickListener);
            this.btnDropNavigation.setOnClickListener(datamHandlerOnClickAndroidViewViewOnClickListener);
            this.btnLocation.setOnClickListener(datamHandlerOnClickAndroidViewViewOnClickListener);
            this.btnPickupNavigation.setOnClickListener(datamHandlerOnClickAndroidViewViewOnClickListener);
            this.btnProceed.setOnClickListener(datamHandlerOnClickAndroidViewViewOnClickListener);
            this.btnSubmit.setOnClickListener(datamHandlerOnClickAndroidViewViewOnClickListener);
            this.cardTopLocation.setOnClickListener(datamHandlerOnClickAndroidViewViewOnClickListener);
            this.constraintLayout2.setOnClickListener(datamHandlerOnClickAndroidViewViewOnClickListener);
            this.etGender.setOnClickListener(datamHandlerOnClickAndroidViewViewOnClickListener);
            this.imgNavigationClose.setOnClickListener(datamHandlerOnClickAndroidViewViewOnClickListener);
            this.ivHelp.setOnClickListener(datamHandlerOnClickAndroidViewViewOnClickListener);
            this.ivHome.setOnClickListener(datamHandlerOnClickAndroidViewViewOnClickListener);
            this.mboundView13.setOnClickListener(datamHandlerOnClickAndroidViewViewOnClickListener);
            this.tilGender.setOnClickListener(datamHandlerOnClickAndroidViewViewOnClickListener);
            this.tvPrivate.setOnClickListener(datamHandlerOnClickAndroidViewViewOnClickListener);
            this.tvShared.setOnClickListener(datamHandlerOnClickAndroidViewViewOnClickListener);
            this.txtreferal.setOnClickListener(datamHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The listener that clicks are forwarded to; each setValue call replaces it in place.
         */
        private android.view.View.OnClickListener value;
        /**
         * Stores the value even when it is null, but returns null in that case so callers attach
         * no listener.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to the current value.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
