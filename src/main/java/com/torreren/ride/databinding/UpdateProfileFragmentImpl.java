/*
 * Concrete binding for fragment_updateprofile. The public constructor maps the inflated tree into
 * a 24-slot array, passes the typed slots to UpdateProfileFragment, keeps the root RelativeLayout
 * privately, clears the tags of the tag-located views and schedules a first rebind. setHandler and
 * invalidateAll set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings takes and clears the bits and, when either is set, installs the handler on four
 * views, wrapped in a reused OnClickListenerImpl, or installs null when there is no handler.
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

public class UpdateProfileFragmentImpl extends UpdateProfileFragment {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps ids to slots 5 to 23. Slots 0 to 4 are not listed: they are the root,
    // constraintLayout2, tilGender, etGender and btnSubmit, located by tag instead. These are the
    // views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 5);
    sViewsWithIds.put(R.id.appBarLayout, 6);
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.toolbarprofile, 8);
    sViewsWithIds.put(R.id.txtHeading, 9);
    sViewsWithIds.put(R.id.linMobile, 10);
    sViewsWithIds.put(R.id.tilCountryCode, 11);
    sViewsWithIds.put(R.id.etCountryCode, 12);
    sViewsWithIds.put(R.id.tilMobileNo, 13);
    sViewsWithIds.put(R.id.etMobileNo, 14);
    sViewsWithIds.put(R.id.tilFirstName, 15);
    sViewsWithIds.put(R.id.etFirstName, 16);
    sViewsWithIds.put(R.id.tilYourName, 17);
    sViewsWithIds.put(R.id.etYourName, 18);
    sViewsWithIds.put(R.id.spinner1, 19);
    sViewsWithIds.put(R.id.progress, 20);
    sViewsWithIds.put(R.id.cvParent, 21);
    sViewsWithIds.put(R.id.ivLoader, 22);
    sViewsWithIds.put(R.id.tvLoading, 23);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  /**
   * Built on the first non-null handler and reused afterwards, so handler changes only swap the
   * value inside it.
   */
  private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

  public UpdateProfileFragmentImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 24 is the array size, covering slots 0 through 23.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private UpdateProfileFragmentImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields, consistent with onFieldChange always returning false. Each cast must
    // match the view's class in the layout, in the order of UpdateProfileFragment's constructor
    // parameters.
    super(bindingComponent, root, 0
      , (com.google.android.material.appbar.AppBarLayout) bindings[6]
      , (androidx.appcompat.widget.AppCompatButton) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.core.widget.NestedScrollView) bindings[5]
      , (androidx.cardview.widget.CardView) bindings[21]
      , (com.google.android.material.textfield.TextInputEditText) bindings[12]
      , (com.google.android.material.textfield.TextInputEditText) bindings[16]
      , (com.google.android.material.textfield.TextInputEditText) bindings[3]
      , (com.google.android.material.textfield.TextInputEditText) bindings[14]
      , (com.google.android.material.textfield.TextInputEditText) bindings[18]
      , (android.widget.ProgressBar) bindings[22]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.RelativeLayout) bindings[20]
      , (android.widget.Spinner) bindings[19]
      , (com.google.android.material.textfield.TextInputLayout) bindings[11]
      , (android.widget.LinearLayout) bindings[15]
      , (com.google.android.material.textfield.TextInputLayout) bindings[2]
      , (com.google.android.material.textfield.TextInputLayout) bindings[13]
      , (com.google.android.material.textfield.TextInputLayout) bindings[17]
      , (androidx.appcompat.widget.Toolbar) bindings[7]
      , (android.widget.LinearLayout) bindings[8]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
      , (android.widget.TextView) bindings[9]
      );
    this.btnSubmit.setTag(null);
    this.constraintLayout2.setTag(null);
    this.etGender.setTag(null);
    // The root has no field in UpdateProfileFragment, so it is kept here. Because the field is
    // final, it can only be set after super returns.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tilGender.setTag(null);
    setRootTag(root);
    // Sets flag 0x2 and schedules the first pass, so the four clickable views receive a listener,
    // null if no handler is set yet, before anything else changes.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment discards other pending bits, but 0x2 alone still satisfies the 0x3 mask in
        // executeBindings.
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
    // Variable id 1 is the handler; any other id returns false and leaves the binding unchanged. A
    // value of another type passed with id 1 throws ClassCastException.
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
      // OR keeps a pending full-rebind bit set.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    // Schedules executeBindings instead of applying the listener immediately.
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
      // Reading and clearing together under the lock means bits set during this pass start a new
      // pass rather than being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener Handler = mHandler;
    android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

    // Either flag triggers the listener update. For example, after only invalidateAll the flags
    // are 0x2, and 0x2 & 0x3 is 0x2, which is nonzero.
    if ((dirtyFlags & 0x3L) != 0) {



            // A null handler leaves the local null, so the views below lose their previous
            // listener. For a non-null handler, setValue returns the shared wrapper.
            if (Handler != null) {
                // read Handler::onClick
                handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(Handler));
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            // The four views share one wrapper, so a click on the submit button,
            // constraintLayout2, etGender or tilGender all reach the same handler, which must tell
            // them apart by the view it receives.
            this.btnSubmit.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.constraintLayout2.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.etGender.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.tilGender.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
        this.value = value;
        // Returning null for a null value lets the result go straight to setOnClickListener.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // Forwards the clicked view as is. The wrapper is only installed after setValue has
        // returned it, which requires a non-null value.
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
