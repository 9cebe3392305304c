/*
 * Concrete binding for fragment_metro_schedule. It finds its views by layout tag, holds one
 * reusable listener wrapper and applies the handler to all three clickable views. setHandler and
 * invalidateAll set dirty bits under the object's lock and request a rebind. executeBindings then
 * copies the handler into the wrapper and assigns the wrapper, or null, to each view.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.ride.R;

public class MetroScheduleBindingImpl extends MetroScheduleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds the back image and the two buttons through their
        // layout tags. They go in slots 1 to 3 behind the root at 0, hence 4 entries.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    public MetroScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MetroScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // The layout tags used for lookup are cleared once the views are captured.
        this.btnBengaluru.setTag(null);
        this.btnHyderabad.setTag(null);
        this.ivReportBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 names the handler. Any other id returns false and leaves the binding
        // unchanged, and a value of another type fails the cast.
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
            // OR-ing keeps a pending 0x2 from invalidateAll, so a handler set right after
            // construction still gets a full rebind.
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
        android.view.View.OnClickListener Handler = mHandler;
        OnClickListenerImpl handlerOnClickListener = null;

        // After setHandler(h) the flags are 0x1, so the wrapper is created once, given h and
        // passed on. After setHandler(null) no wrapper is used and handlerOnClickListener stays
        // null.
        if ((dirtyFlags & 0x3L) != 0 && Handler != null) {
            if (mHandlerOnClickAndroidViewViewOnClickListener == null) {
                mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            handlerOnClickListener = mHandlerOnClickAndroidViewViewOnClickListener.setValue(Handler);
        }
        // The same mask without the null test means a null handler still reaches the views and
        // removes their listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnBengaluru.setOnClickListener(handlerOnClickListener);
            this.btnHyderabad.setOnClickListener(handlerOnClickListener);
            this.ivReportBack.setOnClickListener(handlerOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null value, so no view is given a wrapper that forwards to nothing.
         * The single instance is reused across rebinds.
         */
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
