/*
 * Declares typed, non-null references to the 32 views of the activity_post_login layout, among
 * them a DrawerLayout, a NavigationView, a FragmentContainerView, several toolbar containers and
 * progress and message overlays. The class is abstract. Its inflate and bind factories go through
 * the data-binding library, which returns a concrete subclass, and that subclass maps the view
 * tree and passes each view to the protected constructor. Factories without a component argument
 * use DataBindingUtil's default component, and the others are deprecated forms taking it
 * explicitly.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.torreren.ride.R;

public abstract class PostLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout bacDimLayout;

  @NonNull
  public final RelativeLayout bacDimLayoutProgress;

  @NonNull
  public final ConstraintLayout bottomMsgViewPost;

  @NonNull
  public final AppCompatButton btnBackPost;

  @NonNull
  public final AppCompatButton btnCancelPost;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imgComingsoonPost;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivHelpBurger;

  @NonNull
  public final AppCompatImageView ivHelpCommon;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final RelativeLayout layButtonPost;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatImageView progressImage;

  @NonNull
  public final AppCompatTextView progressMsg;

  @NonNull
  public final RelativeLayout relativelayouut;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarCommon;

  @NonNull
  public final RelativeLayout toolbarHome;

  @NonNull
  public final RelativeLayout toolbarwithburger;

  @NonNull
  public final AppCompatTextView tvFromMetro;

  @NonNull
  public final AppCompatTextView tvHome;

  @NonNull
  public final AppCompatTextView tvMsgPost;

  @NonNull
  public final AppCompatTextView tvSubTitlePost;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleCommon;

  @NonNull
  public final AppCompatTextView tvToMetro;

  /**
   * Parameters are sorted by field name, not by position in the layout, so a subclass must line up
   * each mapped view with the right parameter. _localFieldCount tells the parent how many
   * observable fields it will track.
   */
  protected PostLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RelativeLayout bacDimLayout, RelativeLayout bacDimLayoutProgress,
      ConstraintLayout bottomMsgViewPost, AppCompatButton btnBackPost,
      AppCompatButton btnCancelPost, ConstraintLayout container, DrawerLayout drawerLayout,
      ImageView imgComingsoonPost, AppCompatImageView ivBack, AppCompatImageView ivHelp,
      AppCompatImageView ivHelpBurger, AppCompatImageView ivHelpCommon, AppCompatImageView ivHome,
      RelativeLayout layButtonPost, FragmentContainerView navHostFragment, NavigationView navView,
      ProgressBar progress, AppCompatImageView progressImage, AppCompatTextView progressMsg,
      RelativeLayout relativelayouut, Toolbar toolbar, RelativeLayout toolbarCommon,
      RelativeLayout toolbarHome, RelativeLayout toolbarwithburger, AppCompatTextView tvFromMetro,
      AppCompatTextView tvHome, AppCompatTextView tvMsgPost, AppCompatTextView tvSubTitlePost,
      AppCompatTextView tvTitle, AppCompatTextView tvTitleCommon, AppCompatTextView tvToMetro) {
    // The parent is initialised first with the component, root and field count, and only then are
    // the views stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bacDimLayout = bacDimLayout;
    this.bacDimLayoutProgress = bacDimLayoutProgress;
    this.bottomMsgViewPost = bottomMsgViewPost;
    this.btnBackPost = btnBackPost;
    this.btnCancelPost = btnCancelPost;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.imgComingsoonPost = imgComingsoonPost;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.ivHelpBurger = ivHelpBurger;
    this.ivHelpCommon = ivHelpCommon;
    this.ivHome = ivHome;
    this.layButtonPost = layButtonPost;
    this.navHostFragment = navHostFragment;
    this.navView = navView;
    this.progress = progress;
    this.progressImage = progressImage;
    this.progressMsg = progressMsg;
    this.relativelayouut = relativelayouut;
    this.toolbar = toolbar;
    this.toolbarCommon = toolbarCommon;
    this.toolbarHome = toolbarHome;
    this.toolbarwithburger = toolbarwithburger;
    this.tvFromMetro = tvFromMetro;
    this.tvHome = tvHome;
    this.tvMsgPost = tvMsgPost;
    this.tvSubTitlePost = tvSubTitlePost;
    this.tvTitle = tvTitle;
    this.tvTitleCommon = tvTitleCommon;
    this.tvToMetro = tvToMetro;
  }

  @NonNull
  public static PostLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as passing DataBindingUtil's default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static PostLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_post_login under root, attaching it only when
    // attachToRoot is true, and returns the binding the library builds for that layout.
    return ViewDataBinding.<PostLoginBinding>inflateInternal(inflater, R.layout.activity_post_login, root, attachToRoot, component);
  }

  @NonNull
  public static PostLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which leads to inflation with no parent and no attach,
    // so the caller places the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static PostLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the returned root view is not yet in any hierarchy.
    return ViewDataBinding.<PostLoginBinding>inflateInternal(inflater, R.layout.activity_post_login, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static PostLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static PostLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for this view, and its result is cast
    // back to this type.
    return (PostLoginBinding)bind(component, view, R.layout.activity_post_login);
  }
}
