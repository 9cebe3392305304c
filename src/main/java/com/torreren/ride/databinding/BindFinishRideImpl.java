/*
 * Connects 11 views of one inflated layout to the fields of BindFinishRide and attaches one click
 * handler to btnRateDriver. setHandler or setVariable stores the handler and sets a dirty bit, and
 * requestRebind then leads to executeBindings. That method reads and clears mDirtyFlags under the
 * object lock and puts the cached OnClickListenerImpl wrapper, or null, on the button.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.ride.R;

public class BindFinishRideImpl extends BindFinishRide  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives each view id its slot in the bindings array. Slots 0 and 1 are not listed because
        // those views are found by their tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvUserName, 2);
        sViewsWithIds.put(R.id.tvDT, 3);
        sViewsWithIds.put(R.id.tv_source, 4);
        sViewsWithIds.put(R.id.tv_destination, 5);
        sViewsWithIds.put(R.id.tilComment, 6);
        sViewsWithIds.put(R.id.etComment, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.rating, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }
    // variables
    private com.torreren.ride.databinding.BindFinishRideImpl.OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;
    // state
    private long mDirtyFlags = -1L;
    public BindFinishRideImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BindFinishRideImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 tracks no observable fields, which is why onFieldChange returns
        // false. The casts must follow the base constructor's parameter order, so slot 1 becomes
        // btnRateDriver and slot 0 becomes container.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.RatingBar) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.btnRateDriver.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass sets the button's listener even if
        // setHandler is never called; in that case it sets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x2 alone already passes the 0x3 checks in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // Id 1 is the handler, the same id sent to notifyPropertyChanged; any other id returns
        // false.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a setHandler call that lands mid-pass sets
            // its bit again. That forces another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handler = mHandler;
        com.torreren.ride.databinding.BindFinishRideImpl.OnClickListenerImpl handlerOnClickAndroidViewViewOnClickListener = null;

        // Example: after setHandler(h) the flags are 0x1, 0x1 & 0x3 is nonzero and h is not null.
        // The wrapper is created once, pointed at h and reused on later passes.
        if ((dirtyFlags & 0x3L) != 0
                && handler != null) {
                    // read handler::onClick
                handlerOnClickAndroidViewViewOnClickListener = ((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new com.torreren.ride.databinding.BindFinishRideImpl.OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler the local stays null, so setOnClickListener(null) removes any
            // earlier listener.
            this.btnRateDriver.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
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
            // value is non-null whenever this wrapper is attached, because setValue returns null
            // for null and is only called with a non-null handler.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
