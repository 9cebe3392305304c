/*
 * Concrete binding for the schedule web view layout that maps its tree into four slots and wires
 * the handler to the close control only. Slot 0 (the root ConstraintLayout) and slot 1 (the close
 * control) are found by binding tags, while slots 2 and 3 are found by the ids in sViewsWithIds.
 * Dirty bit 0x1 marks a handler change and 0x2 a full invalidate. executeBindings clears them
 * under the lock and reapplies the shared listener wrapper when either bit is set.
 */
package com.torreren.ride.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreren.ride.R;

public class FragmentScheduleWebviewBindingImpl extends FragmentScheduleWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-located views start at slot 2, after the two tag-located ones, which gives the 4
        // slots passed to mapBindings.
        sViewsWithIds.put(R.id.reportWebview, 2);
        sViewsWithIds.put(R.id.progressBarReportType, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private FragmentScheduleWebviewBindingImpl.OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentScheduleWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slot array into the superclass fields; slot 0 is kept here as mboundView0
     * because the superclass has no field for the root layout.
     */
    private FragmentScheduleWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.webkit.WebView) bindings[2]
            );
        // Tags of the two tag-located views are reset to null once mapping is done.
        this.closeCommonReport.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed; the 0x3 mask in executeBindings still catches it.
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
        // Only id 1, the handler, is accepted; any other id returns false.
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
        // The field is written before the dirty bit is set and the rebind requested, so the next
        // pass sees the new listener.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Example: setHandler(listener) leaves the flags at 0x1; the pass creates or reuses the
        // wrapper, setValue returns it, and closeCommonReport receives it. With a null handler,
        // the close control gets a null listener.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handler = mHandler;
        java.lang.Object handlerObj = null;
        com.torreren.ride.databinding.FragmentScheduleWebviewBindingImpl.OnClickListenerImpl handlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                handlerObj = handler;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            if (handlerObj != null) {
                if (mHandlerOnClickAndroidViewViewOnClickListener == null) {
                    mHandlerOnClickAndroidViewViewOnClickListener = new FragmentScheduleWebviewBindingImpl.OnClickListenerImpl();
                }
                        handlerOnClickAndroidViewViewOnClickListener = mHandlerOnClickAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the close control is wired; the web view and progress bar get no listener here.
            this.closeCommonReport.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null listener leaves the control with no listener rather than a
            // wrapper with nothing to forward to.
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
