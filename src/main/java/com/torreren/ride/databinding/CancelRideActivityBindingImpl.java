/*
 * Concrete binding for the cancel-ride layout. It maps the view tree into a 26-slot array, hands
 * the slots to the base constructor and tracks dirty state in mDirtyFlags. The layout binds
 * nothing to its views, so executeBindings only clears the flags. setHandler just stores the
 * listener in mHandler for getHandler to return, without touching the flags or scheduling a
 * rebind.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreren.ride.R;

public class CancelRideActivityBindingImpl extends CancelRideActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 1 through 25. Slot 0, the root container, is found by its layout
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pre_cancel_container, 1);
        sViewsWithIds.put(R.id.tvTitleCancel, 2);
        sViewsWithIds.put(R.id.tv_subtext, 3);
        sViewsWithIds.put(R.id.lay_button, 4);
        sViewsWithIds.put(R.id.btn_yes, 5);
        sViewsWithIds.put(R.id.btnNo, 6);
        sViewsWithIds.put(R.id.post_cancel_container, 7);
        sViewsWithIds.put(R.id.tvTitleCancelPost, 8);
        sViewsWithIds.put(R.id.tv_subtext_POST, 9);
        sViewsWithIds.put(R.id.radioGrp, 10);
        sViewsWithIds.put(R.id.relEdit, 11);
        sViewsWithIds.put(R.id.edt_reason, 12);
        sViewsWithIds.put(R.id.txtEditTextSize, 13);
        sViewsWithIds.put(R.id.lay_cancelpost, 14);
        sViewsWithIds.put(R.id.btnSubmit, 15);
        sViewsWithIds.put(R.id.btnCancelRide, 16);
        sViewsWithIds.put(R.id.progress, 17);
        sViewsWithIds.put(R.id.bac_dim_layout, 18);
        sViewsWithIds.put(R.id.bottom_msg_viewPost, 19);
        sViewsWithIds.put(R.id.img_comingsoonPost, 20);
        sViewsWithIds.put(R.id.tv_subTitlePost, 21);
        sViewsWithIds.put(R.id.tv_MsgPost, 22);
        sViewsWithIds.put(R.id.lay_buttonPost, 23);
        sViewsWithIds.put(R.id.btnBackPost, 24);
        sViewsWithIds.put(R.id.btn_cancel_post, 25);
    }

    public CancelRideActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots cover index 0 plus the 25 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private CancelRideActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the base constructor's parameter position. For example, slot
        // 18 is bac_dim_layout, and it comes first because bacDimLayout is the first parameter.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Only the root carries a binding tag here, so it is the only tag cleared.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0x2 (no variable), so hasPendingBindings is true until the next pass
                // clears it.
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
        boolean variableSet = true;
        // Id 1 goes to setHandler, and other ids return false. A value that is not an
        // OnClickListener throws ClassCastException.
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
        // Only records the listener for getHandler; no flag is set and no rebind is requested.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the whole pass, since no view reads a variable;
        // afterwards hasPendingBindings returns false.
        synchronized(this) {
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
