/*
 * Binds the views of the activity layout to typed fields and has no data variables. A static table
 * gives each view id a slot in the array that mapBindings fills from the inflated tree. The
 * private constructor casts those slots and passes them to the BindMainActivity constructor, and
 * keeps slot 0, the root, for itself. The only state is mDirtyFlags: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it, each under the instance lock.
 */
package com.torreren.ride.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreren.ride.R;

public class BindMainActivityImpl extends BindMainActivity  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 15 and slot 0 is left for the root, which is why mapBindings below
        // is asked for 16 slots. A new id would take slot 16 and raise that count to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.tb_common, 3);
        sViewsWithIds.put(R.id.ivBackCommon, 4);
        sViewsWithIds.put(R.id.common_tool_bar, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.nav_host_fragment, 7);
        sViewsWithIds.put(R.id.bac_dim_layout, 8);
        sViewsWithIds.put(R.id.bottom_msg_viewPre, 9);
        sViewsWithIds.put(R.id.img_comingsoonPre, 10);
        sViewsWithIds.put(R.id.tv_subTitlePre, 11);
        sViewsWithIds.put(R.id.tv_MsgPre, 12);
        sViewsWithIds.put(R.id.lay_button, 13);
        sViewsWithIds.put(R.id.btnBackPre, 14);
        sViewsWithIds.put(R.id.btn_cancel_pre, 15);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public BindMainActivityImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array whose slots are indexed as in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BindMainActivityImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the BindMainActivity constructor, not slot
        // order, so slot 2 comes first. A local field count of 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The root is kept here as a RelativeLayout because it is not among the arguments passed
        // to the superclass.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root view once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on root so that later lookups on that view return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 marks a rebind as pending, and requestRebind then schedules
                // executeBindings.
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
