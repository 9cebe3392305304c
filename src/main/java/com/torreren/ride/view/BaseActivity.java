package com.torreren.ride.view;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.here.sdk.core.GeoCoordinates;
import com.torreren.ride.R;
import com.torreren.ride.application.RenvaLixApp;
import com.torreren.ride.model.EventRecord;
import com.torreren.ride.model.applogs.AppLogsRequest;
import com.torreren.ride.model.auth.NetworkDetail;
import com.torreren.ride.model.driver.PlacesModel;
import com.torreren.ride.utils.StorageUtils;
import com.torreren.ride.utils.SystemUtils;
import com.torreren.ride.utils.gps.LocationGpsManager;
import com.torreren.ride.view.splash.BaseActivityViewModel;
import com.torreren.ride.viewmodel.factory.PreLoginViewModelFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Superclass of PreLoginActivity, PostLoginActivity and WifiConnectionActivity. It keeps the rider's
 * base location (asked from LocationGpsManager and stored as "latitude"/"longitude"), the location
 * permission and settings prompts, the timer that uploads the event log (app_logs) and deletes what
 * was sent, the vehicle Wi-Fi details and the shared button effect.
 * Java, so that Kotlin screens can use both forms they call: act.latLongBase and act.getLatLongBase().
 */
public class BaseActivity extends AppCompatActivity {

    /** Google advertising id; FCMService sends it as browserPackageName. Empty until known. */
    public static String gaid = "";

    /** LocationGpsManager.onRequestPermissionsResult answers this request code. */
    private static final int LOCATION_PERMISSION_CODE = 123;
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /** Time between two log uploads once the timer runs. */
    private static final long LOGS_PERIOD = 60000L;

    protected final String TAG = getClass().getSimpleName();

    private BaseActivityViewModel mViewModelBase;
    /** Base location as "lat,lng", and the same point as coordinates. */
    private String latLongBase;
    private GeoCoordinates latLongBaseVal;
    /** A location picked by the rider; while set it replaces the base location on home. */
    private GeoCoordinates datalatlng;
    private float baseDirection;
    private String addressVal;
    private String privateAddress;
    private PlacesModel privateSourceJson;
    private int locCounter;
    private boolean locGained;
    private boolean viewCreated;
    private boolean locViewCreated;
    /** The location settings prompt while it is up. */
    public Dialog confirmDialog;

    /** Wait before the first log upload, in ms. */
    private int delay;
    /** time_stamp of the newest record in the upload in flight; those up to it are deleted on success. */
    private String lastLogTime;
    private final Handler logsHandler = new Handler(Looper.getMainLooper());
    private final Runnable logsTask = new Runnable() {
        @Override
        public void run() {
            sendLogs();
            logsHandler.postDelayed(this, LOGS_PERIOD);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModelBase = new ViewModelProvider(this, new PreLoginViewModelFactory()).get(BaseActivityViewModel.class);
    }

    /**
     * The view is drawn at half opacity while pressed. Returning false lets the click still run.
     */
    public void buttonEffect(View button) {
        button.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.setAlpha(0.5f);
                v.invalidate();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.setAlpha(1.0f);
                v.invalidate();
            }
            return false;
        });
    }

    /**
     * Opens this app's store page, in the Play Store app or else in the browser.
     */
    public void checkUpdate(View view) {
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    /**
     * (Re)starts the log timer: the first upload comes after the set delay, then one every
     * LOGS_PERIOD.
     */
    public void callLogsTimerStart() {
        destroyTimer();
        logsHandler.postDelayed(logsTask, delay);
    }

    public void destroyTimer() {
        logsHandler.removeCallbacks(logsTask);
    }

    /**
     * Sends every stored event in one chunk. Nothing is sent while an upload is in flight or the
     * log is empty.
     */
    private void sendLogs() {
        if (lastLogTime != null) return;
        List<EventRecord> logs = RenvaLixApp.Companion.getAllLogsDB();
        if (logs.isEmpty()) return;
        String newest = "";
        for (EventRecord record : logs) {
            if (record.getTime_stamp() != null && record.getTime_stamp().compareTo(newest) > 0) {
                newest = record.getTime_stamp();
            }
        }
        lastLogTime = newest;
        mViewModelBase.apiAppLogs(new AppLogsRequest(new ArrayList<>(logs), String.valueOf(logs.size()), "1", "0",
                new SystemUtils().getUnixTimeStamp()));
    }

    /**
     * On a successful upload the sent records (time_stamp up to the newest sent) are deleted.
     */
    public void observerAppLogs() {
        mViewModelBase.getApiAppLogsResultData().observe(this, result -> {
            if (result == null || lastLogTime == null) return;
            if (Boolean.TRUE.equals(result.getState())) {
                RenvaLixApp.Companion.deleteDB(lastLogTime);
            }
            lastLogTime = null;
        });
    }

    public boolean checkPermissions() {
        for (String permission : LOCATION_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Asks the rider to switch location on, with a way to the system location settings.
     */
    public void showLocationPrompt() {
        if (confirmDialog != null && confirmDialog.isShowing()) return;
        confirmDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.msg_gsp_notenable)
                .setPositiveButton("Settings", (dialog, which) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(R.string.cancel, null)
                .setCancelable(false)
                .show();
    }

    /**
     * Opens this app's system settings, where the named permission ("Location", "Camera") is given.
     */
    public void showAppSetting(String permission) {
        Toast.makeText(this, "Please allow " + permission + " permission", Toast.LENGTH_LONG).show();
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
    }

    /**
     * Starts the location lookup, asking for the location permission first when it is missing.
     */
    public void buildGoogleApiClient() {
        if (checkPermissions()) {
            retryLocationBase();
        } else {
            LocationGpsManager.Companion.initialize(this, this::onLocationSelected);
            ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS, LOCATION_PERMISSION_CODE);
        }
    }

    public void intialiseFusedClientandGetLocation() {
        buildGoogleApiClient();
    }

    /**
     * Uses the last known fix at once when there is one, then asks LocationGpsManager for a fresh
     * one; each fix arrives in onLocationSelected.
     */
    public void retryLocationBase() {
        LocationGpsManager.Companion.initialize(this, this::onLocationSelected);
        if (checkPermissions()) {
            Location last = new SystemUtils().getLastKnownLoaction(true, this);
            if (last != null) {
                baseDirection = last.getBearing();
                onLocationSelected(last.getLatitude(), last.getLongitude());
            }
        }
        LocationGpsManager.Companion.getInstance().getUserLocation();
    }

    /**
     * A location fix: it becomes the base location, is stored for the home screen, resolved to an
     * address for the private-ride source, and published on mViewModelBase.latlng.
     */
    public void onLocationSelected(double lat, double lng) {
        Log.i(TAG, "onLocationSelected " + lat + "," + lng);
        latLongBase = lat + "," + lng;
        latLongBaseVal = new GeoCoordinates(lat, lng);
        locGained = true;
        StorageUtils.INSTANCE.storeString("latitude", String.valueOf(lat));
        StorageUtils.INSTANCE.storeString("longitude", String.valueOf(lng));
        Address address = getAddressFromLocation(lat, lng, this);
        if (address != null) {
            addressVal = address.getAddressLine(0);
            privateAddress = addressVal;
            privateSourceJson = new PlacesModel();
            privateSourceJson.setName(addressVal);
            privateSourceJson.setAddress(addressVal);
            privateSourceJson.setLatLng(latLongBaseVal);
        }
        mViewModelBase.apiAuthenticate(latLongBase);
    }

    /** The first geocoder result for the point, or null. */
    public Address getAddressFromLocation(double latitude, double longitude, Context context) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** SSID of the vehicle Wi-Fi from the stored network details, "" when none is stored. */
    public String getWifissid() {
        List<NetworkDetail> networks = RenvaLixApp.Companion.getAllNetworkDB();
        return networks.isEmpty() || networks.get(0).getSsid() == null ? "" : networks.get(0).getSsid();
    }

    public String getWifipass() {
        List<NetworkDetail> networks = RenvaLixApp.Companion.getAllNetworkDB();
        return networks.isEmpty() || networks.get(0).getPassword() == null ? "" : networks.get(0).getPassword();
    }

    /**
     * May be called off the main thread. When the active network has no internet, a full-screen
     * dialog (custom_internet_layout) says so; Retry checks again.
     */
    public void showInternetAvailabilityDialog(String msg) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) return;
        runOnUiThread(() -> {
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            View dialogView = getLayoutInflater().inflate(R.layout.custom_internet_layout, null);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (msg != null && !msg.isEmpty()) ((TextView) dialogView.findViewById(R.id.edt_comment)).setText(msg);
            dialogView.findViewById(R.id.buttonOk).setVisibility(View.GONE);
            dialogView.findViewById(R.id.buttonCancel).setOnClickListener(v -> dialog.dismiss());
            dialogView.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
                dialog.dismiss();
                showInternetAvailabilityDialog(msg);
            });
            dialog.setView(dialogView);
            dialog.setCancelable(false);
            dialog.show();
        });
    }

    public BaseActivityViewModel getMViewModelBase() {
        return mViewModelBase;
    }

    public void setMViewModelBase(BaseActivityViewModel viewModel) {
        mViewModelBase = viewModel;
    }

    public String getLatLongBase() {
        return latLongBase;
    }

    public void setLatLongBase(String latLong) {
        latLongBase = latLong;
    }

    public GeoCoordinates getLatLongBaseVal() {
        return latLongBaseVal;
    }

    public void setLatLongBaseVal(GeoCoordinates latLong) {
        latLongBaseVal = latLong;
    }

    public GeoCoordinates getDatalatlng() {
        return datalatlng;
    }

    public void setDatalatlng(GeoCoordinates latLng) {
        datalatlng = latLng;
    }

    /** Bearing of the last known fix, in degrees. */
    public float getBaseDirection() {
        return baseDirection;
    }

    public String getAddressVal() {
        return addressVal;
    }

    public String getPrivateAddress() {
        return privateAddress;
    }

    public PlacesModel getPrivateSourceJson() {
        return privateSourceJson;
    }

    public int getLocCounter() {
        return locCounter;
    }

    public void setLocCounter(int counter) {
        locCounter = counter;
    }

    public boolean isLocGained() {
        return locGained;
    }

    public void setLocGained(boolean gained) {
        locGained = gained;
    }

    public boolean getViewCreated() {
        return viewCreated;
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    public void setViewCreated(boolean created) {
        viewCreated = created;
    }

    public boolean getLocViewCreated() {
        return locViewCreated;
    }

    public void setLocViewCreated(boolean created) {
        locViewCreated = created;
    }
}
