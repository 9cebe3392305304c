/*
 * Concrete binding for the post-login layout that only maps views, with no variables or
 * expressions to evaluate. The public constructor walks the view tree once into a 32-slot array
 * using the id map below, and the private constructor hands each slot to the parent with a cast.
 * The dirty-flag methods keep the binding lifecycle going without touching any view, so a rebind
 * only clears the pending bit.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreren.ride.R;

public class PostLoginBindingImpl extends PostLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirty-one ids fill slots 1 to 31. Slot 0 is the root, which has no entry here, and its
        // tag is cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbarCommon, 4);
        sViewsWithIds.put(R.id.tvTitleCommon, 5);
        sViewsWithIds.put(R.id.ivHelpCommon, 6);
        sViewsWithIds.put(R.id.toolbarHome, 7);
        sViewsWithIds.put(R.id.ivHome, 8);
        sViewsWithIds.put(R.id.tvHome, 9);
        sViewsWithIds.put(R.id.ivHelp, 10);
        sViewsWithIds.put(R.id.tvFromMetro, 11);
        sViewsWithIds.put(R.id.tvToMetro, 12);
        sViewsWithIds.put(R.id.toolbarwithburger, 13);
        sViewsWithIds.put(R.id.ivBack, 14);
        sViewsWithIds.put(R.id.tvTitle, 15);
        sViewsWithIds.put(R.id.ivHelpBurger, 16);
        sViewsWithIds.put(R.id.container, 17);
        sViewsWithIds.put(R.id.nav_host_fragment, 18);
        sViewsWithIds.put(R.id.bac_dim_layout_progress, 19);
        sViewsWithIds.put(R.id.progressImage, 20);
        sViewsWithIds.put(R.id.progress, 21);
        sViewsWithIds.put(R.id.progressMsg, 22);
        sViewsWithIds.put(R.id.nav_view, 23);
        sViewsWithIds.put(R.id.bac_dim_layout, 24);
        sViewsWithIds.put(R.id.bottom_msg_viewPost, 25);
        sViewsWithIds.put(R.id.img_comingsoonPost, 26);
        sViewsWithIds.put(R.id.tv_subTitlePost, 27);
        sViewsWithIds.put(R.id.tv_MsgPost, 28);
        sViewsWithIds.put(R.id.lay_buttonPost, 29);
        sViewsWithIds.put(R.id.btnBackPost, 30);
        sViewsWithIds.put(R.id.btn_cancel_post, 31);
    }

    /**
     * The start value of -1 marks the binding pending until invalidateAll in the constructor
     * replaces it with the single bit 0x1.
     */
    private long mDirtyFlags = -1;

    public PostLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 32 is slot 0 for the root plus the 31 id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private PostLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if a view has another type than its slot expects.
        // For example, slot 1 comes from the view with id drawer_layout and must be a
        // DrawerLayout.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatButton) bindings[30]
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.fragment.app.FragmentContainerView) bindings[18]
            , (com.google.android.material.navigation.NavigationView) bindings[23]
            , (android.widget.ProgressBar) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Only the root is cleared here, as slots 1 to 31 come from ids, and setRootTag then marks
        // the root with this binding.
        this.relativelayouut.setTag(null);
        setRootTag(root);
        // Schedules one executeBindings pass, which clears the flag set here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers the work, so several invalidations before the pass still lead to a
        // single executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction this is true only between invalidateAll and the next
            // executeBindings, since no other method here sets a bit.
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
        // The local field count passed to the parent is 0, so there are no observed fields to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock ends the pending state. No view is changed, because the
            // binding has no values to apply.
            mDirtyFlags = 0;
        }
    }
}
