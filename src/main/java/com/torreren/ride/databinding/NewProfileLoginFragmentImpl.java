/*
 * Concrete binding for fragment_auth_new_profile. It captures eighteen views plus the root, keeps
 * one reusable click wrapper and hands the handler to nine of the views. setHandler and
 * invalidateAll set dirty bits under the object's lock and request a rebind. executeBindings takes
 * and clears those bits, then assigns the wrapper, or null when no handler is set, to each
 * clickable view.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.ride.R;

public class NewProfileLoginFragmentImpl extends NewProfileLoginFragment  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id table covers only the views that get no listener, in slots 10 to 18. The nine
        // clickable views sit in slots 1 to 9 and are found by layout tag, and with the root at 0
        // mapBindings needs 19 entries.
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.ivAvatar, 11);
        sViewsWithIds.put(R.id.etYourName, 12);
        sViewsWithIds.put(R.id.etCountryCode, 13);
        sViewsWithIds.put(R.id.etMobileNo, 14);
        sViewsWithIds.put(R.id.spinner1, 15);
        sViewsWithIds.put(R.id.containerRefer, 16);
        sViewsWithIds.put(R.id.etReferal, 17);
        sViewsWithIds.put(R.id.progress, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    public NewProfileLoginFragmentImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private NewProfileLoginFragmentImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for the matching base parameter; for example, btnShare comes
        // from slot 7 and ivProfile from slot 1. A slot whose view type differs from the cast
        // throws at construction.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.Spinner) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        // Tags are cleared on the nine tag-found views and the root after those views are
        // captured.
        this.btnShare.setTag(null);
        this.btnSkip.setTag(null);
        this.btnSubmit.setTag(null);
        this.constraintLayout2.setTag(null);
        this.etGender.setTag(null);
        this.ivAddPic.setTag(null);
        this.ivBackRefer.setTag(null);
        this.ivProfile.setTag(null);
        this.tilGender.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind. It overwrites the flags rather than adding to them,
                // so a pending handler bit is dropped; 0x2 alone still passes the 0x3 mask and
                // rebinds the listeners.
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
        // Id 1 is the only variable. It goes through setHandler so the dirty bit is set and a
        // rebind is requested, while other ids return false and change nothing.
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
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that the handler changed, using the same id 1
        // that setVariable accepts.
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
        synchronized(this) {
            // Flags are copied and zeroed inside the lock, so a setHandler that arrives during the
            // view updates sets a new bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener Handler = mHandler;
        OnClickListenerImpl handlerOnClickListener = null;

        // After construction the flags are 0x2 and mHandler is null, so the wrapper is skipped and
        // all nine views get a null listener. After setHandler(h) the flags are 0x1 and h is
        // non-null, so the wrapper is made once and forwards to h.
        if ((dirtyFlags & 0x3L) != 0 && Handler != null) {
            if (mHandlerOnClickAndroidViewViewOnClickListener == null) {
                mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            handlerOnClickListener = mHandlerOnClickAndroidViewViewOnClickListener.setValue(Handler);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnShare.setOnClickListener(handlerOnClickListener);
            this.btnSkip.setOnClickListener(handlerOnClickListener);
            this.btnSubmit.setOnClickListener(handlerOnClickListener);
            this.constraintLayout2.setOnClickListener(handlerOnClickListener);
            this.etGender.setOnClickListener(handlerOnClickListener);
            this.ivAddPic.setOnClickListener(handlerOnClickListener);
            this.ivBackRefer.setOnClickListener(handlerOnClickListener);
            this.ivProfile.setOnClickListener(handlerOnClickListener);
            this.tilGender.setOnClickListener(handlerOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;
        /**
         * Storing before the null test lets the same wrapper be retargeted on each pass. A null
         * value returns null, so no view gets a wrapper that would call through a null reference.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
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
