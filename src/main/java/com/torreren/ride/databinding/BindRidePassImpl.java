/*
 * Fills the eleven view fields of BindRidePass from an inflated common_list_view tree; it has no
 * data variables. The public constructor has mapBindings fill an 11-slot array indexed by the
 * static id table. The private constructor casts those slots in the superclass's parameter order.
 * mDirtyFlags records whether a rebind is pending between invalidateAll and executeBindings.
 */
package com.torreren.ride.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreren.ride.R;

public class BindRidePassImpl extends BindRidePass  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 10; slot 0 is the root, which is passed as container.
        sViewsWithIds.put(R.id.tb_common, 1);
        sViewsWithIds.put(R.id.ivBackCommon, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivHelpCommon, 4);
        sViewsWithIds.put(R.id.rvRidePass, 5);
        sViewsWithIds.put(R.id.txtNoList, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.cvParent, 8);
        sViewsWithIds.put(R.id.ivBack, 9);
        sViewsWithIds.put(R.id.tvLoading, 10);
    }

    public BindRidePassImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BindRidePassImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the BindRidePass constructor. Id ivBackCommon in slot 2 goes to
        // ivBack, id ivBack in slot 9 goes to ivLoader, and tb_common in slot 1 goes to toolbar.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tag on the root view, which is container.
        this.container.setTag(null);
        // Stores this binding on root so that lookups on that view return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 flags a pending rebind; requestRebind schedules executeBindings,
                // which resets the flags to 0.
                mDirtyFlags = 0x1L;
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
        // There are no variables, so every id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
