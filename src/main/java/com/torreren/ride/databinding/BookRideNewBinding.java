/*
 * Binds the layout R.layout.fragment_book to a Java object that exposes each identified child view
 * as a typed public final field, plus one bindable click listener. Callers get an instance through
 * the static inflate overloads, which build the view tree from the layout, or through bind, which
 * wraps a view tree that already exists. Every path picks a binding component, defaulting to
 * DataBindingUtil.getDefaultComponent(), and then hands off to ViewDataBinding with the same
 * layout id. The class is abstract: a concrete subclass passes the constructor arguments in
 * declared order and implements setHandler, while getHandler reads the shared mHandler field.
 */
package com.torreren.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract so that a concrete subclass can supply setHandler; callers hold this type and reach
 * views through its fields instead of looking each view up by id.
 */
public abstract class BookRideNewBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bacDimLayout;

    @NonNull
    public final RelativeLayout bacDimsLayoutProgress;

    @NonNull
    public final AppCompatButton btnProceed;

    @NonNull
    public final AppCompatImageView buttonSubmit;

    @NonNull
    public final ConstraintLayout cardViewBottomBooking;

    @NonNull
    public final AppCompatImageView circleprogressbar;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CardView cvParent;

    @NonNull
    public final AppCompatImageView dropMarker;

    @NonNull
    public final AppCompatImageView dropMarkerPrivate;

    @NonNull
    public final TextInputEditText etGender;

    @NonNull
    public final TextInputEditText etYourName;

    @NonNull
    public final TextInputEditText etYourReferal;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivCar;

    /**
     * ivDestLine is typed as plain View, not an image view, so only View methods such as
     * setVisibility are available on it without a cast; ivPickupLine, ivRideLine and
     * ivRideLinePrivate are declared the same way.
     */
    @NonNull
    public final View ivDestLine;

    @NonNull
    public final AppCompatImageView ivDistLoc;

    @NonNull
    public final AppCompatImageView ivEditDestPrivate;

    @NonNull
    public final AppCompatImageView ivEditDestShare;

    @NonNull
    public final AppCompatImageView ivEditDestShare2;

    @NonNull
    public final AppCompatImageView ivHelp;

    @NonNull
    public final AppCompatImageView ivHome;

    @NonNull
    public final AppCompatImageView ivInfoPrice;

    @NonNull
    public final AppCompatImageView ivInfoPriceFour;

    @NonNull
    public final AppCompatImageView ivLoader;

    @NonNull
    public final AppCompatImageView ivMoney;

    @NonNull
    public final AppCompatImageView ivMoneyFour;

    @NonNull
    public final View ivPickupLine;

    @NonNull
    public final AppCompatImageView ivPicupLoc;

    @NonNull
    public final View ivRideLine;

    @NonNull
    public final View ivRideLinePrivate;

    @NonNull
    public final AppCompatImageView ivTwoWheeler;

    @NonNull
    public final AppCompatImageView ivautorickshaw;

    @NonNull
    public final AppCompatImageView iviewInfoPrice;

    @NonNull
    public final AppCompatImageView iviewMoney;

    @NonNull
    public final AppCompatImageView ivtimeimage;

    @NonNull
    public final ConstraintLayout layoutDest;

    @NonNull
    public final ConstraintLayout layoutDestinationPrivate;

    @NonNull
    public final ConstraintLayout layoutFourWheeler;

    @NonNull
    public final ConstraintLayout layoutMain;

    @NonNull
    public final ConstraintLayout layoutPrice;

    @NonNull
    public final ConstraintLayout layoutPriceFour;

    @NonNull
    public final ConstraintLayout layoutPriceThree;

    @NonNull
    public final ConstraintLayout layoutSharePrivate;

    @NonNull
    public final ConstraintLayout layoutThreeWheeler;

    @NonNull
    public final ConstraintLayout layoutTwoWheeler;

    @NonNull
    public final ConstraintLayout layoutprivate;

    @NonNull
    public final ConstraintLayout layoutshared;

    @NonNull
    public final LinearLayout linPriceing;

    @NonNull
    public final LinearLayout linPrivateNonSelcTab;

    @NonNull
    public final LinearLayout linPrivateSelcTab;

    @NonNull
    public final LinearLayout linSelcetPrivate;

    @NonNull
    public final LinearLayout linSelcetShared;

    @NonNull
    public final LinearLayout linShareNonSelcTab;

    @NonNull
    public final LinearLayout linShareSelcTab;

    @NonNull
    public final ConstraintLayout mrDest;

    @NonNull
    public final AppCompatImageView pickUpMarker;

    @NonNull
    public final AppCompatImageView pickUpMarkerPrivate;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RelativeLayout progressbars;

    /**
     * The three separators are plain View references, so callers can change visibility, layout
     * parameters or background, but nothing image or text specific, without a cast.
     */
    @NonNull
    public final View separator2w;

    @NonNull
    public final View separator3w;

    @NonNull
    public final View separator4w;

    @NonNull
    public final CardView shareToggle;

    /**
     * spinner1 is declared as android.widget.Spinner while spinnerSeats and spinnerSeatsFour are
     * AppCompatSpinner; because AppCompatSpinner extends Spinner, code meant to treat all three
     * alike can use the Spinner API.
     */
    @NonNull
    public final Spinner spinner1;

    @NonNull
    public final AppCompatSpinner spinnerSeats;

    @NonNull
    public final AppCompatSpinner spinnerSeatsFour;

    @NonNull
    public final AppCompatTextView textViewVehicleType;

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
    public final ConstraintLayout topshareprivate;

    @NonNull
    public final AppCompatTextView tvAutoTime;

    @NonNull
    public final AppCompatTextView tvBookNow;

    @NonNull
    public final AppCompatTextView tvCarTime;

    @NonNull
    public final AppCompatTextView tvCurrentLocation;

    @NonNull
    public final AppCompatTextView tvCurrentLocationPrivate;

    @NonNull
    public final AppCompatTextView tvDestinationLocation;

    @NonNull
    public final AppCompatTextView tvDropLocation;

    @NonNull
    public final AppCompatTextView tvDropLocationPrivate;

    @NonNull
    public final AppCompatTextView tvDropWalk;

    @NonNull
    public final AppCompatTextView tvHome;

    @NonNull
    public final AppCompatTextView tvLabeltop;

    @NonNull
    public final AppCompatTextView tvLoading;

    /**
     * tvPayOption is a ConstraintLayout, not a text view, so it has no setText; any text shown
     * inside it has to be set on child views.
     */
    @NonNull
    public final ConstraintLayout tvPayOption;

    @NonNull
    public final AppCompatTextView tvPaymentType;

    @NonNull
    public final AppCompatTextView tvPickupLocation;

    @NonNull
    public final AppCompatTextView tvPickupWalk;

    @NonNull
    public final AppCompatTextView tvPrivatePrice;

    @NonNull
    public final AppCompatTextView tvRealPrice;

    @NonNull
    public final AppCompatTextView tvRealPriceFour;

    @NonNull
    public final AppCompatTextView tvRideDistance;

    @NonNull
    public final AppCompatTextView tvRideDistancePrivate;

    @NonNull
    public final AppCompatTextView tvRidePrice;

    @NonNull
    public final AppCompatTextView tvRidePriceFour;

    @NonNull
    public final AppCompatTextView tvScooterRealPrice;

    @NonNull
    public final AppCompatTextView tvScooterTime;

    @NonNull
    public final AppCompatTextView tvSharedPrice;

    @NonNull
    public final AppCompatTextView tvVehicleType;

    @NonNull
    public final AppCompatTextView tvVehicleTypeFour;

    @NonNull
    public final AppCompatTextView tvVehicleTypeThree;

    @NonNull
    public final AppCompatTextView tviewRidePrice;

    @NonNull
    public final AppCompatTextView tviewVehicleType;

    /**
     * txtHeading, txtoptional and txtreferal are plain TextView fields; the AppCompatTextView
     * fields above also extend TextView, so shared text handling can take a TextView parameter.
     */
    @NonNull
    public final TextView txtHeading;

    @NonNull
    public final TextView txtoptional;

    @NonNull
    public final TextView txtreferal;

    @Bindable
    protected View.OnClickListener mHandler;

    /**
     * Arguments are positional and many share a type, such as the many AppCompatImageView and
     * AppCompatTextView parameters, so swapping two arguments of the same type still compiles but
     * wires a field to the wrong view; the caller must pass them exactly in declared order.
     */
    protected BookRideNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout bacDimLayout, RelativeLayout bacDimsLayoutProgress,
            AppCompatButton btnProceed, AppCompatImageView buttonSubmit,
            ConstraintLayout cardViewBottomBooking, AppCompatImageView circleprogressbar,
            ConstraintLayout constraintLayout2, ConstraintLayout container, CardView cvParent,
            AppCompatImageView dropMarker, AppCompatImageView dropMarkerPrivate,
            TextInputEditText etGender, TextInputEditText etYourName, TextInputEditText etYourReferal,
            Guideline guideline, AppCompatImageView ivBack, AppCompatImageView ivCar, View ivDestLine,
            AppCompatImageView ivDistLoc, AppCompatImageView ivEditDestPrivate,
            AppCompatImageView ivEditDestShare, AppCompatImageView ivEditDestShare2,
            AppCompatImageView ivHelp, AppCompatImageView ivHome, AppCompatImageView ivInfoPrice,
            AppCompatImageView ivInfoPriceFour, AppCompatImageView ivLoader, AppCompatImageView ivMoney,
            AppCompatImageView ivMoneyFour, View ivPickupLine, AppCompatImageView ivPicupLoc,
            View ivRideLine, View ivRideLinePrivate, AppCompatImageView ivTwoWheeler,
            AppCompatImageView ivautorickshaw, AppCompatImageView iviewInfoPrice,
            AppCompatImageView iviewMoney, AppCompatImageView ivtimeimage, ConstraintLayout layoutDest,
            ConstraintLayout layoutDestinationPrivate, ConstraintLayout layoutFourWheeler,
            ConstraintLayout layoutMain, ConstraintLayout layoutPrice, ConstraintLayout layoutPriceFour,
            ConstraintLayout layoutPriceThree, ConstraintLayout layoutSharePrivate,
            ConstraintLayout layoutThreeWheeler, ConstraintLayout layoutTwoWheeler,
            ConstraintLayout layoutprivate, ConstraintLayout layoutshared, LinearLayout linPriceing,
            LinearLayout linPrivateNonSelcTab, LinearLayout linPrivateSelcTab,
            LinearLayout linSelcetPrivate, LinearLayout linSelcetShared, LinearLayout linShareNonSelcTab,
            LinearLayout linShareSelcTab, ConstraintLayout mrDest, AppCompatImageView pickUpMarker,
            AppCompatImageView pickUpMarkerPrivate, ProgressBar progress, RelativeLayout progressbars,
            View separator2w, View separator3w, View separator4w, CardView shareToggle, Spinner spinner1,
            AppCompatSpinner spinnerSeats, AppCompatSpinner spinnerSeatsFour,
            AppCompatTextView textViewVehicleType, TextInputLayout tilGender, TextInputLayout tilReferal,
            TextInputLayout tilYourName, RelativeLayout toolbarHome, LinearLayout toolbarprofile,
            ConstraintLayout topshareprivate, AppCompatTextView tvAutoTime, AppCompatTextView tvBookNow,
            AppCompatTextView tvCarTime, AppCompatTextView tvCurrentLocation,
            AppCompatTextView tvCurrentLocationPrivate, AppCompatTextView tvDestinationLocation,
            AppCompatTextView tvDropLocation, AppCompatTextView tvDropLocationPrivate,
            AppCompatTextView tvDropWalk, AppCompatTextView tvHome, AppCompatTextView tvLabeltop,
            AppCompatTextView tvLoading, ConstraintLayout tvPayOption, AppCompatTextView tvPaymentType,
            AppCompatTextView tvPickupLocation, AppCompatTextView tvPickupWalk,
            AppCompatTextView tvPrivatePrice, AppCompatTextView tvRealPrice,
            AppCompatTextView tvRealPriceFour, AppCompatTextView tvRideDistance,
            AppCompatTextView tvRideDistancePrivate, AppCompatTextView tvRidePrice,
            AppCompatTextView tvRidePriceFour, AppCompatTextView tvScooterRealPrice,
            AppCompatTextView tvScooterTime, AppCompatTextView tvSharedPrice,
            AppCompatTextView tvVehicleType, AppCompatTextView tvVehicleTypeFour,
            AppCompatTextView tvVehicleTypeThree, AppCompatTextView tviewRidePrice,
            AppCompatTextView tviewVehicleType, TextView txtHeading, TextView txtoptional,
            TextView txtreferal) {
        // Java requires the super call first; it gives ViewDataBinding the binding component, the
        // root view and _localFieldCount, and every view field of this class is still null while
        // that base constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        // Each of these lines is a plain reference assignment with no null check, so the @NonNull
        // promise on the fields holds only if the caller passes non-null views.
        this.bacDimLayout = bacDimLayout;
        this.bacDimsLayoutProgress = bacDimsLayoutProgress;
        this.btnProceed = btnProceed;
        this.buttonSubmit = buttonSubmit;
        this.cardViewBottomBooking = cardViewBottomBooking;
        this.circleprogressbar = circleprogressbar;
        this.constraintLayout2 = constraintLayout2;
        this.container = container;
        this.cvParent = cvParent;
        this.dropMarker = dropMarker;
        this.dropMarkerPrivate = dropMarkerPrivate;
        this.etGender = etGender;
        this.etYourName = etYourName;
        this.etYourReferal = etYourReferal;
        this.guideline = guideline;
        this.ivBack = ivBack;
        this.ivCar = ivCar;
        this.ivDestLine = ivDestLine;
        this.ivDistLoc = ivDistLoc;
        this.ivEditDestPrivate = ivEditDestPrivate;
        this.ivEditDestShare = ivEditDestShare;
        this.ivEditDestShare2 = ivEditDestShare2;
        this.ivHelp = ivHelp;
        this.ivHome = ivHome;
        this.ivInfoPrice = ivInfoPrice;
        this.ivInfoPriceFour = ivInfoPriceFour;
        this.ivLoader = ivLoader;
        this.ivMoney = ivMoney;
        this.ivMoneyFour = ivMoneyFour;
        this.ivPickupLine = ivPickupLine;
        this.ivPicupLoc = ivPicupLoc;
        this.ivRideLine = ivRideLine;
        this.ivRideLinePrivate = ivRideLinePrivate;
        this.ivTwoWheeler = ivTwoWheeler;
        this.ivautorickshaw = ivautorickshaw;
        this.iviewInfoPrice = iviewInfoPrice;
        this.iviewMoney = iviewMoney;
        this.ivtimeimage = ivtimeimage;
        this.layoutDest = layoutDest;
        this.layoutDestinationPrivate = layoutDestinationPrivate;
        this.layoutFourWheeler = layoutFourWheeler;
        this.layoutMain = layoutMain;
        this.layoutPrice = layoutPrice;
        this.layoutPriceFour = layoutPriceFour;
        this.layoutPriceThree = layoutPriceThree;
        this.layoutSharePrivate = layoutSharePrivate;
        this.layoutThreeWheeler = layoutThreeWheeler;
        this.layoutTwoWheeler = layoutTwoWheeler;
        this.layoutprivate = layoutprivate;
        this.layoutshared = layoutshared;
        this.linPriceing = linPriceing;
        this.linPrivateNonSelcTab = linPrivateNonSelcTab;
        this.linPrivateSelcTab = linPrivateSelcTab;
        this.linSelcetPrivate = linSelcetPrivate;
        this.linSelcetShared = linSelcetShared;
        this.linShareNonSelcTab = linShareNonSelcTab;
        this.linShareSelcTab = linShareSelcTab;
        this.mrDest = mrDest;
        this.pickUpMarker = pickUpMarker;
        this.pickUpMarkerPrivate = pickUpMarkerPrivate;
        this.progress = progress;
        this.progressbars = progressbars;
        this.separator2w = separator2w;
        this.separator3w = separator3w;
        this.separator4w = separator4w;
        this.shareToggle = shareToggle;
        this.spinner1 = spinner1;
        this.spinnerSeats = spinnerSeats;
        this.spinnerSeatsFour = spinnerSeatsFour;
        this.textViewVehicleType = textViewVehicleType;
        this.tilGender = tilGender;
        this.tilReferal = tilReferal;
        this.tilYourName = tilYourName;
        this.toolbarHome = toolbarHome;
        this.toolbarprofile = toolbarprofile;
        this.topshareprivate = topshareprivate;
        this.tvAutoTime = tvAutoTime;
        this.tvBookNow = tvBookNow;
        this.tvCarTime = tvCarTime;
        this.tvCurrentLocation = tvCurrentLocation;
        this.tvCurrentLocationPrivate = tvCurrentLocationPrivate;
        this.tvDestinationLocation = tvDestinationLocation;
        this.tvDropLocation = tvDropLocation;
        this.tvDropLocationPrivate = tvDropLocationPrivate;
        this.tvDropWalk = tvDropWalk;
        this.tvHome = tvHome;
        this.tvLabeltop = tvLabeltop;
        this.tvLoading = tvLoading;
        this.tvPayOption = tvPayOption;
        this.tvPaymentType = tvPaymentType;
        this.tvPickupLocation = tvPickupLocation;
        this.tvPickupWalk = tvPickupWalk;
        this.tvPrivatePrice = tvPrivatePrice;
        this.tvRealPrice = tvRealPrice;
        this.tvRealPriceFour = tvRealPriceFour;
        this.tvRideDistance = tvRideDistance;
        this.tvRideDistancePrivate = tvRideDistancePrivate;
        this.tvRidePrice = tvRidePrice;
        this.tvRidePriceFour = tvRidePriceFour;
        this.tvScooterRealPrice = tvScooterRealPrice;
        this.tvScooterTime = tvScooterTime;
        this.tvSharedPrice = tvSharedPrice;
        this.tvVehicleType = tvVehicleType;
        this.tvVehicleTypeFour = tvVehicleTypeFour;
        this.tvVehicleTypeThree = tvVehicleTypeThree;
        this.tviewRidePrice = tviewRidePrice;
        this.tviewVehicleType = tviewVehicleType;
        this.txtHeading = txtHeading;
        this.txtoptional = txtoptional;
        this.txtreferal = txtreferal;
    }

    /**
     * Declared without a body, so storing the listener and refreshing anything that uses it are
     * left to the concrete subclass; getHandler only sees the new value if that subclass writes it
     * into mHandler.
     */
    public abstract void setHandler(@Nullable View.OnClickListener handler);

    @Nullable
    public View.OnClickListener getHandler() {
        // Returns null until mHandler has been assigned, for example on a binding that was just
        // inflated and never given a handler; callers must allow for that, as the @Nullable
        // annotation says.
        return mHandler;
    }

    /**
     * Most common entry point, for example from a fragment building its view: inflate(inflater,
     * container, false) calls the four-argument overload with
     * DataBindingUtil.getDefaultComponent(), which then calls inflateInternal with fragment_book,
     * container and false.
     */
    @NonNull
    public static BookRideNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegating keeps a single call to inflateInternal for the rooted case, so the layout id
        // is written in one place for this path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the caller pass its own binding component, which may be null according to the
     * annotation; the non-deprecated overloads always pass the default component from
     * DataBindingUtil instead.
     */
    @NonNull
    @Deprecated
    public static BookRideNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument makes inflateInternal return BookRideNewBinding directly, so
        // no cast is needed here, unlike in bind. Under LayoutInflater rules, attachToRoot set to
        // true adds the new tree to root, while a non-null root with false only supplies layout
        // parameters for the top view.
        return ViewDataBinding.<BookRideNewBinding>inflateInternal(
            inflater, com.torreren.ride.R.layout.fragment_book, root, attachToRoot, component);
    }

    /**
     * For callers with no parent at hand, such as an activity that will pass getRoot() to
     * setContentView; routes through the two-argument overload with the default component.
     */
    @NonNull
    public static BookRideNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegation order is inflate(inflater), then inflate(inflater, defaultComponent), then
        // inflateInternal; the shorter overload never touches the layout id itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BookRideNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, so the tree is not attached anywhere and no parent
        // supplies layout parameters for its top view; the caller has to add getRoot() to a parent
        // or window itself.
        return ViewDataBinding.<BookRideNewBinding>inflateInternal(
            inflater, com.torreren.ride.R.layout.fragment_book, null, false, component);
    }

    /**
     * Used when the view tree already exists, for example one inflated from fragment_book by other
     * code; no inflation happens here, and the default component is filled in before delegating.
     */
    public static BookRideNewBinding bind(@NonNull View view) {
        // Calls the two-argument overload below rather than the base class directly, so both bind
        // paths share one cast.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookRideNewBinding bind(@NonNull View view, @Nullable Object component) {
        // With arguments (Object, View, int) this call goes to the inherited static
        // ViewDataBinding.bind, not to either overload of this class; that method returns the
        // general ViewDataBinding type, hence the explicit cast to BookRideNewBinding.
        return (BookRideNewBinding)bind(component, view, com.torreren.ride.R.layout.fragment_book);
    }
}
