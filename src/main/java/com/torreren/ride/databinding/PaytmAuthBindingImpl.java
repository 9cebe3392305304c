/*
 * Builds the concrete binding for fragment_paytm_auth. A static table maps each view id to an
 * array slot, mapBindings fills an array of that size from the view tree, and the private
 * constructor passes each slot to its field. No variables or observable fields are handled, so the
 * rebind cycle only sets and clears the dirty-flag word: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreren.ride.R;

public class PaytmAuthBindingImpl extends PaytmAuthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root, so ids start at 1; for example R.id.iv_back goes to slot 2,
        // and the constructor passes bindings[2] as ivBack.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tvTitleTool, 3);
        sViewsWithIds.put(R.id.ivHelpCommon, 4);
        sViewsWithIds.put(R.id.cardview_other, 5);
        sViewsWithIds.put(R.id.ivIcon, 6);
        sViewsWithIds.put(R.id.relmobile, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.tvCode, 9);
        sViewsWithIds.put(R.id.etMobile, 10);
        sViewsWithIds.put(R.id.tvBalancemsg, 11);
        sViewsWithIds.put(R.id.btnSubmit, 12);
        sViewsWithIds.put(R.id.ivEdit, 13);
        sViewsWithIds.put(R.id.viewline, 14);
        sViewsWithIds.put(R.id.btnLowBalance, 15);
        sViewsWithIds.put(R.id.rel_otp_view, 16);
        sViewsWithIds.put(R.id.tvEnterOtp, 17);
        sViewsWithIds.put(R.id.etOtp, 18);
        sViewsWithIds.put(R.id.btnProceed, 19);
        sViewsWithIds.put(R.id.btnPay, 20);
        sViewsWithIds.put(R.id.progress, 21);
        sViewsWithIds.put(R.id.cvParent, 22);
        sViewsWithIds.put(R.id.ivLoader, 23);
        sViewsWithIds.put(R.id.tvLoading, 24);
    }

    public PaytmAuthBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 25 holds the root in slot 0 plus the twenty-four mapped ids in slots 1 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private PaytmAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; each index must
        // meet a parameter of its own type or the cast throws ClassCastException, and the 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[14]
            );
        // contaner came from slot 0, so it is the root; its tag is cleared before setRootTag
        // stores this binding on the root view.
        this.contaner.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a rebind is requested as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole layout, so the value is assigned, not combined with
                // earlier bits.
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
        // Stores nothing; the result is true whatever id or value is given.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no view expressions to apply; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins with all bits set; this initializer runs after the super constructor returns and
     * before the constructor body, so invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
