/*
 * Ties the views of fragment_refer_earn to the abstract base fields and routes its one variable, a
 * click handler, onto three views. setHandler, or setVariable with id 1, stores the handler, sets
 * dirty bit 0 and requests a rebind. executeBindings then wraps the handler in a reused
 * OnClickListenerImpl and sets that wrapper on the views. invalidateAll sets bit 1 instead, so the
 * next pass reapplies the listener even when the handler has not changed. The flags are always
 * read and written under the instance lock.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.ride.R;

/**
 * Binds fragment_refer_earn. The root is container; every other view is found by id. The handler
 * goes to btnShare, relrefer and tvTermsAndCond, the views ReferFragment.onClick tells apart.
 */
public class ReferEarnFragmentImpl extends ReferEarnFragment  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Fifteen ids get slots 1 to 15, and the root keeps slot 0.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivHelpCommon, 4);
        sViewsWithIds.put(R.id.ScrollView01, 5);
        sViewsWithIds.put(R.id.contaide, 6);
        sViewsWithIds.put(R.id.localIvLogo, 7);
        sViewsWithIds.put(R.id.txtyour, 8);
        sViewsWithIds.put(R.id.relrefer, 9);
        sViewsWithIds.put(R.id.tvheremycode, 10);
        sViewsWithIds.put(R.id.tvReferValue, 11);
        sViewsWithIds.put(R.id.tvsharetext, 12);
        sViewsWithIds.put(R.id.btnShare, 13);
        sViewsWithIds.put(R.id.tvTermsAndCond, 14);
        sViewsWithIds.put(R.id.tvTermsValue, 15);
    }
    // listeners
    @Nullable
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    public ReferEarnFragmentImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the fifteen ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ReferEarnFragmentImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order, so the slot numbers jump
        // around. For example, btnShare is slot 13, while the root container is slot 0 and goes
        // fourth.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full refresh. Because it overwrites the flags, a pending bit 0 is
                // dropped, but bit 1 alone still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Id 1 is the handler, and a value of any other type makes the cast throw
        // ClassCastException. Any other id returns false, so the caller knows the variable was not
        // taken.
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
        // The handler is stored before bit 0 is raised, so the rebind scheduled below reads the
        // new value.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 1 to any registered property-change callbacks before the rebind is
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
        // The flags are snapshotted and cleared under the lock, so a change made during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener Handler = mHandler;
        OnClickListenerImpl handlerOnClickListener = null;

        // Mask 0x3 covers both the handler bit and the refresh bit. For example, right after
        // construction the flags are 0x2 and no handler is set, so the wrapper stays null. After
        // setHandler(h) the flags are 0x1, and h gets wrapped.
        if ((dirtyFlags & 0x3L) != 0 && Handler != null) {
            // One wrapper is created lazily and then reused, so a later handler swaps its target
            // instead of allocating a new listener.
            if (mHandlerOnClickAndroidViewViewOnClickListener == null) {
                mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            handlerOnClickListener = mHandlerOnClickAndroidViewViewOnClickListener.setValue(Handler);
        }
        // This also runs when Handler is null, so a null handler leaves all three views with a
        // null click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnShare.setOnClickListener(handlerOnClickListener);
            this.relrefer.setOnClickListener(handlerOnClickListener);
            this.tvTermsAndCond.setOnClickListener(handlerOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;
        /**
         * Returns this for a non-null value and null otherwise, so the views receive null rather
         * than a wrapper with no target.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings only calls setValue with a non-null handler, so clicks routed
            // through it reach a set target.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
