/*
 * Implements the all-reports binding: it maps the layout's views into slots, tracks pending
 * changes in a dirty-flag long, and on executeBindings installs the handler as the back icon's
 * click listener. setHandler sets bit 0x1 and invalidateAll sets bit 0x2, and each then asks for a
 * rebind. executeBindings reads and clears the flags under the object's lock and then updates the
 * view. The field starts with all bits set, so a binding counts as pending until its first pass.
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

public class FragmentAllReportBindingImpl extends FragmentAllReportBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array: 2 textView2, 3 the recycler, 4 the empty-state
    // text. Slots 0 and 1, the root and the back icon, come from the binding tags that mapBindings
    // reads.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView2, 2);
    sViewsWithIds.put(R.id.reportListRecyclerView, 3);
    sViewsWithIds.put(R.id.no_reports_txt, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @Nullable
  private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

  public FragmentAllReportBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the slot count, one for each indexed view 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentAllReportBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means no observable fields are watched, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the binding tags used during mapping, leaving the views' tags free for other use.
    this.ivReportBack.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces the first binding pass, so the click listener state is applied even before any
    // handler is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing replaces any pending bits with 0x2; the 0x3 mask in
      // executeBindings still picks it up.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending exactly when a dirty bit is set; there are no child bindings to ask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the handler's property id, the same one passed to notifyPropertyChanged; any other
    // id is refused with false.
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
    // Tells property observers that the handler changed, then schedules the view update.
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
    // Takes a snapshot and clears it under the lock, so a setHandler during the pass sets bits
    // again and triggers another rebind rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener handler = mHandler;
    android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null handler leaves the listener null, which removes the back icon's click listener.
        // Otherwise one wrapper is created lazily and reused, and only the handler it wraps is
        // replaced.
        if (handler != null) {
            // read Handler::onClick
            handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Runs whenever either bit is set, so both a new handler and a full invalidation update
        // the listener.
        this.ivReportBack.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
      private android.view.View.OnClickListener value;
      /**
       * Returns this or null so the result can go straight to setOnClickListener: a null value
       * yields no listener instead of a wrapper that would fail on click.
       */
      public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          // value is non-null while this wrapper is installed, because setValue returns null for a
          // null handler.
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
