/*
 * Abstract holder for the views of the fragment_ride_choose layout, plus one bindable click
 * handler. Every view with an id is a non-null final field, set once by the constructor, which a
 * subclass calls with the views it has located in the inflated layout. The static inflate and bind
 * factories route through ViewDataBinding, which supplies the concrete subclass for this layout
 * id. Callers then hand a listener to setHandler, and getHandler returns whatever the subclass
 * stored in mHandler.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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

import com.torreren.ride.R;

public abstract class ChooseRideBinding extends ViewDataBinding {
  /**
   * Field types are fixed by the constructor parameters. A change of widget type in the layout
   * therefore needs matching changes here and in any subclass that casts the mapped views.
   */
  @NonNull
  public final ConstraintLayout bottomMsgRideCAncel;

  @NonNull
  public final ConstraintLayout bottomPermissionview;

  @NonNull
  public final LinearLayout bottomlin;

  @NonNull
  public final AppCompatButton btnBackPost;

  @NonNull
  public final AppCompatButton btnCancelRide;

  @NonNull
  public final AppCompatButton btnFindMeDriver;

  @NonNull
  public final AppCompatButton btnOkRidecancel;

  @NonNull
  public final AppCompatButton btnRetryRide;

  @NonNull
  public final AppCompatButton btnSetting;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CardView cardBottomBooking;

  @NonNull
  public final CardView cardRetryBooking;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cvDestination;

  @NonNull
  public final CardView cvParent;

  @NonNull
  public final CardView cvPickup;

  @NonNull
  public final AppCompatTextView destdot;

  @NonNull
  public final AppCompatTextView edtAttemptleft;

  @NonNull
  public final AppCompatTextView edtTimer;

  @NonNull
  public final AppCompatTextView edtTimerNo;

  /**
   * Unlike in ChooseDestinationBinding, etDestination and etPickup here are AppCompatTextView
   * rather than AppCompatEditText. Code written against one binding cannot treat the other's
   * fields as edit texts.
   */
  @NonNull
  public final AppCompatTextView etDestination;

  @NonNull
  public final AppCompatTextView etPickup;

  @NonNull
  public final AppCompatImageView imgChoose;

  /**
   * A plain ImageView rather than AppCompatImageView like the other image fields, as is
   * imgComingsoonPost. Only ImageView methods are available on these two.
   */
  @NonNull
  public final ImageView imgComingsoonPermission;

  @NonNull
  public final ImageView imgComingsoonPost;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivLoader;

  @NonNull
  public final RelativeLayout layButtonPermission;

  @NonNull
  public final RelativeLayout layButtonPost;

  @NonNull
  public final RelativeLayout linBottom;

  @NonNull
  public final AppCompatTextView pickupdestline;

  @NonNull
  public final AppCompatTextView pickupdot;

  /**
   * A RelativeLayout, not a progress widget; progressCancelRide below is the ProgressBar.
   */
  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final ProgressBar progressCancelRide;

  @NonNull
  public final RelativeLayout reldot;

  @NonNull
  public final RelativeLayout reldroppickup;

  @NonNull
  public final RelativeLayout toolbarHome;

  @NonNull
  public final AppCompatTextView tvHome;

  @NonNull
  public final AppCompatTextView tvLoading;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvMsgPermission;

  @NonNull
  public final AppCompatTextView tvPermissionmsg;

  @NonNull
  public final AppCompatTextView tvSubTitlemsg;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvSubtitleNo;

  @NonNull
  public final AppCompatTextView tvTitlENo;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected View.OnClickListener mHandler;

  /**
   * Views are assigned in parameter order, so a subclass must pass them in exactly this sequence.
   * Several parameters share a type, for example the seven AppCompatButtons, and swapping two of
   * those would compile yet bind the wrong widgets. _localFieldCount goes to ViewDataBinding as
   * the number of observed fields.
   */
  protected ChooseRideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomMsgRideCAncel, ConstraintLayout bottomPermissionview,
      LinearLayout bottomlin, AppCompatButton btnBackPost, AppCompatButton btnCancelRide,
      AppCompatButton btnFindMeDriver, AppCompatButton btnOkRidecancel,
      AppCompatButton btnRetryRide, AppCompatButton btnSetting, AppCompatButton btnSubmit,
      CardView cardBottomBooking, CardView cardRetryBooking, ConstraintLayout container,
      CardView cvDestination, CardView cvParent, CardView cvPickup, AppCompatTextView destdot,
      AppCompatTextView edtAttemptleft, AppCompatTextView edtTimer, AppCompatTextView edtTimerNo,
      AppCompatTextView etDestination, AppCompatTextView etPickup, AppCompatImageView imgChoose,
      ImageView imgComingsoonPermission, ImageView imgComingsoonPost, AppCompatImageView ivClose,
      AppCompatImageView ivHelp, AppCompatImageView ivHome, AppCompatImageView ivLoader,
      RelativeLayout layButtonPermission, RelativeLayout layButtonPost, RelativeLayout linBottom,
      AppCompatTextView pickupdestline, AppCompatTextView pickupdot, RelativeLayout progress,
      ProgressBar progressCancelRide, RelativeLayout reldot, RelativeLayout reldroppickup,
      RelativeLayout toolbarHome, AppCompatTextView tvHome, AppCompatTextView tvLoading,
      AppCompatTextView tvMsg, AppCompatTextView tvMsgPermission,
      AppCompatTextView tvPermissionmsg, AppCompatTextView tvSubTitlemsg,
      AppCompatTextView tvSubtitle, AppCompatTextView tvSubtitleNo, AppCompatTextView tvTitlENo,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMsgRideCAncel = bottomMsgRideCAncel;
    this.bottomPermissionview = bottomPermissionview;
    this.bottomlin = bottomlin;
    this.btnBackPost = btnBackPost;
    this.btnCancelRide = btnCancelRide;
    this.btnFindMeDriver = btnFindMeDriver;
    this.btnOkRidecancel = btnOkRidecancel;
    this.btnRetryRide = btnRetryRide;
    this.btnSetting = btnSetting;
    this.btnSubmit = btnSubmit;
    this.cardBottomBooking = cardBottomBooking;
    this.cardRetryBooking = cardRetryBooking;
    this.container = container;
    this.cvDestination = cvDestination;
    this.cvParent = cvParent;
    this.cvPickup = cvPickup;
    this.destdot = destdot;
    this.edtAttemptleft = edtAttemptleft;
    this.edtTimer = edtTimer;
    this.edtTimerNo = edtTimerNo;
    this.etDestination = etDestination;
    this.etPickup = etPickup;
    this.imgChoose = imgChoose;
    this.imgComingsoonPermission = imgComingsoonPermission;
    this.imgComingsoonPost = imgComingsoonPost;
    this.ivClose = ivClose;
    this.ivHelp = ivHelp;
    this.ivHome = ivHome;
    this.ivLoader = ivLoader;
    this.layButtonPermission = layButtonPermission;
    this.layButtonPost = layButtonPost;
    this.linBottom = linBottom;
    this.pickupdestline = pickupdestline;
    this.pickupdot = pickupdot;
    this.progress = progress;
    this.progressCancelRide = progressCancelRide;
    this.reldot = reldot;
    this.reldroppickup = reldroppickup;
    this.toolbarHome = toolbarHome;
    this.tvHome = tvHome;
    this.tvLoading = tvLoading;
    this.tvMsg = tvMsg;
    this.tvMsgPermission = tvMsgPermission;
    this.tvPermissionmsg = tvPermissionmsg;
    this.tvSubTitlemsg = tvSubTitlemsg;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitleNo = tvSubtitleNo;
    this.tvTitlENo = tvTitlENo;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so the subclass decides how the listener reaches the views; null is accepted.
   */
  public abstract void setHandler(@Nullable View.OnClickListener handler);

  @Nullable
  public View.OnClickListener getHandler() {
    return mHandler;
  }

  @NonNull
  public static ChooseRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_ride_choose under root, attached only when attachToRoot is true, and binds
    // it in the same call.
    return ViewDataBinding.<ChooseRideBinding>inflateInternal(inflater, R.layout.fragment_ride_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root view is detached and must be
    // added to a hierarchy by the caller.
    return ViewDataBinding.<ChooseRideBinding>inflateInternal(inflater, R.layout.fragment_ride_choose, null, false, component);
  }

  public static ChooseRideBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_ride_choose; the cast in the overload below holds
    // only for that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseRideBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the ViewDataBinding bind helper with this layout id.
    return (ChooseRideBinding)bind(component, view, R.layout.fragment_ride_choose);
  }
}
