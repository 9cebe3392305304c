/*
 * Concrete binding for fragment_scannqr. The public constructor maps the inflated tree into a
 * 21-slot array, hands the typed slots to ScannFragment and schedules a first rebind. setHandler
 * and invalidateAll set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits and, when either is set, installs the current
 * handler on five views, wrapped in a reused OnClickListenerImpl, or installs null when there is
 * no handler.
 */
package com.torreren.ride.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreren.ride.R;

public class ScannFragmentImpl extends ScannFragment {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 6 to 20 of the bindings array. Slots 0 to 5 are absent here: they hold
   * the root container and the five views that receive the handler, which the constructor reads by
   * position and whose tags it later clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contaide, 6);
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.tvHome, 8);
    sViewsWithIds.put(R.id.imgRect, 9);
    sViewsWithIds.put(R.id.scannerView, 10);
    sViewsWithIds.put(R.id.btnAction, 11);
    sViewsWithIds.put(R.id.cardBottomBooking, 12);
    sViewsWithIds.put(R.id.progress, 13);
    sViewsWithIds.put(R.id.bottom_msg, 14);
    sViewsWithIds.put(R.id.img_comingsoonPost, 15);
    sViewsWithIds.put(R.id.tv_subTitlemsg, 16);
    sViewsWithIds.put(R.id.tv_Msg, 17);
    sViewsWithIds.put(R.id.lay_buttonPost, 18);
    sViewsWithIds.put(R.id.btnBackPost, 19);
    sViewsWithIds.put(R.id.btn_okmsg, 20);
  }
  /**
   * Created on the first non-null handler and then reused, so later handler changes update the
   * same instance instead of allocating a new one.
   */
  private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

  public ScannFragmentImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ScannFragmentImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, consistent with onFieldChange always returning false. Each slot cast
    // must match the view's class in the layout, and the order must follow ScannFragment's
    // constructor parameters.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
      , (android.widget.Button) bindings[11]
      , (androidx.appcompat.widget.AppCompatButton) bindings[19]
      , (androidx.appcompat.widget.AppCompatButton) bindings[20]
      , (androidx.appcompat.widget.AppCompatButton) bindings[5]
      , (androidx.cardview.widget.CardView) bindings[12]
      , (android.widget.RelativeLayout) bindings[6]
      , (android.widget.RelativeLayout) bindings[0]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[9]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (android.widget.RelativeLayout) bindings[18]
      , (android.widget.ProgressBar) bindings[13]
      , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[10]
      , (android.widget.RelativeLayout) bindings[7]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      );
    // These views were located through their tags; clearing the tags once their slots are filled
    // leaves them free for other use.
    this.btnShare.setTag(null);
    this.container.setTag(null);
    this.imgFlash.setTag(null);
    this.ivHelp.setTag(null);
    this.ivHome.setTag(null);
    this.txtBarcodeValue.setTag(null);
    setRootTag(root);
    // Sets flag 0x2 and schedules the first pass, so executeBindings runs the listener branch
    // before any handler is set and the five views start with a null listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces any pending bits, but 0x2 alone still passes the 0x3 test in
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
    // Only variable id 1, the handler, is known here; any other id returns false and changes
    // nothing. A value of another type passed with id 1 throws ClassCastException.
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
      // OR keeps the 0x2 bit if a full rebind is still pending.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    // requestRebind schedules executeBindings rather than running it here.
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
      // The flags are read and cleared together under the lock, so a setHandler that arrives
      // during this pass sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener Handler = mHandler;
    android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

    // 0x3 covers both the handler bit and the full-rebind bit. For example, after setHandler alone
    // the flags are 0x1, and 0x1 & 0x3 is nonzero, so the listeners are redone.
    if ((dirtyFlags & 0x3L) != 0) {



            // With a null handler the local stays null, and each view below gets a null listener
            // that replaces the previous one. Inside this branch setValue always returns the
            // wrapper, because Handler is non-null.
            if (Handler != null) {
                // read Handler::onClick
                handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(Handler));
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            // All five views share one wrapper, so the handler can tell them apart only by the
            // view passed to onClick.
            this.btnShare.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.imgFlash.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.ivHelp.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.ivHome.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.txtBarcodeValue.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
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
        // Forwards the clicked view unchanged. The wrapper is only installed after setValue has
        // returned it, which happens only for a non-null value.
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
