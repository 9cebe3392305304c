/*
 * Holds typed references to the views of the fragment_ride_book layout, plus one bindable
 * click-handler variable, and offers static factories that inflate or bind that layout. The
 * constructor only stores the views it is handed; a subclass finds those views and implements
 * setHandler. Each factory overload without a component argument passes DataBindingUtil's default
 * component to its deprecated twin, which asks ViewDataBinding to inflate or bind
 * R.layout.fragment_ride_book and return the concrete binding. Callers obtain a binding first and
 * then set the handler; getHandler reports whatever was last stored.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.torreren.ride.R;

@SuppressWarnings("unchecked")
public abstract class BookRideBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned exactly once in the constructor, so the NonNull promise
   * holds only as far as the subclass passes a real view for each parameter.
   */
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CardView cardBottomBooking;

  @NonNull
  public final CardView cardTopLocation;

  @NonNull
  public final MaterialCheckBox checkboxBook;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgauto;

  @NonNull
  public final ImageView imgautoColor;

  @NonNull
  public final ImageView imgbike;

  @NonNull
  public final ImageView imgbikeColor;

  @NonNull
  public final ImageView imgcar;

  @NonNull
  public final ImageView imgcarColor;

  @NonNull
  public final ImageView imgtxtauto;

  @NonNull
  public final ImageView imgtxtautoColor;

  @NonNull
  public final ImageView imgtxtbike;

  @NonNull
  public final ImageView imgtxtbikeColor;

  @NonNull
  public final ImageView imgtxtcar;

  @NonNull
  public final ImageView imgtxtcarColor;

  @NonNull
  public final AppCompatImageView ivGreenDot;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivInfop;

  @NonNull
  public final AppCompatImageView ivPriceIcon;

  @NonNull
  public final AppCompatImageView ivPriceIconp;

  @NonNull
  public final AppCompatImageView ivRedDot;

  @NonNull
  public final AppCompatImageView ivSeat;

  @NonNull
  public final ConstraintLayout layoutDestination;

  @NonNull
  public final ConstraintLayout layoutSource;

  @NonNull
  public final LinearLayout linprice;

  @NonNull
  public final LinearLayout linpricep;

  @NonNull
  public final LinearLayout lintabs;

  @NonNull
  public final ProgressBar pbDestinationProgress;

  @NonNull
  public final ProgressBar pbSourceProgress;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout reltabauto;

  @NonNull
  public final RelativeLayout reltabbike;

  @NonNull
  public final RelativeLayout reltabcar;

  @NonNull
  public final RelativeLayout relyesno;

  @NonNull
  public final android.view.View separator;

  @NonNull
  public final RelativeLayout toolbarHome;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvAmountp;

  @NonNull
  public final AppCompatTextView tvCutAmount;

  @NonNull
  public final AppCompatTextView tvCutAmountp;

  @NonNull
  public final AppCompatTextView tvHome;

  @NonNull
  public final AppCompatTextView tvLabelBottom;

  @NonNull
  public final AppCompatTextView tvLabeltop;

  @NonNull
  public final AppCompatTextView tvMRStop;

  @NonNull
  public final AppCompatTextView tvPayType;

  @NonNull
  public final AppCompatTextView tvPrivate;

  /**
   * Typed as AppCompatSpinner rather than a text view, so code using this field gets the spinner's
   * adapter and selection API, not setText.
   */
  @NonNull
  public final AppCompatSpinner tvSeat;

  @NonNull
  public final AppCompatTextView tvShared;

  @NonNull
  public final AppCompatTextView tvStation;

  @NonNull
  public final AppCompatTextView txtSeat;

  @NonNull
  public final android.view.View viewAmount;

  @NonNull
  public final android.view.View viewAmountp;

  @NonNull
  public final android.view.View viewPayType;

  @NonNull
  public final android.view.View viewSeat;

  @NonNull
  public final android.view.View viewTabauto;

  @NonNull
  public final android.view.View viewTabbike;

  @NonNull
  public final android.view.View viewTabcar;

  @Bindable
  protected View.OnClickListener mHandler;

  /**
   * The views arrive in one fixed positional order that the subclass call must match exactly; many
   * neighbours share a type (for example the twelve ImageViews), so swapping two arguments still
   * compiles but wires the wrong view to a field.
   */
  protected BookRideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSubmit, CardView cardBottomBooking, CardView cardTopLocation,
      MaterialCheckBox checkboxBook, ConstraintLayout container, ImageView imgauto,
      ImageView imgautoColor, ImageView imgbike, ImageView imgbikeColor, ImageView imgcar,
      ImageView imgcarColor, ImageView imgtxtauto, ImageView imgtxtautoColor, ImageView imgtxtbike,
      ImageView imgtxtbikeColor, ImageView imgtxtcar, ImageView imgtxtcarColor,
      AppCompatImageView ivGreenDot, AppCompatImageView ivHelp, AppCompatImageView ivHome,
      AppCompatImageView ivInfo, AppCompatImageView ivInfop, AppCompatImageView ivPriceIcon,
      AppCompatImageView ivPriceIconp, AppCompatImageView ivRedDot, AppCompatImageView ivSeat,
      ConstraintLayout layoutDestination, ConstraintLayout layoutSource, LinearLayout linprice,
      LinearLayout linpricep, LinearLayout lintabs, ProgressBar pbDestinationProgress,
      ProgressBar pbSourceProgress, ProgressBar progress, RelativeLayout reltabauto,
      RelativeLayout reltabbike, RelativeLayout reltabcar, RelativeLayout relyesno,
      android.view.View separator, RelativeLayout toolbarHome, AppCompatTextView tvAmount,
      AppCompatTextView tvAmountp, AppCompatTextView tvCutAmount, AppCompatTextView tvCutAmountp,
      AppCompatTextView tvHome, AppCompatTextView tvLabelBottom, AppCompatTextView tvLabeltop,
      AppCompatTextView tvMRStop, AppCompatTextView tvPayType, AppCompatTextView tvPrivate,
      AppCompatSpinner tvSeat, AppCompatTextView tvShared, AppCompatTextView tvStation,
      AppCompatTextView txtSeat, android.view.View viewAmount, android.view.View viewAmountp,
      android.view.View viewPayType, android.view.View viewSeat, android.view.View viewTabauto,
      android.view.View viewTabbike, android.view.View viewTabcar) {
    // _localFieldCount tells ViewDataBinding how many observable fields the binding tracks; the
    // Java rule that super comes first means the views are stored only after the base is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.cardBottomBooking = cardBottomBooking;
    this.cardTopLocation = cardTopLocation;
    this.checkboxBook = checkboxBook;
    this.container = container;
    this.imgauto = imgauto;
    this.imgautoColor = imgautoColor;
    this.imgbike = imgbike;
    this.imgbikeColor = imgbikeColor;
    this.imgcar = imgcar;
    this.imgcarColor = imgcarColor;
    this.imgtxtauto = imgtxtauto;
    this.imgtxtautoColor = imgtxtautoColor;
    this.imgtxtbike = imgtxtbike;
    this.imgtxtbikeColor = imgtxtbikeColor;
    this.imgtxtcar = imgtxtcar;
    this.imgtxtcarColor = imgtxtcarColor;
    this.ivGreenDot = ivGreenDot;
    this.ivHelp = ivHelp;
    this.ivHome = ivHome;
    this.ivInfo = ivInfo;
    this.ivInfop = ivInfop;
    this.ivPriceIcon = ivPriceIcon;
    this.ivPriceIconp = ivPriceIconp;
    this.ivRedDot = ivRedDot;
    this.ivSeat = ivSeat;
    this.layoutDestination = layoutDestination;
    this.layoutSource = layoutSource;
    this.linprice = linprice;
    this.linpricep = linpricep;
    this.lintabs = lintabs;
    this.pbDestinationProgress = pbDestinationProgress;
    this.pbSourceProgress = pbSourceProgress;
    this.progress = progress;
    this.reltabauto = reltabauto;
    this.reltabbike = reltabbike;
    this.reltabcar = reltabcar;
    this.relyesno = relyesno;
    this.separator = separator;
    this.toolbarHome = toolbarHome;
    this.tvAmount = tvAmount;
    this.tvAmountp = tvAmountp;
    this.tvCutAmount = tvCutAmount;
    this.tvCutAmountp = tvCutAmountp;
    this.tvHome = tvHome;
    this.tvLabelBottom = tvLabelBottom;
    this.tvLabeltop = tvLabeltop;
    this.tvMRStop = tvMRStop;
    this.tvPayType = tvPayType;
    this.tvPrivate = tvPrivate;
    this.tvSeat = tvSeat;
    this.tvShared = tvShared;
    this.tvStation = tvStation;
    this.txtSeat = txtSeat;
    this.viewAmount = viewAmount;
    this.viewAmountp = viewAmountp;
    this.viewPayType = viewPayType;
    this.viewSeat = viewSeat;
    this.viewTabauto = viewTabauto;
    this.viewTabbike = viewTabbike;
    this.viewTabcar = viewTabcar;
  }

  /**
   * The subclass implementation stores the listener in mHandler and schedules a rebind, so the
   * views pick it up on the next binding pass rather than immediately.
   */
  public abstract void setHandler(@Nullable View.OnClickListener handler);

  /**
   * Returns the listener last passed to setHandler, or null if none was set or null was set.
   */
  @Nullable
  public View.OnClickListener getHandler() {
    return mHandler;
  }

  /**
   * The root argument supplies layout parameters, and attachToRoot decides whether the inflated
   * tree is added to it; the default component is filled in here.
   */
  @NonNull
  public static BookRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookRideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_ride_book and returns its binding; the explicit
    // type argument lets the result come back as BookRideBinding without a cast at the call site.
    return ViewDataBinding.<BookRideBinding>inflateInternal(inflater, R.layout.fragment_ride_book, root, attachToRoot, component);
  }

  @NonNull
  public static BookRideBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, LayoutInflater neither attaches the new tree nor
    // builds layout parameters from a parent, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<BookRideBinding>inflateInternal(inflater, R.layout.fragment_ride_book, null, false, component);
  }

  @NonNull
  public static BookRideBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookRideBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the base type, hence the cast; passing the layout id
    // lets it pick the concrete binding class for that layout.
    return (BookRideBinding)bind(component, view, R.layout.fragment_ride_book);
  }
}
