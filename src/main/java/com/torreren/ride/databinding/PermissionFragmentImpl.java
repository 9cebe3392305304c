/*
 * Binds the permission screen's layout to one click handler. The public constructor walks the view
 * tree once into a 13-slot array, the private one hands those views to the parent class, and the
 * handler variable is then pushed onto the refresh and settings buttons. Changes are kept as bits
 * in mDirtyFlags under the instance lock. setHandler and invalidateAll set bits and request a
 * rebind, and executeBindings later takes and clears the bits and rewires both buttons. Clicks
 * reach the handler through one reused OnClickListenerImpl wrapper.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreren.ride.R;

public class PermissionFragmentImpl extends PermissionFragment {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 3 to 12 come from these ids,
        // while slots 0 to 2 are left out because they are the root and the two buttons whose tags
        // are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.localTvTitle, 3);
        sViewsWithIds.put(R.id.localTvSubTitle, 4);
        sViewsWithIds.put(R.id.rel_lay_location, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.tv_loc_content, 7);
        sViewsWithIds.put(R.id.rel_lay_notification, 8);
        sViewsWithIds.put(R.id.tv_noti_content, 9);
        sViewsWithIds.put(R.id.tv_notify_content, 10);
        sViewsWithIds.put(R.id.message, 11);
        sViewsWithIds.put(R.id.progress, 12);
    }
    /**
     * Cached wrapper kept across rebinds, so executeBindings only swaps its target instead of
     * allocating a new listener each time.
     */
    @Nullable
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 marks a changed handler and bit 0x2 a full invalidation. The start value of -1 has
     * every bit set, so the binding counts as pending until the first rebind clears it.
     */
    private long mDirtyFlags = -1;

    public PermissionFragmentImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 covers slots 0 to 12: the root, the two tagged buttons and the ten
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PermissionFragmentImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // The tags that marked slots 0 to 2 are cleared once the views are mapped, and setRootTag
        // then marks the root with this binding.
        this.btnReferesh.setTag(null);
        this.btnSettings.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit, so the first executeBindings wires the buttons even if no
        // handler is ever set; in that case they get a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning here instead of OR-ing drops a pending handler bit, but the 0x3 mask
                // in executeBindings treats both bits alike.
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
        // 1 is the binding id of the handler variable
        if (1 == variableId) {
            // A value that is not a View.OnClickListener fails here with ClassCastException.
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
            // OR keeps a pending invalidate bit. For example, setHandler right after construction
            // leaves 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the same id setVariable accepts, before scheduling
        // the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent is built with a local field count of 0, so no observed field exists to
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setHandler that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handler = mHandler;
        OnClickListenerImpl handlerOnClickAndroidViewViewOnClickListener = null;

        // With a null handler this block is skipped and the local listener stays null.
        if( (dirtyFlags & 0x3L) != 0
                && handler != null) {
                if (mHandlerOnClickAndroidViewViewOnClickListener == null) {
                    // Created on the first non-null handler and then kept. setValue returns the
                    // wrapper itself for a non-null value.
                    mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }       handlerOnClickAndroidViewViewOnClickListener = mHandlerOnClickAndroidViewViewOnClickListener.setValue(handler);
        }
        // Both buttons share one listener. When the handler is null they are given null, replacing
        // any earlier listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnReferesh.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.btnSettings.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target means no wrapper gets attached without something to
            // forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click to the latest target given to setValue.
            this.value.onClick(arg0); 
        }
    }
}
