/*
 * Holds typed references to the views of the fragment_ride_arriving layout, plus one bindable
 * click handler, so a fragment can reach its widgets without looking them up by id. Every static
 * inflate and bind entry point goes through ViewDataBinding, with either the default component
 * from DataBindingUtil or one passed in. The result is a concrete subclass that fills the final
 * fields through the protected constructor. The handler is stored in mHandler, and the subclass's
 * setHandler decides which views receive it. Callers inflate or bind first, then set the handler,
 * then read views from the public fields.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

import com.here.sdk.mapviewlite.MapViewLite;
import com.torreren.ride.R;

/**
 * Abstract so that the subclass can supply setHandler and the rebinding logic, while callers
 * depend only on these fields and the static factories.
 */
public abstract class ArrivingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar barTimer;

  @NonNull
  public final ConstraintLayout bottomMsgViewSpl;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final AppCompatButton btnBackSpl;

  @NonNull
  public final AppCompatButton btnCancelSplash;

  @NonNull
  public final AppCompatButton btnDrivercall;

  @NonNull
  public final AppCompatImageView btnRideCancel;

  @NonNull
  public final AppCompatButton btnShareLoc;

  @NonNull
  public final AppCompatButton btnSubmitCancel;

  @NonNull
  public final ConstraintLayout coordinatorMain;

  @NonNull
  public final CardView cvDestination;

  @NonNull
  public final CardView cvPickup;

  @NonNull
  public final AppCompatTextView destdot;

  @NonNull
  public final AppCompatTextView etDestination;

  @NonNull
  public final AppCompatTextView etPickup;

  @NonNull
  public final ImageView icAlertImg;

  @NonNull
  public final AppCompatImageView ivAVehicleRide;

  @NonNull
  public final AppCompatImageView ivDriverImaage;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivRectBar;

  @NonNull
  public final AppCompatImageView ivRoute;

  @NonNull
  public final RelativeLayout layButton;

  @NonNull
  public final ConstraintLayout layoutOtp;

  /**
   * The HERE SDK map widget. It is a plain field like the others: nothing in this class starts or
   * stops it.
   */
  @NonNull
  public final MapViewLite mapView;

  @NonNull
  public final RelativeLayout mcontainer;

  @NonNull
  public final FrameLayout onBoardfrag;

  @NonNull
  public final AppCompatTextView pickupdestline;

  @NonNull
  public final AppCompatTextView pickupdot;

  @NonNull
  public final RelativeLayout relCancelview;

  @NonNull
  public final RelativeLayout relDriverImage;

  @NonNull
  public final RelativeLayout relTimerview;

  @NonNull
  public final LinearLayout relTopmsgview;

  @NonNull
  public final LinearLayout relTopmsgviewreassign;

  @NonNull
  public final RelativeLayout reldot;

  @NonNull
  public final RelativeLayout reldroppickup;

  /**
   * A plain text view, separate from the Chronometer txtTimer below. Text written here does not
   * drive that chronometer.
   */
  @NonNull
  public final AppCompatTextView textTimer;

  @NonNull
  public final RelativeLayout toolbarHome;

  @NonNull
  public final AppCompatTextView tvAlertbody;

  @NonNull
  public final AppCompatTextView tvAlerttitle;

  @NonNull
  public final AppCompatTextView tvArrivingTime;

  @NonNull
  public final AppCompatTextView tvDriverEvNumber;

  @NonNull
  public final AppCompatTextView tvDriverName;

  @NonNull
  public final AppCompatTextView tvHome;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvPin;

  @NonNull
  public final AppCompatTextView tvPrivate;

  @NonNull
  public final AppCompatTextView tvRidesPrice;

  @NonNull
  public final AppCompatTextView tvShared;

  @NonNull
  public final AppCompatTextView tvWaitTime;

  @NonNull
  public final AppCompatTextView tvWalking;

  /**
   * Four separate single-view fields, tvotp1 to tvotp4, rather than a list. Code that fills them
   * has to address each one by name.
   */
  @NonNull
  public final AppCompatTextView tvotp1;

  @NonNull
  public final AppCompatTextView tvotp2;

  @NonNull
  public final AppCompatTextView tvotp3;

  @NonNull
  public final AppCompatTextView tvotp4;

  /**
   * Typed as Chronometer, unlike the text views around it, so its timing methods are available
   * through this field.
   */
  @NonNull
  public final Chronometer txtTimer;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleCancel;

  @NonNull
  public final TextView txtTitlereassign;

  @NonNull
  public final AppCompatTextView txtmsg;

  @NonNull
  public final AppCompatTextView txtmsgCancel;

  @NonNull
  public final AppCompatTextView txtmsgbottom;

  @NonNull
  public final AppCompatTextView txtmsgreassign;

  @Bindable
  protected View.OnClickListener mHandler;

  /**
   * Stores each view argument unchanged, so the order in which the subclass passes views must
   * match this parameter list. Swapping two views of the same type, such as tvotp1 and tvotp2,
   * still compiles but points both fields at the wrong widgets.
   */
  protected ArrivingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar barTimer, ConstraintLayout bottomMsgViewSpl, LinearLayout bottomSheet,
      AppCompatButton btnBackSpl, AppCompatButton btnCancelSplash, AppCompatButton btnDrivercall,
      AppCompatImageView btnRideCancel, AppCompatButton btnShareLoc, AppCompatButton btnSubmitCancel,
      ConstraintLayout coordinatorMain, CardView cvDestination, CardView cvPickup,
      AppCompatTextView destdot, AppCompatTextView etDestination, AppCompatTextView etPickup,
      ImageView icAlertImg, AppCompatImageView ivAVehicleRide, AppCompatImageView ivDriverImaage,
      AppCompatImageView ivHelp, AppCompatImageView ivHome, AppCompatImageView ivRectBar,
      AppCompatImageView ivRoute, RelativeLayout layButton, ConstraintLayout layoutOtp,
      MapViewLite mapView, RelativeLayout mcontainer, FrameLayout onBoardfrag,
      AppCompatTextView pickupdestline, AppCompatTextView pickupdot, RelativeLayout relCancelview,
      RelativeLayout relDriverImage, RelativeLayout relTimerview, LinearLayout relTopmsgview,
      LinearLayout relTopmsgviewreassign, RelativeLayout reldot, RelativeLayout reldroppickup,
      AppCompatTextView textTimer, RelativeLayout toolbarHome, AppCompatTextView tvAlertbody,
      AppCompatTextView tvAlerttitle, AppCompatTextView tvArrivingTime,
      AppCompatTextView tvDriverEvNumber, AppCompatTextView tvDriverName, AppCompatTextView tvHome,
      AppCompatTextView tvMessage, AppCompatTextView tvPin, AppCompatTextView tvPrivate,
      AppCompatTextView tvRidesPrice, AppCompatTextView tvShared, AppCompatTextView tvWaitTime,
      AppCompatTextView tvWalking, AppCompatTextView tvotp1, AppCompatTextView tvotp2,
      AppCompatTextView tvotp3, AppCompatTextView tvotp4, Chronometer txtTimer, TextView txtTitle,
      TextView txtTitleCancel, TextView txtTitlereassign, AppCompatTextView txtmsg,
      AppCompatTextView txtmsgCancel, AppCompatTextView txtmsgbottom,
      AppCompatTextView txtmsgreassign) {
    // The root view, component and local field count go to ViewDataBinding before any field is
    // assigned. Java requires the super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.barTimer = barTimer;
    this.bottomMsgViewSpl = bottomMsgViewSpl;
    this.bottomSheet = bottomSheet;
    this.btnBackSpl = btnBackSpl;
    this.btnCancelSplash = btnCancelSplash;
    this.btnDrivercall = btnDrivercall;
    this.btnRideCancel = btnRideCancel;
    this.btnShareLoc = btnShareLoc;
    this.btnSubmitCancel = btnSubmitCancel;
    this.coordinatorMain = coordinatorMain;
    this.cvDestination = cvDestination;
    this.cvPickup = cvPickup;
    this.destdot = destdot;
    this.etDestination = etDestination;
    this.etPickup = etPickup;
    this.icAlertImg = icAlertImg;
    this.ivAVehicleRide = ivAVehicleRide;
    this.ivDriverImaage = ivDriverImaage;
    this.ivHelp = ivHelp;
    this.ivHome = ivHome;
    this.ivRectBar = ivRectBar;
    this.ivRoute = ivRoute;
    this.layButton = layButton;
    this.layoutOtp = layoutOtp;
    this.mapView = mapView;
    this.mcontainer = mcontainer;
    this.onBoardfrag = onBoardfrag;
    this.pickupdestline = pickupdestline;
    this.pickupdot = pickupdot;
    this.relCancelview = relCancelview;
    this.relDriverImage = relDriverImage;
    this.relTimerview = relTimerview;
    this.relTopmsgview = relTopmsgview;
    this.relTopmsgviewreassign = relTopmsgviewreassign;
    this.reldot = reldot;
    this.reldroppickup = reldroppickup;
    this.textTimer = textTimer;
    this.toolbarHome = toolbarHome;
    this.tvAlertbody = tvAlertbody;
    this.tvAlerttitle = tvAlerttitle;
    this.tvArrivingTime = tvArrivingTime;
    this.tvDriverEvNumber = tvDriverEvNumber;
    this.tvDriverName = tvDriverName;
    this.tvHome = tvHome;
    this.tvMessage = tvMessage;
    this.tvPin = tvPin;
    this.tvPrivate = tvPrivate;
    this.tvRidesPrice = tvRidesPrice;
    this.tvShared = tvShared;
    this.tvWaitTime = tvWaitTime;
    this.tvWalking = tvWalking;
    this.tvotp1 = tvotp1;
    this.tvotp2 = tvotp2;
    this.tvotp3 = tvotp3;
    this.tvotp4 = tvotp4;
    this.txtTimer = txtTimer;
    this.txtTitle = txtTitle;
    this.txtTitleCancel = txtTitleCancel;
    this.txtTitlereassign = txtTitlereassign;
    this.txtmsg = txtmsg;
    this.txtmsgCancel = txtmsgCancel;
    this.txtmsgbottom = txtmsgbottom;
    this.txtmsgreassign = txtmsgreassign;
  }

  /**
   * Abstract here. The implementation also marks the binding dirty and schedules a rebind, which
   * is how the new handler reaches the views.
   */
  public abstract void setHandler(@Nullable View.OnClickListener handler);

  /**
   * Returns the last handler given to setHandler, or null if none has been set yet.
   */
  @Nullable
  public View.OnClickListener getHandler() {
    return mHandler;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated tree is added to
   * root as a child.
   */
  @NonNull
  public static ArrivingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArrivingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the fixed layout resource, so these factories can only
    // produce the arriving-ride layout.
    return ViewDataBinding.<ArrivingFragmentBinding>inflateInternal(inflater, R.layout.fragment_ride_arriving, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. Layout parameters that depend on a parent are
   * therefore not applied until the caller adds the view somewhere.
   */
  @NonNull
  public static ArrivingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArrivingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, which is what gives the parentless inflate
    // described above.
    return ViewDataBinding.<ArrivingFragmentBinding>inflateInternal(inflater, R.layout.fragment_ride_arriving, null, false, component);
  }

  /**
   * For a view already inflated from fragment_ride_arriving; the default component is used.
   */
  @NonNull
  public static ArrivingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArrivingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, with the layout id fixed to
    // fragment_ride_arriving.
    return (ArrivingFragmentBinding)bind(component, view, R.layout.fragment_ride_arriving);
  }
}
