/*
 * Implements the OTP login binding: mapBindings fills an eighteen-slot array, the constructor
 * hands the typed views to the parent, and one reusable wrapper fans the click handler out to six
 * views. mDirtyFlags has two bits, 0x1 when the handler changes and 0x2 for a full invalidate, and
 * is only touched under the instance lock. setHandler and invalidateAll set a bit and request a
 * rebind. executeBindings later snapshots and clears the bits, and if either was set it reinstalls
 * the current handler on all six views.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.ride.R;

public class OtpLoginFragmentImpl extends OtpLoginFragment  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views with ids are listed here. Slot 0 is the root, and slots 1 to 6 are filled
        // from the tags that the six tappable views carry in the layout.
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.localnumbr, 8);
        sViewsWithIds.put(R.id.etOtpInput1, 9);
        sViewsWithIds.put(R.id.etOtpInput2, 10);
        sViewsWithIds.put(R.id.etOtpInput3, 11);
        sViewsWithIds.put(R.id.etOtpInput4, 12);
        sViewsWithIds.put(R.id.localLayoutQuestion, 13);
        sViewsWithIds.put(R.id.tvTimer, 14);
        sViewsWithIds.put(R.id.localLayoutAnswer, 15);
        sViewsWithIds.put(R.id.loaderImage, 16);
        sViewsWithIds.put(R.id.progress, 17);
    }
    // listeners
    @Nullable
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    public OtpLoginFragmentImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private OtpLoginFragmentImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Clearing the tags on the six tappable views and on the root removes the layout markers
        // once mapBindings has used them.
        this.TvByCall.setTag(null);
        this.btnSubmit.setTag(null);
        this.container.setTag(null);
        this.localTvByCall.setTag(null);
        this.localedit.setTag(null);
        this.tvSendAgain.setTag(null);
        this.tvSendBysms.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything dirty without bit 0x1, and since it still falls within the
                // 0x3 mask, executeBindings reapplies the handler.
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
        // Id 1 is the handler property, and a value of another type throws ClassCastException. Any
        // other id returns false so the caller knows nothing was set.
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
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 records the handler change; notifyPropertyChanged(1) then informs observers
            // of property 1, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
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
        // The flags are copied and reset inside the lock, so a setHandler that arrives during the
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener Handler = mHandler;
        OnClickListenerImpl handlerOnClickListener = null;

        // Example: after setHandler(h), dirtyFlags is 0x1, 0x1 & 0x3 is nonzero, and the wrapper
        // now delegating to h is installed on the six views. After setHandler(null) this block is
        // skipped, handlerOnClickListener stays null, and the six views lose their listeners.
        if ((dirtyFlags & 0x3L) != 0 && Handler != null) {
            // One wrapper is created lazily and reused, so later handler changes only swap its
            // delegate.
            if (mHandlerOnClickAndroidViewViewOnClickListener == null) {
                mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            handlerOnClickListener = mHandlerOnClickAndroidViewViewOnClickListener.setValue(Handler);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.TvByCall.setOnClickListener(handlerOnClickListener);
            this.btnSubmit.setOnClickListener(handlerOnClickListener);
            this.localTvByCall.setOnClickListener(handlerOnClickListener);
            this.localedit.setOnClickListener(handlerOnClickListener);
            this.tvSendAgain.setOnClickListener(handlerOnClickListener);
            this.tvSendBysms.setOnClickListener(handlerOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null value, so the caller hands null to setOnClickListener instead of
         * a wrapper with no delegate.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the current delegate, so one handler receives
            // clicks from all six views with the source view as its argument.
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
