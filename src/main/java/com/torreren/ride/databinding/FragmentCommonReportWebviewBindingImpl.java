/*
 * Implements the report web view binding: it maps views into indexed slots, records pending work
 * in a dirty-flag long, and in executeBindings sets the handler as the click listener of the close
 * text. setHandler raises bit 0x1 and invalidateAll raises bit 0x2, and each requests a rebind.
 * Flags are read and cleared under the object's lock before the view is touched. The flag field
 * starts with all bits set, so bindings stay pending until the first pass runs.
 */
package com.torreren.ride.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreren.ride.R;

public class FragmentCommonReportWebviewBindingImpl extends FragmentCommonReportWebviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers for views found by id: 2 the report-type text, 3 the WebView, 4 the progress
    // image. Slots 0 and 1, the root and the close text, are found through binding tags by
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.reportType, 2);
    sViewsWithIds.put(R.id.reportWebview, 3);
    sViewsWithIds.put(R.id.progressBarReportType, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @Nullable
  private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

  public FragmentCommonReportWebviewBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots cover the indices 0 to 4 used in the cast list below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentCommonReportWebviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields because no observable objects are bound; onFieldChange therefore has
    // nothing to handle.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (AppCompatImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.webkit.WebView) bindings[3]
        );
    // Removes the binding tags once mapping is done so the views' tags can be used elsewhere.
    this.closeCommonReport.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules an initial pass so the close text's listener reflects the current, possibly null,
    // handler.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites pending bits with 0x2; because executeBindings masks with 0x3, this still
      // causes the listener update.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work whenever any dirty bit is set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only property id 1, the one notifyPropertyChanged uses for the handler, is accepted; other
    // ids return false so the caller knows the variable is unknown here.
    if (1 == variableId) {
      setHandler((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable View.OnClickListener Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property observers first, then schedules the binding pass that applies the change.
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
    // Swapping the flags to zero under the lock means a handler set during this pass marks the
    // binding dirty again instead of being missed.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener handler = mHandler;
    android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null handler the listener stays null and the close text loses its click listener.
        // Otherwise the single reusable wrapper is created on first need and pointed at the new
        // handler.
        if (handler != null) {
            // read Handler::onClick
            handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Runs for either dirty bit, so both handler changes and full invalidations refresh the
        // listener.
        this.closeCommonReport.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
      private android.view.View.OnClickListener value;
      /**
       * Returning null for a null value keeps a wrapper with no target from ever being installed
       * as a listener.
       */
      public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          // Forwards the click; value is non-null while installed, since setValue returns null
          // otherwise.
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
