/*
 * Abstract holder for the views of the fragment_choose_destination layout, plus one bindable click
 * handler. Each view with an id is exposed as a non-null final field, filled once by the
 * constructor from views that a subclass such as ChooseDestinationBindingImpl has located. The
 * static inflate and bind factories hand the layout to the ViewDataBinding machinery, which
 * returns an instance of that subclass. Callers then pass a listener to setHandler, and the
 * subclass applies it to the clickable views on its next binding pass.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.ride.R;

public abstract class ChooseDestinationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bacDimLayoutProgress;

  @NonNull
  public final ConstraintLayout cardTopLocation;

  @NonNull
  public final CardView cvDestination;

  @NonNull
  public final CardView cvPickup;

  @NonNull
  public final AppCompatTextView destdot;

  /**
   * An editable text field. Together with etPickup, ivHelp and ivHome, it is one of the four views
   * that ChooseDestinationBindingImpl wires to the handler.
   */
  @NonNull
  public final AppCompatEditText etDestination;

  @NonNull
  public final AppCompatEditText etPickup;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final ConstraintLayout mcontainer;

  @NonNull
  public final AppCompatTextView pickupdestline;

  @NonNull
  public final AppCompatTextView pickupdot;

  @NonNull
  public final AppCompatImageView progressImage;

  @NonNull
  public final AppCompatImageView progresscirclebar;

  @NonNull
  public final RelativeLayout reldot;

  @NonNull
  public final RelativeLayout reldroppickup;

  @NonNull
  public final RecyclerView rvPlacePredication;

  @NonNull
  public final RecyclerView rvRecentRide;

  @NonNull
  public final RelativeLayout toolbarHome;

  @NonNull
  public final AppCompatTextView tvHome;

  @NonNull
  public final AppCompatTextView tvMinChar;

  @Bindable
  protected View.OnClickListener mHandler;

  /**
   * Views are assigned in parameter order, so a subclass must pass them in exactly this sequence.
   * Swapping two views of the same type would still compile but would point the fields at the
   * wrong widgets. _localFieldCount is forwarded to ViewDataBinding as the number of observed
   * fields.
   */
  protected ChooseDestinationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bacDimLayoutProgress, ConstraintLayout cardTopLocation, CardView cvDestination,
      CardView cvPickup, AppCompatTextView destdot, AppCompatEditText etDestination,
      AppCompatEditText etPickup, AppCompatImageView ivHelp, AppCompatImageView ivHome,
      ConstraintLayout mcontainer, AppCompatTextView pickupdestline, AppCompatTextView pickupdot,
      AppCompatImageView progressImage, AppCompatImageView progresscirclebar, RelativeLayout reldot,
      RelativeLayout reldroppickup, RecyclerView rvPlacePredication, RecyclerView rvRecentRide,
      RelativeLayout toolbarHome, AppCompatTextView tvHome, AppCompatTextView tvMinChar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bacDimLayoutProgress = bacDimLayoutProgress;
    this.cardTopLocation = cardTopLocation;
    this.cvDestination = cvDestination;
    this.cvPickup = cvPickup;
    this.destdot = destdot;
    this.etDestination = etDestination;
    this.etPickup = etPickup;
    this.ivHelp = ivHelp;
    this.ivHome = ivHome;
    this.mcontainer = mcontainer;
    this.pickupdestline = pickupdestline;
    this.pickupdot = pickupdot;
    this.progressImage = progressImage;
    this.progresscirclebar = progresscirclebar;
    this.reldot = reldot;
    this.reldroppickup = reldroppickup;
    this.rvPlacePredication = rvPlacePredication;
    this.rvRecentRide = rvRecentRide;
    this.toolbarHome = toolbarHome;
    this.tvHome = tvHome;
    this.tvMinChar = tvMinChar;
  }

  /**
   * ChooseDestinationBindingImpl stores the listener in mHandler, marks it dirty and schedules a
   * rebind; null is accepted.
   */
  public abstract void setHandler(@Nullable View.OnClickListener handler);

  @Nullable
  public View.OnClickListener getHandler() {
    return mHandler;
  }

  @NonNull
  public static ChooseDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and binds the
    // result in the same call.
    return ViewDataBinding.<ChooseDestinationBinding>inflateInternal(inflater, R.layout.fragment_choose_destination, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root view is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ChooseDestinationBinding>inflateInternal(inflater, R.layout.fragment_choose_destination, null, false, component);
  }

  public static ChooseDestinationBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from fragment_choose_destination; the cast in the
    // overload below holds only for that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseDestinationBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the ViewDataBinding bind helper with this layout id.
    return (ChooseDestinationBinding)bind(component, view, R.layout.fragment_choose_destination);
  }
}
