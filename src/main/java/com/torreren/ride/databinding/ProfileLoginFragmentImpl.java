/*
 * Binds fragment_auth_profile and sends the clicks of every clickable view to the one handler
 * passed to setHandler. The constructor runs mapBindings to fill a 44-slot array and hands the
 * slots to the parent's fields. It then clears the binding tags and calls invalidateAll to
 * schedule the first pass. The only state is a dirty-bit word guarded by synchronized(this):
 * setHandler and invalidateAll set bits and request a rebind, and executeBindings later snapshots
 * and clears them. That pass then attaches one shared OnClickListenerImpl to sixteen views.
 */
package com.torreren.ride.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreren.ride.R;

public class ProfileLoginFragmentImpl extends ProfileLoginFragment  {

    /**
     * There are no included layouts, so mapBindings only resolves tags and ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 17 to 43 for views reached only by id; slots 0 to 16 are filled from
     * the views' binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerScrollview, 17);
        sViewsWithIds.put(R.id.appBarLayout, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.ivHelpCommon, 20);
        sViewsWithIds.put(R.id.rel_imageview, 21);
        sViewsWithIds.put(R.id.progressImageUpload, 22);
        sViewsWithIds.put(R.id.tilFirstName, 23);
        sViewsWithIds.put(R.id.etFirstName, 24);
        sViewsWithIds.put(R.id.linMobile, 25);
        sViewsWithIds.put(R.id.tilCountryCode, 26);
        sViewsWithIds.put(R.id.etCountryCode, 27);
        sViewsWithIds.put(R.id.tilMobileNo, 28);
        sViewsWithIds.put(R.id.etMobileNo, 29);
        sViewsWithIds.put(R.id.ivYesMale, 30);
        sViewsWithIds.put(R.id.tvMale, 31);
        sViewsWithIds.put(R.id.ivYesFemale, 32);
        sViewsWithIds.put(R.id.tvFemale, 33);
        sViewsWithIds.put(R.id.ivYesNa, 34);
        sViewsWithIds.put(R.id.tvNa, 35);
        sViewsWithIds.put(R.id.spinner1, 36);
        sViewsWithIds.put(R.id.spinnerAge, 37);
        sViewsWithIds.put(R.id.tilEmail, 38);
        sViewsWithIds.put(R.id.etEmail, 39);
        sViewsWithIds.put(R.id.progress, 40);
        sViewsWithIds.put(R.id.layoutCamera, 41);
        sViewsWithIds.put(R.id.viewFinder, 42);
        sViewsWithIds.put(R.id.captureButton, 43);
    }
    /**
     * The view in slot 5, which has no public field and is kept only so executeBindings can attach
     * the handler to it.
     */
    @NonNull
    private final AppCompatTextView mboundView5;
    /**
     * Cached across rebinds, so a handler change reuses one wrapper instead of allocating a
     * listener on each pass.
     */
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    public ProfileLoginFragmentImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the slot count, since slot numbers run from 0 to 43 across the tags and the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast slot must line up with the parent constructor's parameter order; for example slot
     * 15 becomes btnSubmit and slot 0 becomes container, and a mismatch would throw
     * ClassCastException or store the wrong view.
     */
    private ProfileLoginFragmentImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[39]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.Spinner) bindings[36]
            , (android.widget.Spinner) bindings[37]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[38]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.camera.view.PreviewView) bindings[42]
            );
        // Clears the tags on the views that were found by tag once they are mapped, so View tags
        // are free for app code.
        this.btnSubmit.setTag(null);
        this.constraintLayout2.setTag(null);
        this.constraintLayoutAge.setTag(null);
        this.container.setTag(null);
        this.etAge.setTag(null);
        this.etGender.setTag(null);
        this.ivAddPic.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivBack.setTag(null);
        this.layoutBack.setTag(null);
        this.linFemale.setTag(null);
        this.linMale.setTag(null);
        this.linNa.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tilAge.setTag(null);
        this.tilGender.setTag(null);
        this.tvDelete.setTag(null);
        // Stores this binding on the root view so later bind or DataBindingUtil.getBinding calls
        // on that view find the same instance.
        setRootTag(root);
        // Schedules the first executeBindings, which attaches the current handler, possibly null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Views do not change here; the new handler reaches them only when executeBindings runs on the
     * rebind requested below. For example, flags 0 become 0x1, and the next pass reattaches the
     * listeners.
     */
    public void setHandler(@Nullable android.view.View.OnClickListener Handler) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handler = mHandler;
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        // Either the handler bit or the full-rebind bit is enough; with a null handler the local
        // stays null and each view's click listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Creates the wrapper on first use and afterwards retargets it; setValue returns the
            // wrapper itself because handler is non-null here.
            if (handler != null) {
                // read handler::onClick
                handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All sixteen views share one listener, so the handler has to tell clicks apart by the
            // View it receives.
            this.btnSubmit.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.constraintLayout2.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.constraintLayoutAge.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.etAge.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.etGender.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.ivAddPic.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.ivAvatar.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.layoutBack.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.linFemale.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.linMale.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.linNa.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.tilAge.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.tilGender.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.tvDelete.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards clicks to the listener held in value, so views keep one stable object while the
     * target changes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null value, so a caller clears the view's listener rather than
         * installing a wrapper with nothing to forward to.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;

        }
        @Override
        public void onClick(View arg0) {
            // Relies on value being non-null; executeBindings only installs the wrapper after
            // setting a non-null handler.
            this.value.onClick(arg0); 
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x2; bit
     * 0x1 marks the handler and bit 0x2 marks a full rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
