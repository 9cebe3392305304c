/*
 * Holds one final reference per bound view of the fragment_ride_home layout plus one bindable
 * click handler, and offers static factories that either inflate that layout or wrap views already
 * inflated from it. A concrete subclass passes the views to the protected constructor and
 * implements setHandler. getHandler reads back the field that setHandler writes. Every inflate and
 * bind overload ends in a ViewDataBinding call keyed by R.layout.fragment_ride_home. The
 * non-deprecated overloads differ from the deprecated ones only in supplying
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torreren.ride.R;

/**
 * Abstract because the view lookup and the wiring of mHandler to views live in
 * FragmentHomeBindingImpl. Code holding this type sees only the typed view fields, setHandler and
 * getHandler.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bacDimLayout;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnBackUnable;

  @NonNull
  public final AppCompatButton btnDropNavigation;

  /**
   * Typed as a text view rather than a button, yet FragmentHomeBindingImpl attaches to it the same
   * click handler it gives the buttons around it.
   */
  @NonNull
  public final AppCompatTextView btnLocation;

  @NonNull
  public final AppCompatButton btnPickupNavigation;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CardView cardTopLocation;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final AppCompatEditText destinationid;

  @NonNull
  public final TextInputEditText etGender;

  @NonNull
  public final TextInputEditText etYourName;

  @NonNull
  public final TextInputEditText etYourReferal;

  @NonNull
  public final RelativeLayout findGpsContainer;

  @NonNull
  public final ConstraintLayout findLandmarkContainer;

  @NonNull
  public final ImageView imgComingUnable;

  @NonNull
  public final ImageView imgComingsoon;

  @NonNull
  public final ImageView imgNavigation;

  @NonNull
  public final ImageView imgNavigationClose;

  @NonNull
  public final AppCompatImageView imgViewCancel;

  @NonNull
  public final AppCompatImageView ivGreenDot;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivRedDot;

  @NonNull
  public final LinearLayout layButton;

  @NonNull
  public final LinearLayout layButtonNavigation;

  @NonNull
  public final ConstraintLayout layoutDestination;

  @NonNull
  public final ConstraintLayout layoutSource;

  @NonNull
  public final LinearLayout llNoDrivers;

  /**
   * FragmentHomeBindingImpl fills this from slot 0 of its bindings array and clears its tag, but
   * gives it no click listener.
   */
  @NonNull
  public final ConstraintLayout mcontainer;

  @NonNull
  public final ConstraintLayout naigationContainer;

  @NonNull
  public final ProgressBar pbDestinationProgress;

  @NonNull
  public final ProgressBar pbSourceProgress;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SearchView searchview;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatButton showMap;

  @NonNull
  public final AppCompatEditText sourceid;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final AppCompatTextView sptxtDestination;

  @NonNull
  public final AppCompatTextView sptxtSource;

  @NonNull
  public final TextInputLayout tilGender;

  @NonNull
  public final TextInputLayout tilReferal;

  @NonNull
  public final TextInputLayout tilYourName;

  @NonNull
  public final RelativeLayout toolbarHome;

  @NonNull
  public final LinearLayout toolbarprofile;

  @NonNull
  public final AppCompatTextView tvHome;

  @NonNull
  public final AppCompatTextView tvLabelBottom;

  @NonNull
  public final AppCompatTextView tvLabeltop;

  @NonNull
  public final AppCompatTextView tvPrivate;

  @NonNull
  public final AppCompatTextView tvShared;

  @NonNull
  public final AppCompatTextView tvSubtext;

  @NonNull
  public final AppCompatTextView tvSubtextNaigation;

  @NonNull
  public final AppCompatTextView tvSubtextUnable;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleNavigation;

  @NonNull
  public final AppCompatTextView tvTitleUnable;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtoptional;

  @NonNull
  public final TextView txtreferal;

  /**
   * The only bindable variable. FragmentHomeBindingImpl treats variable id 1 as this field in
   * setVariable and passes the same id to notifyPropertyChanged, so property observers hear of
   * each setHandler call. It stays null until a handler is set.
   */
  @Bindable
  protected View.OnClickListener mHandler;

  /**
   * Parameters follow the field order, and the subclass passes its bindings slots in exactly this
   * order. Many neighbouring parameters share a type, so swapping two arguments still compiles but
   * puts a view in the wrong field. _localFieldCount goes to the base class unchanged;
   * FragmentHomeBindingImpl passes 0 because it observes no fields.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bacDimLayout, AppCompatButton btnBack, AppCompatButton btnBackUnable,
      AppCompatButton btnDropNavigation, AppCompatTextView btnLocation,
      AppCompatButton btnPickupNavigation, AppCompatButton btnProceed, AppCompatButton btnSubmit,
      CardView cardTopLocation, ConstraintLayout constraintLayout2, AppCompatEditText destinationid,
      TextInputEditText etGender,
      TextInputEditText etYourName, TextInputEditText etYourReferal, RelativeLayout findGpsContainer,
      ConstraintLayout findLandmarkContainer, ImageView imgComingUnable, ImageView imgComingsoon,
      ImageView imgNavigation, ImageView imgNavigationClose, AppCompatImageView imgViewCancel,
      AppCompatImageView ivGreenDot,
      AppCompatImageView ivHelp, AppCompatImageView ivHome, AppCompatImageView ivRedDot,
      LinearLayout layButton, LinearLayout layButtonNavigation, ConstraintLayout layoutDestination,
      ConstraintLayout layoutSource, LinearLayout llNoDrivers, ConstraintLayout mcontainer,
      ConstraintLayout naigationContainer,
      ProgressBar pbDestinationProgress, ProgressBar pbSourceProgress, ProgressBar progress,
      SearchView searchview, View separator, AppCompatButton showMap, AppCompatEditText sourceid,
      Spinner spinner1, AppCompatTextView sptxtDestination,
      AppCompatTextView sptxtSource, TextInputLayout tilGender, TextInputLayout tilReferal,
      TextInputLayout tilYourName, RelativeLayout toolbarHome, LinearLayout toolbarprofile,
      AppCompatTextView tvHome, AppCompatTextView tvLabelBottom, AppCompatTextView tvLabeltop,
      AppCompatTextView tvPrivate, AppCompatTextView tvShared, AppCompatTextView tvSubtext,
      AppCompatTextView tvSubtextNaigation, AppCompatTextView tvSubtextUnable,
      AppCompatTextView tvTitle, AppCompatTextView tvTitleNavigation,
      AppCompatTextView tvTitleUnable, TextView txtHeading, TextView txtoptional,
      TextView txtreferal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bacDimLayout = bacDimLayout;
    this.btnBack = btnBack;
    this.btnBackUnable = btnBackUnable;
    this.btnDropNavigation = btnDropNavigation;
    this.btnLocation = btnLocation;
    this.btnPickupNavigation = btnPickupNavigation;
    this.btnProceed = btnProceed;
    this.btnSubmit = btnSubmit;
    this.cardTopLocation = cardTopLocation;
    this.constraintLayout2 = constraintLayout2;
    this.destinationid = destinationid;
    this.etGender = etGender;
    this.etYourName = etYourName;
    this.etYourReferal = etYourReferal;
    this.findGpsContainer = findGpsContainer;
    this.findLandmarkContainer = findLandmarkContainer;
    this.imgComingUnable = imgComingUnable;
    this.imgComingsoon = imgComingsoon;
    this.imgNavigation = imgNavigation;
    this.imgNavigationClose = imgNavigationClose;
    this.imgViewCancel = imgViewCancel;
    this.ivGreenDot = ivGreenDot;
    this.ivHelp = ivHelp;
    this.ivHome = ivHome;
    this.ivRedDot = ivRedDot;
    this.layButton = layButton;
    this.layButtonNavigation = layButtonNavigation;
    this.layoutDestination = layoutDestination;
    this.layoutSource = layoutSource;
    this.llNoDrivers = llNoDrivers;
    this.mcontainer = mcontainer;
    this.naigationContainer = naigationContainer;
    this.pbDestinationProgress = pbDestinationProgress;
    this.pbSourceProgress = pbSourceProgress;
    this.progress = progress;
    this.searchview = searchview;
    this.separator = separator;
    this.showMap = showMap;
    this.sourceid = sourceid;
    this.spinner1 = spinner1;
    this.sptxtDestination = sptxtDestination;
    this.sptxtSource = sptxtSource;
    this.tilGender = tilGender;
    this.tilReferal = tilReferal;
    this.tilYourName = tilYourName;
    this.toolbarHome = toolbarHome;
    this.toolbarprofile = toolbarprofile;
    this.tvHome = tvHome;
    this.tvLabelBottom = tvLabelBottom;
    this.tvLabeltop = tvLabeltop;
    this.tvPrivate = tvPrivate;
    this.tvShared = tvShared;
    this.tvSubtext = tvSubtext;
    this.tvSubtextNaigation = tvSubtextNaigation;
    this.tvSubtextUnable = tvSubtextUnable;
    this.tvTitle = tvTitle;
    this.tvTitleNavigation = tvTitleNavigation;
    this.tvTitleUnable = tvTitleUnable;
    this.txtHeading = txtHeading;
    this.txtoptional = txtoptional;
    this.txtreferal = txtreferal;
  }

  /**
   * FragmentHomeBindingImpl stores the listener in mHandler, marks it dirty and requests a rebind.
   * Passing null makes the next binding pass clear the click listeners on the bound views.
   */
  public abstract void setHandler(@Nullable View.OnClickListener handler);

  @Nullable
  public View.OnClickListener getHandler() {
    // Returns the field directly, so it reflects the latest setHandler call even before the
    // pending rebind has attached that handler to any view.
    return mHandler;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
   * inflated view. When it is false, the caller must add the returned root view itself. The
   * component used is the default one registered with DataBindingUtil.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through to the new binding and may be null.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_ride_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view carries no parent layout
   * parameters until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_ride_home, null, false, component);
  }

  /**
   * For a view already inflated from fragment_ride_home; it builds the binding around the existing
   * views instead of inflating new ones.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding mapping R.layout.fragment_ride_home to a
    // FragmentHomeBinding subclass.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_ride_home);
  }
}
