/*
 * Connects the views of a break-down layout to one click handler. The constructor maps the view
 * tree into an 18-slot array, passes the slots to the base class and marks everything dirty.
 * setHandler stores a listener and sets a dirty bit. executeBindings later reads and clears the
 * bits under the instance lock and puts one shared wrapper listener on both image views.
 * mDirtyFlags is the only state shared between the setters and the rebind pass.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreren.ride.R;

public class BreakDownBindingImpl extends BreakDownBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout view id to its slot in the bindings array. Slots 0 to 2 are absent
        // here, so mapBindings finds the root and the two image views by their layout tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarHome, 3);
        sViewsWithIds.put(R.id.tvHome, 4);
        sViewsWithIds.put(R.id.mainRela, 5);
        sViewsWithIds.put(R.id.tvAF, 6);
        sViewsWithIds.put(R.id.tvAFValue, 7);
        sViewsWithIds.put(R.id.tvDiscnt, 8);
        sViewsWithIds.put(R.id.tvDisntValue, 9);
        sViewsWithIds.put(R.id.rvDiscount, 10);
        sViewsWithIds.put(R.id.tvBaseFare, 11);
        sViewsWithIds.put(R.id.tvBaseValue, 12);
        sViewsWithIds.put(R.id.tvTax, 13);
        sViewsWithIds.put(R.id.recyclerview, 14);
        sViewsWithIds.put(R.id.viewline, 15);
        sViewsWithIds.put(R.id.tvTotal, 16);
        sViewsWithIds.put(R.id.tvTotalValue, 17);
    }
    /**
     * Wrapper reused across rebinds, so each pass updates the same listener object instead of
     * allocating a new one. It is created the first time a non-null handler is bound.
     */
    private com.torreren.ride.databinding.BreakDownBindingImpl.OnClickListenerImpl handlerOnClickListener;

    public BreakDownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length: slots 0 through 17, matching the highest index put in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BreakDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional, so each cast index must line up with the base
        // constructor's parameter order. The 0 is the count of observed local fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.view.View) bindings[15]
            );
        // Clears the binding tags that mapBindings used to find these three views.
        this.container.setTag(null);
        this.ivHelp.setTag(null);
        this.ivHome.setTag(null);
        setRootTag(root);
        // Leaves flag 0x2 set, so the first executeBindings passes the 0x3 test and sets the
        // listeners even if setHandler is never called; with no handler they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the value rather than ORing into it, which drops the initial all-ones
                // value. 0x2 is the no-variable flag, so the 0x3 mask still fires.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 is the handler. Any other id returns false, which tells the caller this
        // layout has no such variable. A value for id 1 that is not an OnClickListener throws
        // ClassCastException.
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
            // Set under the lock, so a concurrent executeBindings, which copies and clears the
            // flags inside the same lock, cannot lose this bit.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of bindable property 1 that the handler changed, before the rebind is
        // scheduled.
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
            // The snapshot and the reset happen together: a setter that runs after this block sets
            // its bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener Handler = mHandler;
        com.torreren.ride.databinding.BreakDownBindingImpl.OnClickListenerImpl HandlerOnClickListenerAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the handler bit and the invalidate-all bit. Example: after
        // construction the flags are 0x2, so with a null handler the wrapper stays null; after
        // setHandler(h) they are 0x1 or 0x3 and h is wrapped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Handler != null) {
                    // read Handler::onClick
                    HandlerOnClickListenerAndroidViewViewOnClickListener = (((handlerOnClickListener == null) ? (handlerOnClickListener = new com.torreren.ride.databinding.BreakDownBindingImpl.OnClickListenerImpl()) : handlerOnClickListener).setValue(Handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both image views share one wrapper, and passing null removes any earlier listener.
            this.ivHelp.setOnClickListener(HandlerOnClickListenerAndroidViewViewOnClickListener);
            this.ivHome.setOnClickListener(HandlerOnClickListenerAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        /**
         * Returns null for a null listener, so the caller installs no click listener at all rather
         * than one whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards to the current listener. Because setValue swaps the listener in place, one
            // installed wrapper follows later setHandler calls.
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
