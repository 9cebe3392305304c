/*
 * Builds a BindLoginFragment from 15 views found in the inflated hierarchy and sends one click
 * handler to both btnSubmit and txtTermsAndCondtition. Slots 0 to 2 of the bindings array come
 * from view tags and slots 3 to 14 from sViewsWithIds. After the base constructor stores them, the
 * tags are cleared and invalidateAll schedules the first pass. Later setHandler calls set bit 0x1
 * and request a rebind, and executeBindings, under the same lock, takes and clears the flags
 * before wiring the cached wrapper or null onto both views.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.ride.R;

public class BindLoginFragmentImpl extends BindLoginFragment  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids belong to views with no binding expressions; their slot numbers pick the
        // matching casts passed to super.
        sViewsWithIds.put(R.id.layoutTop, 3);
        sViewsWithIds.put(R.id.localIvBanner, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.localIvLogo, 6);
        sViewsWithIds.put(R.id.ivAssist, 7);
        sViewsWithIds.put(R.id.curveView, 8);
        sViewsWithIds.put(R.id.ivMobileIcon, 9);
        sViewsWithIds.put(R.id.tvCode, 10);
        sViewsWithIds.put(R.id.etMobile, 11);
        sViewsWithIds.put(R.id.linBottom, 12);
        sViewsWithIds.put(R.id.loaderImage, 13);
        sViewsWithIds.put(R.id.progress, 14);
    }
    // variables
    private com.torreren.ride.databinding.BindLoginFragmentImpl.OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;
    // state
    private long mDirtyFlags = -1L;
    public BindLoginFragmentImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BindLoginFragmentImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is txtTermsAndCondtition and slot 2 is btnSubmit, the two views that get the
        // listener; slot 0 is container.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings used these tags to find slots 0 to 2; clearing them leaves the tags free for
        // other use.
        this.btnSubmit.setTag(null);
        this.container.setTag(null);
        this.txtTermsAndCondtition.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A flag stays set from the constructor until the first pass runs, and from each
            // setHandler call until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The value is cast unchecked, so passing a non-listener for id 1 throws
        // ClassCastException; other ids return false.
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
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1 before scheduling the rebind that updates the views.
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
            // Clearing here, not after the views are set, means a handler change during this pass
            // is kept for a later pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handler = mHandler;
        com.torreren.ride.databinding.BindLoginFragmentImpl.OnClickListenerImpl handlerOnClickAndroidViewViewOnClickListener = null;

        // Example: a first pass with no handler sees flags 0x2, skips this block and leaves both
        // views without a listener. setHandler(h) then gives 0x1 and attaches the wrapper to both.
        if ((dirtyFlags & 0x3L) != 0
                && handler != null) {
            // read handler::onClick
            handlerOnClickAndroidViewViewOnClickListener = ((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSubmit.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.txtTermsAndCondtition.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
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
            // Forwards the clicked view unchanged, so the handler can tell btnSubmit from
            // txtTermsAndCondtition.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
