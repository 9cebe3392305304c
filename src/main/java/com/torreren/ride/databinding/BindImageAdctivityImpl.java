/*
 * Fills the BindImageAdctivity fields from the inflated hierarchy and routes one click handler to
 * btnOk, ivBack and ivImage. The constructor collects 7 views into a bindings array, keeps slot 0,
 * the root RelativeLayout, in the private mboundView0, and requests a first pass. setHandler sets
 * bit 0x1 and requests a rebind. executeBindings then clears the flags under the lock and gives
 * all three views the same cached wrapper, or null when no handler is set.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.ride.R;

public class BindImageAdctivityImpl extends BindImageAdctivity  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 are found by id. Slots 0 to 3 are absent here and come from view tags,
        // which the constructor clears.
        sViewsWithIds.put(R.id.mainLayoutSplash, 4);
        sViewsWithIds.put(R.id.webView, 5);
        sViewsWithIds.put(R.id.progressBarReportType, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private com.torreren.ride.databinding.BindImageAdctivityImpl.OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;
    // state
    private long mDirtyFlags = -1L;
    public BindImageAdctivityImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, one more than the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BindImageAdctivityImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.webkit.WebView) bindings[5]
            );
        this.btnOk.setTag(null);
        this.ivBack.setTag(null);
        this.ivImage.setTag(null);
        // The root layout has no field in the base class, so it is kept here to have its tag
        // cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // With mDirtyFlags at 0x2 after this call, the first pass sets or clears the three
        // listeners even when no handler exists yet.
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
            // True while any bit is set; no child bindings or observable fields add other pending
            // work.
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

    @Override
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
        // Nothing is observed, since the constructor passed a localFieldCount of 0.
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
        com.torreren.ride.databinding.BindImageAdctivityImpl.OnClickListenerImpl handlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0
                && handler != null) {
            // read handler::onClick
            handlerOnClickAndroidViewViewOnClickListener = ((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views share one listener instance. The handler receives the clicked view
            // and must tell them apart itself, for example by comparing it with btnOk.
            this.btnOk.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.ivImage.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // A null result lets executeBindings hand null straight to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
