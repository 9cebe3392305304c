/*
 * Holds the thirteen views of the Wi-Fi connection layout and one bindable variable, a click
 * handler. Callers create it through inflate or bind, each of which reaches the ViewDataBinding
 * helpers with fragment_wifi_connection. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). setHandler is implemented in
 * WIFIConnectionFragmentBindingImpl, whose next binding pass puts the handler on the four
 * clickable views. getHandler reads the handler back.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_wifi_connection: the vehicle Wi-Fi page and its bottom sheet. The
 * handler goes to the views WifiConnectionActivity.onClick tells apart.
 */
public abstract class WIFIConnectionFragmentBinding extends ViewDataBinding {

    /**
     * ToggleButton1, btnconnecttowifi, btndone and btnretryinternet get the handler as their click
     * listener. The other views are only looked up.
     */
    @NonNull
    public final android.widget.ToggleButton ToggleButton1;
    @NonNull
    public final android.widget.LinearLayout bottomsheet;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnconnecttowifi;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btndone;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnretryinternet;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constavailnetwork;
    @NonNull
    public final android.widget.ProgressBar pbbaar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtConnectedwifi;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtMetroridewifi;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtturn;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtwifi;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtwifi2;
    @NonNull
    public final android.widget.LinearLayout wifipage;
    @Bindable
    protected android.view.View.OnClickListener mHandler;

    /**
     * _localFieldCount counts observed fields. The subclass passes 0, since the handler is a plain
     * variable and not an observable.
     */
    protected WIFIConnectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ToggleButton ToggleButton1
        , android.widget.LinearLayout bottomsheet
        , androidx.appcompat.widget.AppCompatButton btnconnecttowifi
        , androidx.appcompat.widget.AppCompatButton btndone
        , androidx.appcompat.widget.AppCompatButton btnretryinternet
        , androidx.constraintlayout.widget.ConstraintLayout constavailnetwork
        , android.widget.ProgressBar pbbaar
        , androidx.appcompat.widget.AppCompatTextView txtConnectedwifi
        , androidx.appcompat.widget.AppCompatTextView txtMetroridewifi
        , androidx.appcompat.widget.AppCompatTextView txtturn
        , androidx.appcompat.widget.AppCompatTextView txtwifi
        , androidx.appcompat.widget.AppCompatTextView txtwifi2
        , android.widget.LinearLayout wifipage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ToggleButton1 = ToggleButton1;
        this.bottomsheet = bottomsheet;
        this.btnconnecttowifi = btnconnecttowifi;
        this.btndone = btndone;
        this.btnretryinternet = btnretryinternet;
        this.constavailnetwork = constavailnetwork;
        this.pbbaar = pbbaar;
        this.txtConnectedwifi = txtConnectedwifi;
        this.txtMetroridewifi = txtMetroridewifi;
        this.txtturn = txtturn;
        this.txtwifi = txtwifi;
        this.txtwifi2 = txtwifi2;
        this.wifipage = wifipage;
    }
    /**
     * WIFIConnectionFragmentBindingImpl implements this by storing the value, setting a dirty flag
     * and requesting a rebind.
     */
    public abstract void setHandler(@Nullable android.view.View.OnClickListener Handler);
    @Nullable
    public android.view.View.OnClickListener getHandler() {
        // Returns the last value given to setHandler, which may be null.
        return mHandler;
    }
    @NonNull
    public static WIFIConnectionFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WIFIConnectionFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout params.
        return inflateInternal(inflater, com.torreren.ride.R.layout.fragment_wifi_connection, root, attachToRoot, component);
    }
    @NonNull
    public static WIFIConnectionFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WIFIConnectionFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes from the XML are not applied until the
        // view is added to a parent.
        return inflateInternal(inflater, com.torreren.ride.R.layout.fragment_wifi_connection, null, false, component);
    }
    public static WIFIConnectionFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WIFIConnectionFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id selects which binding to build for a view already inflated from this
        // layout.
        return (WIFIConnectionFragmentBinding) bind(component, view, com.torreren.ride.R.layout.fragment_wifi_connection);
    }
}
