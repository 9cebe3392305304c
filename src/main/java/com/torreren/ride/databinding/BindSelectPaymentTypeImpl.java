/*
 * Binds a layout made of an app bar, a toolbar, a constraint container, a text view and a recycler
 * view. The constructor maps those views into six binding slots and hands them to the superclass
 * constructor. It keeps one click-listener variable, but executeBindings reads no variable and
 * sets nothing on the views, so a rebind only clears the dirty flags. The constructor ends with
 * invalidateAll, so a new instance reports pending bindings until its first executeBindings.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.ride.R;

public class BindSelectPaymentTypeImpl extends BindSelectPaymentType  {

    @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
        private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
            sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbarCommon, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.rv_payment_types, 5);
    }
    // views
    @NonNull
        private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BindSelectPaymentTypeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of the found views,
        // indexed by the slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BindSelectPaymentTypeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Slot 0 is the root ConstraintLayout. Its tag is cleared, and setRootTag links root to
        // this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all invalidation bit (flag 1). It replaces any pending bits
                // rather than OR-ing into them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the handler, and any other id is rejected with false. A value for id 1
        // that is not an OnClickListener throws ClassCastException.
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
        // Only stores the listener: unlike invalidateAll, it neither sets a dirty flag nor
        // requests a rebind.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view here depends on a variable, so a binding pass just clears every pending
            // flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
