/*
 * Declares the typed view holder for the fragment_scannqr screen: a ZXingScannerView plus toolbar,
 * buttons, images, a progress bar and a bottom message card, each kept in a final field filled
 * once by the constructor. The static inflate and bind methods pass the fragment_scannqr layout id
 * to ViewDataBinding, which returns the concrete binding, such as ScannFragmentImpl, that supplies
 * the views. One bindable click listener is kept in mHandler. setHandler is left abstract so the
 * concrete binding can mark the change and rebind the views that use it, while getHandler only
 * reads the field.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public abstract class ScannFragment extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomMsg;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final AppCompatButton btnBackPost;

  @NonNull
  public final AppCompatButton btnOkmsg;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final CardView cardBottomBooking;

  @NonNull
  public final RelativeLayout contaide;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imgComingsoonPost;

  @NonNull
  public final ImageView imgFlash;

  @NonNull
  public final ImageView imgRect;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final RelativeLayout layButtonPost;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ZXingScannerView scannerView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView tvHome;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvSubTitlemsg;

  @NonNull
  public final AppCompatTextView txtBarcodeValue;

  @Bindable
  protected View.OnClickListener mHandler;

  /**
   * Each view argument goes into the field of the same name, so callers must pass views in exactly
   * this parameter order with matching types. _localFieldCount is handed to ViewDataBinding as the
   * number of observed fields it should track.
   */
  protected ScannFragment(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomMsg, Button btnAction, AppCompatButton btnBackPost,
      AppCompatButton btnOkmsg, AppCompatButton btnShare, CardView cardBottomBooking,
      RelativeLayout contaide, RelativeLayout container, ImageView imgComingsoonPost,
      ImageView imgFlash, ImageView imgRect, AppCompatImageView ivHelp, AppCompatImageView ivHome,
      RelativeLayout layButtonPost, ProgressBar progress, ZXingScannerView scannerView,
      RelativeLayout toolbar, AppCompatTextView tvHome, AppCompatTextView tvMsg,
      AppCompatTextView tvSubTitlemsg, AppCompatTextView txtBarcodeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMsg = bottomMsg;
    this.btnAction = btnAction;
    this.btnBackPost = btnBackPost;
    this.btnOkmsg = btnOkmsg;
    this.btnShare = btnShare;
    this.cardBottomBooking = cardBottomBooking;
    this.contaide = contaide;
    this.container = container;
    this.imgComingsoonPost = imgComingsoonPost;
    this.imgFlash = imgFlash;
    this.imgRect = imgRect;
    this.ivHelp = ivHelp;
    this.ivHome = ivHome;
    this.layButtonPost = layButtonPost;
    this.progress = progress;
    this.scannerView = scannerView;
    this.toolbar = toolbar;
    this.tvHome = tvHome;
    this.tvMsg = tvMsg;
    this.tvSubTitlemsg = tvSubTitlemsg;
    this.txtBarcodeValue = txtBarcodeValue;
  }

  /**
   * Implementations must do more than assign mHandler: the views' click listeners only change
   * after the binding is marked dirty and rebound.
   */
  public abstract void setHandler(@Nullable View.OnClickListener Handler);

  @Nullable
  public View.OnClickListener getHandler() {
    return mHandler;
  }

  /**
   * Uses the default DataBindingComponent; the inflated views are added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ScannFragment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScannFragment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_scannqr and returns the binding for its root, passing component through
    // unchanged.
    return ViewDataBinding.<ScannFragment>inflateInternal(inflater, R.layout.fragment_scannqr, root, attachToRoot, component);
  }

  @NonNull
  public static ScannFragment inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned views are not attached to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScannFragment inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ScannFragment>inflateInternal(inflater, R.layout.fragment_scannqr, null, false, component);
  }

  @NonNull
  public static ScannFragment bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_scannqr instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScannFragment bind(@NonNull View view, @Nullable Object component) {
    return (ScannFragment)bind(component, view, R.layout.fragment_scannqr);
  }
}
