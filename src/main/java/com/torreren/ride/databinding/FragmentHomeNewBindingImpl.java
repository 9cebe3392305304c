/*
 * Concrete binding for the home layout that maps the view tree into a 37-slot array, fills the
 * inherited view fields from it, and routes clicks on nine views to the single mHandler listener.
 * Slots 0 to 9 are views located by binding tags, and slots 10 to 36 are located by the ids in
 * sViewsWithIds. A long of dirty flags records what needs rebinding: bit 0 (0x1) after setHandler
 * and bit 1 (0x2) after invalidateAll. Changes only set bits and call requestRebind.
 * executeBindings later reads and clears the flags under the object's lock and reapplies the
 * listener when either bit is set.
 */
package com.torreren.ride.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreren.ride.R;

public class FragmentHomeNewBindingImpl extends FragmentHomeNewBinding  {

    /**
     * Null, so mapBindings has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array for views found by id; for example,
     * R.id.map_view goes to slot 19, which the constructor casts to MapViewLite.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots here start at 10 because slots 0 to 9 hold the tag-located views; those 10 plus
        // these 27 ids make the 37 slots passed to mapBindings.
        sViewsWithIds.put(R.id.bac_dim_layout_progress, 21);
        sViewsWithIds.put(R.id.btnBackAnim, 10);
        sViewsWithIds.put(R.id.btnBackView, 11);
        sViewsWithIds.put(R.id.toolbarHome, 12);
        sViewsWithIds.put(R.id.tvHome, 13);
        sViewsWithIds.put(R.id.cardTopLocation, 14);
        sViewsWithIds.put(R.id.tv_label_username, 15);
        sViewsWithIds.put(R.id.previousDest, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
        sViewsWithIds.put(R.id.cvmapview, 18);
        sViewsWithIds.put(R.id.map_view, 19);
        sViewsWithIds.put(R.id.viewseparator, 20);
        sViewsWithIds.put(R.id.dim_view, 23);
        sViewsWithIds.put(R.id.progressImage, 22);
        sViewsWithIds.put(R.id.find_landmark_container, 24);
        sViewsWithIds.put(R.id.img_comingsoon, 25);
        sViewsWithIds.put(R.id.tv_title, 26);
        sViewsWithIds.put(R.id.tv_subtext, 27);
        sViewsWithIds.put(R.id.lay_button, 28);
        sViewsWithIds.put(R.id.find_Gps_container, 29);
        sViewsWithIds.put(R.id.img_comingUnable, 30);
        sViewsWithIds.put(R.id.tvTitleUnable, 31);
        sViewsWithIds.put(R.id.tv_subtextUnable, 32);
        sViewsWithIds.put(R.id.retryLocationContainer, 33);
        sViewsWithIds.put(R.id.img_cominglocation, 34);
        sViewsWithIds.put(R.id.tvTitleLocation, 35);
        sViewsWithIds.put(R.id.tv_subtextLocation, 36);
    }
    // variables
    private FragmentHomeNewBindingImpl.OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root once and fills an array of 37 views, indexed by tag or by
     * sViewsWithIds, which the private constructor then unpacks.
     */
    public FragmentHomeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass constructor expects, in its parameter order; a
     * local field count of 0 means no observable objects are watched.
     */
    private FragmentHomeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.view.View) bindings[23]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.here.sdk.mapviewlite.MapViewLite) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.view.View) bindings[20]
            );
        // These ten views are the tag-located slots 0 to 9; their tags are reset to null once
        // mapping is done.
        this.btnBack.setTag(null);
        this.btnBackUnable.setTag(null);
        this.btnBackUnableLocation.setTag(null);
        this.btnLocation.setTag(null);
        this.ivDestinationSearch.setTag(null);
        this.ivHelp.setTag(null);
        this.ivHome.setTag(null);
        this.layoutDestinationsis.setTag(null);
        this.mcontainer.setTag(null);
        this.tvDestinationHint.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first binding pass, which installs the current handler, still null at this
        // point, on the clickable views.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than ORing it; executeBindings tests the mask 0x3, so bit 1 alone still
     * forces the listener to be reapplied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Variable id 1 is the handler; any other id returns false and changes nothing. A non-listener
     * object passed with id 1 makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0 is set and the rebind is requested, so the pass that
     * follows reads the new value; notifyPropertyChanged(1) tells registered observers that the
     * id-1 property changed.
     */
    @Override
    public void setHandler(@Nullable android.view.View.OnClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Copies and clears the flags under the lock, so a setHandler call that arrives during the
     * pass sets fresh bits and schedules another pass instead of being lost. Example: after
     * setHandler(null) the flags are 0x1, handlerObj stays null, the local wrapper stays null, and
     * all nine views get a null listener.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handler = mHandler;
        java.lang.Object handlerObj = null;
        com.torreren.ride.databinding.FragmentHomeNewBindingImpl.OnClickListenerImpl handlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                handlerObj = handler;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The shared wrapper is created on first use and reused on later passes; setValue
            // returns it only for a non-null handler.
            if (handlerObj != null) {
                if (mHandlerOnClickAndroidViewViewOnClickListener == null) {
                    mHandlerOnClickAndroidViewViewOnClickListener = new FragmentHomeNewBindingImpl.OnClickListenerImpl();
                }
                        handlerOnClickAndroidViewViewOnClickListener = mHandlerOnClickAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        // All nine views receive the same wrapper, so one handler serves them all and has to tell
        // them apart by the View passed to onClick.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnBack.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.btnBackUnable.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.btnBackUnableLocation.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.btnLocation.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.ivDestinationSearch.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.ivHelp.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.ivHome.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.layoutDestinationsis.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.tvDestinationHint.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Listener that onClick forwards to; it is replaced on each pass that sees a non-null
         * handler.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns this so the result can go straight into setOnClickListener, or null when value
         * is null so the views get no listener.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Views receive this wrapper only after setValue got a non-null listener, so value is
            // set whenever a click comes through them.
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
