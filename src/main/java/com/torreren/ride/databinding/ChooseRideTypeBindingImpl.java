/*
 * Connects the two option rows of the ride-type layout to one click handler. A 12-slot array is
 * built from the view tags and from the id table, whose slots run 3 to 11. The private constructor
 * casts the slots into the parent's fields, clears the tags on the three tagged views and marks
 * everything dirty. setHandler and invalidateAll set bits in mDirtyFlags under synchronized(this).
 * executeBindings takes and clears those bits, then attaches a shared wrapper listener to
 * linprivate and linshare, or null when no handler is set.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.ride.R;

public class ChooseRideTypeBindingImpl extends ChooseRideTypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    private com.torreren.ride.databinding.ChooseRideTypeBindingImpl.OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerScrollview, 3);
        sViewsWithIds.put(R.id.txtshare1, 4);
        sViewsWithIds.put(R.id.txtshare2, 5);
        sViewsWithIds.put(R.id.imageshare, 6);
        sViewsWithIds.put(R.id.txtshare3, 7);
        sViewsWithIds.put(R.id.txtprivate1, 8);
        sViewsWithIds.put(R.id.txtprivate2, 9);
        sViewsWithIds.put(R.id.imageprivate, 10);
        sViewsWithIds.put(R.id.txtprivate3, 11);
    }

    public ChooseRideTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indexes 0 to 11, the highest being 11 for txtprivate3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ChooseRideTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast lines up with a parent constructor parameter: slot 2 becomes linprivate and
        // slot 1 becomes linshare. The count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // The tags were needed only to locate these three views, so they are cleared now that the
        // fields hold the views.
        this.container.setTag(null);
        this.linprivate.setTag(null);
        this.linshare.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first rebind runs whether or not a handler is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending handler bit. Because executeBindings masks with 0x3,
                // either bit still triggers a full rebind.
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
        // Id 1 is the handler. Any other id leaves the binding unchanged and makes the method
        // return false.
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
        // Property id 1 matches the id accepted by setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setHandler during this pass sets a fresh
            // bit and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener mHandler = this.mHandler;
        com.torreren.ride.databinding.ChooseRideTypeBindingImpl.OnClickListenerImpl handlerOnClickListener = null;

        // Example: if setHandler(null) leaves dirtyFlags at 0x1, this block is skipped and both
        // rows receive a null listener.
        if ((dirtyFlags & 0x3L) != 0 && mHandler != null) {
            if (mHandlerOnClickAndroidViewViewOnClickListener == null) {
                mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            handlerOnClickListener = mHandlerOnClickAndroidViewViewOnClickListener.setValue(mHandler);
        }

        // Both rows always get the same listener, so the handler has to tell them apart by the
        // View passed to onClick.
        if ((dirtyFlags & 0x3L) != 0) {
            this.linprivate.setOnClickListener(handlerOnClickListener);
            this.linshare.setOnClickListener(handlerOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever asks for a rebind.
        return false;
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // A null result makes the caller clear the rows' listeners rather than attach a
            // wrapper with nothing to delegate to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
