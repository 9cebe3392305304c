/*
 * Holds typed, final references to the views of the fragment_home layout and a bindable click
 * handler, so callers reach those views without lookups. Each inflate overload inflates
 * R.layout.fragment_home through ViewDataBinding.inflateInternal. Each bind overload instead wraps
 * a view tree that was already inflated from that layout. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The constructor only stores the views it is handed,
 * in a fixed parameter order, and leaves wiring the handler to a subclass through the abstract
 * setHandler.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.here.sdk.mapviewlite.MapViewLite;
import com.torreren.ride.R;

/**
 * Abstract because setHandler, which has to store the listener and get it onto the views, is left
 * to a subclass; the public final view fields cannot change after construction.
 */
public abstract class FragmentHomeNewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bacDimLayoutProgress;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final TextView btnBackAnim;

  @NonNull
  public final AppCompatButton btnBackUnable;

  @NonNull
  public final AppCompatButton btnBackUnableLocation;

  @NonNull
  public final TextView btnBackView;

  @NonNull
  public final AppCompatButton btnLocation;

  @NonNull
  public final ConstraintLayout cardTopLocation;

  @NonNull
  public final CardView cvmapview;

  @NonNull
  public final View dimView;

  @NonNull
  public final RelativeLayout findGpsContainer;

  @NonNull
  public final ConstraintLayout findLandmarkContainer;

  @NonNull
  public final ImageView imgComingUnable;

  @NonNull
  public final ImageView imgCominglocation;

  @NonNull
  public final ImageView imgComingsoon;

  @NonNull
  public final AppCompatImageView ivDestinationSearch;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final LinearLayout layButton;

  @NonNull
  public final ConstraintLayout layoutDestinationsis;

  @NonNull
  public final MapViewLite mapView;

  @NonNull
  public final ConstraintLayout mcontainer;

  @NonNull
  public final ConstraintLayout previousDest;

  @NonNull
  public final AppCompatImageView progressImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout retryLocationContainer;

  @NonNull
  public final RelativeLayout toolbarHome;

  @NonNull
  public final AppCompatTextView tvDestinationHint;

  @NonNull
  public final AppCompatTextView tvHome;

  @NonNull
  public final AppCompatTextView tvLabelUsername;

  @NonNull
  public final AppCompatTextView tvSubtext;

  @NonNull
  public final AppCompatTextView tvSubtextLocation;

  @NonNull
  public final AppCompatTextView tvSubtextUnable;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleLocation;

  @NonNull
  public final AppCompatTextView tvTitleUnable;

  @NonNull
  public final View viewseparator;

  /**
   * Click listener read through getHandler and written only by a setHandler implementation; null
   * means no handler.
   */
  @Bindable
  protected View.OnClickListener mHandler;

  /**
   * Parameters arrive in the same order as the fields are declared and are stored without checks,
   * so the caller must cast every view to its declared type beforehand; _localFieldCount is the
   * number of observed local fields handed to ViewDataBinding.
   */
  protected FragmentHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bacDimLayoutProgress, AppCompatButton btnBack, TextView btnBackAnim,
      AppCompatButton btnBackUnable, AppCompatButton btnBackUnableLocation, TextView btnBackView,
      AppCompatButton btnLocation, ConstraintLayout cardTopLocation, CardView cvmapview,
      View dimView, RelativeLayout findGpsContainer, ConstraintLayout findLandmarkContainer,
      ImageView imgComingUnable, ImageView imgCominglocation, ImageView imgComingsoon,
      AppCompatImageView ivDestinationSearch, AppCompatImageView ivHelp, AppCompatImageView ivHome,
      LinearLayout layButton, ConstraintLayout layoutDestinationsis, MapViewLite mapView,
      ConstraintLayout mcontainer, ConstraintLayout previousDest,
      AppCompatImageView progressImage, RecyclerView recyclerView,
      RelativeLayout retryLocationContainer, RelativeLayout toolbarHome,
      AppCompatTextView tvDestinationHint, AppCompatTextView tvHome,
      AppCompatTextView tvLabelUsername, AppCompatTextView tvSubtext,
      AppCompatTextView tvSubtextLocation, AppCompatTextView tvSubtextUnable,
      AppCompatTextView tvTitle, AppCompatTextView tvTitleLocation,
      AppCompatTextView tvTitleUnable, View viewseparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bacDimLayoutProgress = bacDimLayoutProgress;
    this.btnBack = btnBack;
    this.btnBackAnim = btnBackAnim;
    this.btnBackUnable = btnBackUnable;
    this.btnBackUnableLocation = btnBackUnableLocation;
    this.btnBackView = btnBackView;
    this.btnLocation = btnLocation;
    this.cardTopLocation = cardTopLocation;
    this.cvmapview = cvmapview;
    this.dimView = dimView;
    this.findGpsContainer = findGpsContainer;
    this.findLandmarkContainer = findLandmarkContainer;
    this.imgComingUnable = imgComingUnable;
    this.imgCominglocation = imgCominglocation;
    this.imgComingsoon = imgComingsoon;
    this.ivDestinationSearch = ivDestinationSearch;
    this.ivHelp = ivHelp;
    this.ivHome = ivHome;
    this.layButton = layButton;
    this.layoutDestinationsis = layoutDestinationsis;
    this.mapView = mapView;
    this.mcontainer = mcontainer;
    this.previousDest = previousDest;
    this.progressImage = progressImage;
    this.recyclerView = recyclerView;
    this.retryLocationContainer = retryLocationContainer;
    this.toolbarHome = toolbarHome;
    this.tvDestinationHint = tvDestinationHint;
    this.tvHome = tvHome;
    this.tvLabelUsername = tvLabelUsername;
    this.tvSubtext = tvSubtext;
    this.tvSubtextLocation = tvSubtextLocation;
    this.tvSubtextUnable = tvSubtextUnable;
    this.tvTitle = tvTitle;
    this.tvTitleLocation = tvTitleLocation;
    this.tvTitleUnable = tvTitleUnable;
    this.viewseparator = viewseparator;
  }

  /**
   * A subclass must store the listener in mHandler and schedule a rebind so that the views pick it
   * up.
   */
  public abstract void setHandler(@Nullable View.OnClickListener handler);

  /**
   * Returns the last value stored in mHandler, or null before one is set.
   */
  public View.OnClickListener getHandler() {
    return mHandler;
  }

  /**
   * Uses the default binding component; as with LayoutInflater, attachToRoot only adds the new
   * view to root when root is non-null and the flag is true.
   */
  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_home is the layout every overload inflates; root, when given, supplies
    // layout parameters and, with attachToRoot true, becomes the parent that receives the view.
    return ViewDataBinding.<FragmentHomeNewBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned binding's root view is
    // detached and gets no layout parameters from a parent.
    return ViewDataBinding.<FragmentHomeNewBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_home rather than inflating a new one, using the
   * default component.
   */
  public static FragmentHomeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view and layout id through ViewDataBinding.bind; the cast
    // throws ClassCastException if that returns a binding of another type.
    return (FragmentHomeNewBinding)bind(component, view, R.layout.fragment_home);
  }
}
