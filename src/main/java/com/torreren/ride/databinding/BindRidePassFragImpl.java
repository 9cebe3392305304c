/*
 * Fills the view fields of BindRidePassFrag from an inflated list_item_add tree and tracks rebind
 * state; it has no data variables. A static table gives each of 32 view ids a slot from 1 to 32.
 * The public constructor has mapBindings fill a 33-slot array, and the private one casts the slots
 * in the superclass's parameter order, with slot 0, the root, becoming container. The long
 * mDirtyFlags is shared by three methods, each under the instance lock: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it.
 */
package com.torreren.ride.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreren.ride.R;

public class BindRidePassFragImpl extends BindRidePassFrag  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // A new id would take slot 33, and the count passed to mapBindings would become 34.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_common, 1);
        sViewsWithIds.put(R.id.ivBackCommon, 2);
        sViewsWithIds.put(R.id.tvTitleTool, 3);
        sViewsWithIds.put(R.id.ivHelpCommon, 4);
        sViewsWithIds.put(R.id.tvReloadBal, 5);
        sViewsWithIds.put(R.id.tvReloadP, 6);
        sViewsWithIds.put(R.id.pass_view, 7);
        sViewsWithIds.put(R.id.linAddOwnAmount, 8);
        sViewsWithIds.put(R.id.floating_hint_pass, 9);
        sViewsWithIds.put(R.id.editText2, 10);
        sViewsWithIds.put(R.id.btnSubmit, 11);
        sViewsWithIds.put(R.id.rvRidePass, 12);
        sViewsWithIds.put(R.id.txtNoList, 13);
        sViewsWithIds.put(R.id.tvTitlevp, 14);
        sViewsWithIds.put(R.id.payment_method_view, 15);
        sViewsWithIds.put(R.id.cardview_other, 16);
        sViewsWithIds.put(R.id.ivIcon, 17);
        sViewsWithIds.put(R.id.tvTitle, 18);
        sViewsWithIds.put(R.id.tvTitvBalance, 19);
        sViewsWithIds.put(R.id.tvTitvExpire, 20);
        sViewsWithIds.put(R.id.tvReload, 21);
        sViewsWithIds.put(R.id.viewline, 22);
        sViewsWithIds.put(R.id.cardview_otherV, 23);
        sViewsWithIds.put(R.id.ivIconV, 24);
        sViewsWithIds.put(R.id.tvTitleV, 25);
        sViewsWithIds.put(R.id.tvTitvBalanceV, 26);
        sViewsWithIds.put(R.id.tvTitvExpireV, 27);
        sViewsWithIds.put(R.id.tvReloadV, 28);
        sViewsWithIds.put(R.id.progress, 29);
        sViewsWithIds.put(R.id.cvParent, 30);
        sViewsWithIds.put(R.id.ivBack, 31);
        sViewsWithIds.put(R.id.tvLoading, 32);
    }

    public BindRidePassFragImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is one root slot plus the 32 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private BindRidePassFragImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the BindRidePassFrag constructor, not slot order. For example,
        // slot 11 goes first as btnSubmit and slot 0 goes fourth as container. Id ivBackCommon
        // lands in field ivBack, id ivBack in field ivLoader, and tb_common in toolbar. A count of
        // zero local fields means no observable objects are watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.view.View) bindings[22]
            );
        // container is the root, so this clears the tag that mapBindings read from it.
        this.container.setTag(null);
        // Records this binding on root so that later lookups on that view find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 marks a rebind as pending, and requestRebind schedules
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
