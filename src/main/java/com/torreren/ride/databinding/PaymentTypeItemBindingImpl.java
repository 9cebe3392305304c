/*
 * Builds the concrete binding for list_item_payment_type. A static table maps each view id to an
 * array slot, mapBindings walks the view tree into an array of that size, and the private
 * constructor hands each slot to its field. No variables or observable fields are handled here, so
 * the rebind cycle only moves the dirty-flag word between set and cleared. invalidateAll sets the
 * flag and asks for a rebind, hasPendingBindings reports whether it is still set, and
 * executeBindings clears it.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreren.ride.R;

public class PaymentTypeItemBindingImpl extends PaymentTypeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root view; for example R.id.tvClick goes to
        // slot 5, and the constructor later passes bindings[5] as tvClick.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardview_mcash, 1);
        sViewsWithIds.put(R.id.tvTitleM, 2);
        sViewsWithIds.put(R.id.tvTitvBalanceMc, 3);
        sViewsWithIds.put(R.id.tvReloadM, 4);
        sViewsWithIds.put(R.id.tvClick, 5);
        sViewsWithIds.put(R.id.tvTitlePM, 6);
        sViewsWithIds.put(R.id.cardview_other, 7);
        sViewsWithIds.put(R.id.ivIcon, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.tvTitvBalance, 10);
        sViewsWithIds.put(R.id.tvTitvExpire, 11);
        sViewsWithIds.put(R.id.tvReload, 12);
        sViewsWithIds.put(R.id.viewline, 13);
        sViewsWithIds.put(R.id.cardview_otherV, 14);
        sViewsWithIds.put(R.id.ivIconV, 15);
        sViewsWithIds.put(R.id.tvTitleV, 16);
        sViewsWithIds.put(R.id.tvTitvBalanceV, 17);
        sViewsWithIds.put(R.id.tvTitvExpireV, 18);
        sViewsWithIds.put(R.id.tvReloadV, 19);
    }
    /**
     * The root RelativeLayout from slot 0, kept here because the base class has no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PaymentTypeItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 20 covers the root in slot 0 plus the nineteen mapped ids in slots 1 to
        // 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PaymentTypeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each index
        // must be paired with its matching type or the cast throws ClassCastException; the 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so a later
        // lookup from that view finds this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a rebind is requested right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the whole layout, so the value is assigned rather than
                // combined with earlier bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variable; the result is true for any id and any value, including null.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view expressions are applied; clearing the flags only ends the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; Java runs this initializer after the super constructor returns
     * and before the rest of the constructor body, so invalidateAll then replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
