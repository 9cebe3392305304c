/*
 * Concrete binding for fragment_choose_destination that locates the layout's views into a 21-slot
 * array and passes them to ChooseDestinationBinding. It keeps pending work as bits in mDirtyFlags:
 * setHandler and invalidateAll set bits and request a rebind. executeBindings later snapshots and
 * clears those bits and, when either is set, attaches the current handler to two edit texts and
 * two image views through one reused OnClickListenerImpl wrapper. The constructor ends with
 * invalidateAll, so the first pass always runs.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreren.ride.R;

public class ChooseDestinationBindingImpl extends ChooseDestinationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots 5 to 20. Slots 0 to 4 hold the root container and the four
   * clickable views, whose tags the constructor clears after mapping. Example: R.id.tvMinChar
   * lands in slot 15, which the constructor passes on as tvMinChar.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbarHome, 5);
    sViewsWithIds.put(R.id.tvHome, 6);
    sViewsWithIds.put(R.id.cardTopLocation, 7);
    sViewsWithIds.put(R.id.reldroppickup, 8);
    sViewsWithIds.put(R.id.cvPickup, 9);
    sViewsWithIds.put(R.id.cvDestination, 10);
    sViewsWithIds.put(R.id.reldot, 11);
    sViewsWithIds.put(R.id.pickupdot, 12);
    sViewsWithIds.put(R.id.pickupdestline, 13);
    sViewsWithIds.put(R.id.destdot, 14);
    sViewsWithIds.put(R.id.tvMinChar, 15);
    sViewsWithIds.put(R.id.rvRecentRide, 16);
    sViewsWithIds.put(R.id.rvPlacePredication, 17);
    sViewsWithIds.put(R.id.progresscirclebar, 18);
    sViewsWithIds.put(R.id.bac_dim_layout_progress, 19);
    sViewsWithIds.put(R.id.progressImage, 20);
  }
  // variables
  private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;
  /**
   * Starts with every bit set, so hasPendingBindings reports true before the constructor's
   * invalidateAll. Afterwards, bit 0x1 means the handler changed and bit 0x2 means everything must
   * be rebound.
   */
  private long mDirtyFlags = -1L;

  public ChooseDestinationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the slot count, one more than the highest index 20 used in the mapping.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ChooseDestinationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (android.widget.RelativeLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        );
    this.etDestination.setTag(null);
    this.etPickup.setTag(null);
    this.ivHelp.setTag(null);
    this.ivHome.setTag(null);
    this.mcontainer.setTag(null);
    // Ties this binding to the root view once the per-view tags used during mapping have been
    // cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses plain assignment rather than OR, so the initial all-ones value is replaced by only
        // the full-rebind bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the initial -1.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the handler, the same id that setHandler notifies. Any other id is ignored
    // and reported with false. A non-listener object passed under id 1 fails the cast with
    // ClassCastException.
    if (1 == variableId) {
      setHandler((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandler(@Nullable android.view.View.OnClickListener Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Marks only the handler bit; the actual listener assignment waits for executeBindings.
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
    // Reading and zeroing under the same lock as the writers means a setHandler that lands during
    // this pass sets a fresh bit. That triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener handler = mHandler;
    com.torreren.ride.databinding.ChooseDestinationBindingImpl.OnClickListenerImpl handlerOnClickAndroidViewViewOnClickListener = null;

    // The 0x3 mask covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so
    // the handler is applied even if it never changed.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null handler the local stays null, so the four views receive a null listener.
        if (handler != null) {
            // read handler::onClick
            com.torreren.ride.databinding.ChooseDestinationBindingImpl.OnClickListenerImpl handlerOnClickAndroidViewViewOnClickListenerTemp = mHandlerOnClickAndroidViewViewOnClickListener;
            handlerOnClickAndroidViewViewOnClickListener = (handlerOnClickAndroidViewViewOnClickListenerTemp == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new com.torreren.ride.databinding.ChooseDestinationBindingImpl.OnClickListenerImpl()) : handlerOnClickAndroidViewViewOnClickListenerTemp;
            // setValue returns the wrapper itself for any non-null handler, so the local is not
            // null after this line.
            handlerOnClickAndroidViewViewOnClickListener = handlerOnClickAndroidViewViewOnClickListener.setValue(handler);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // mcontainer is not wired; only these four views forward clicks.
        this.etDestination.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        this.etPickup.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        this.ivHelp.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        this.ivHome.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * Holds the current handler; reusing the wrapper means a new handler simply replaces this
     * value.
     */
    private android.view.View.OnClickListener value;
    public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
        this.value = value;
        // Returns null for a null value so the caller can clear listeners with the result.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // Forwards the click to the handler most recently passed to setValue.
        this.value.onClick(arg0);
    }
  }
}
