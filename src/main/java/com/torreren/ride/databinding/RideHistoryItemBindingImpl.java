/*
 * Maps the eleven id'd views of list_item_ride_hist and its LinearLayout root. The eleven views go
 * to RideHistoryItemBinding, and the root is kept privately. The row has no variables, so after
 * construction a binding cycle only moves the dirty flag from 0x1 to 0. The constructor calls
 * invalidateAll, which sets the flag and requests a rebind, and executeBindings then clears it.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.ride.R;

public class RideHistoryItemBindingImpl extends RideHistoryItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers give each view its index in the bindings array, from the date at slot 1 to
        // the amount at slot 11, with the root at slot 0.
        sViewsWithIds.put(R.id.tvDate, 1);
        sViewsWithIds.put(R.id.driverImg, 2);
        sViewsWithIds.put(R.id.tvDrivername, 3);
        sViewsWithIds.put(R.id.rating, 4);
        sViewsWithIds.put(R.id.tvCancel, 5);
        sViewsWithIds.put(R.id.tvStartLocation, 6);
        sViewsWithIds.put(R.id.tvEndLocation, 7);
        sViewsWithIds.put(R.id.linAmount, 8);
        sViewsWithIds.put(R.id.tvPaymentMode, 9);
        sViewsWithIds.put(R.id.tvPaymentStatus, 10);
        sViewsWithIds.put(R.id.tvAmount, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RideHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RideHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's alphabetical parameters, so the slots arrive out of order,
        // for example driverImg is slot 2 and goes before tvDate at slot 1. Adding a view needs a
        // new id entry, a larger slot count and an argument at its alphabetical place.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RatingBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The root is not a base field, so it is kept here as mboundView0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Calling setRootTag after clearing the tag lets the root view be resolved back to this
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any earlier flags with the single bit 0x1.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true from construction until the first executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The row declares no variables, so every id is taken as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the count is 0, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written during this pass, so clearing the flags is all that happens.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
