/*
 * Finds the device's position and reports it to a caller-supplied LocationInterface. Construction
 * picks a LocationManager provider and checks permission, then builds a fused location request, a
 * location-settings check and a GoogleApiClient, and connects that client. When onConnected fires
 * and the settings task completes, updates are requested and each fix is passed on as
 * latitude/longitude strings, while failures go to onError as short text. The Geocoder helpers and
 * distanceInMeters work on their own and don't depend on the fused flow.
 */
package com.torreren.ride.utils.gps

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log
import androidx.core.app.ActivityCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task
import com.torreren.ride.R
import java.io.IOException
import java.util.Locale

/**
 * The class is its own GoogleApiClient callback target, so the connection built in
 * buildGoogleApiClient comes back to onConnected, onConnectionSuspended or onConnectionFailed
 * here.
 */
class GPSTracker(private val mContext: Context, private val locationInterface: LocationInterface) :
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var mLocationCallback: LocationCallback? = null
    private var locationRequest: LocationRequest? = null
    private var builder: LocationSettingsRequest.Builder? = null
    private var result: Task<LocationSettingsResponse>? = null
    private var googleApiClient: GoogleApiClient? = null
    /**
     * Starts true and is cleared by the first location result, which also stops updates; nothing
     * in this class sets it back to true.
     */
    private var forOnce = true
    var isGPSEnabled = false
    var isNetworkEnabled = false
    /**
     * Cached coordinates, starting at 0.0; only updateGPSCoordinates, getLatitude and getLongitude
     * refresh them from location, and getGeocoderAddress reads them as they stand.
     */
    private var latitude: Double = 0.toDouble()
    private var longitude: Double = 0.toDouble()
    var geocoderMaxResults = 1

    // flag for GPS status
    var isGPSTrackingEnabled = false

    /**
     * Never assigned in this class, so unless a caller sets it the getters return the cached
     * values and the geocoder helpers return null.
     */
    var location: Location? = null
    private var provider_info: String? = null

    // Declaring a Location Manager
    protected var locationManager: LocationManager? = null

    /**
     * Starts the whole flow during construction, so onError can reach locationInterface before the
     * constructor returns.
     */
    init {
        getLocation()
    }


    /**
     * Prefers GPS and falls back to the network provider; with neither enabled provider_info stays
     * null and onError is called, and with a provider but neither fine nor coarse permission it
     * returns without notifying the interface.
     */
    fun getLocation(){
        Log.d("GPSTracker ", "getLocation")
        try {
            // getting the location service
            locationManager = mContext
                .getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // getting GPS status
            isGPSEnabled = locationManager!!
                .isProviderEnabled(LocationManager.GPS_PROVIDER)

            // getting network status
            isNetworkEnabled = locationManager!!
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            // prefer GPS Services, fall back to the Network Provider
            isGPSTrackingEnabled = false
            // Reset on every call so a provider that has since been switched off doesn't leave an
            // old value behind.
            provider_info = null
            if (isGPSEnabled) {
                isGPSTrackingEnabled = true
                Log.d(TAG, "Application use GPS Service")
                provider_info = LocationManager.GPS_PROVIDER
            } else if (isNetworkEnabled) {
                isGPSTrackingEnabled = true
                Log.d(TAG, "Application use Network State to get GPS coordinates")
                provider_info = LocationManager.NETWORK_PROVIDER
            }

            if (provider_info != null && provider_info!!.isNotEmpty()) {
                if (ActivityCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                if (isGPSTrackingEnabled){
                    // starts the location update flow
                    lastLocation
                }

                else{
                    locationInterface.onError("GPS switch off")
                }
            } else {
                locationInterface.onError("GPS switch off")
            }

        } catch (e: Exception) {
            // Any exception here is only logged, and the interface is not notified.
            Log.e(TAG, "Impossible to connect to LocationManager", e)
        }


    }


     /**
      * A getter used for its side effects, and each read restarts the flow. stopLocationUpdates
      * runs first and nulls the fused client and request, so setLocationRequest rebuilds both with
      * a fresh settings-check task before the client connects. The callback is replaced last;
      * because connect() is asynchronous, onConnected normally sees it as non-null.
      */
     val lastLocation: Unit
        get() {
            Log.d("GPSTracker ", "getLastLocation")
            stopLocationUpdates()
            setLocationRequest()
            buildGoogleApiClient()
            mLocationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    Log.d("GPSTracker ","getLocation LOCATION Received "+forOnce)
                    // Coordinates are passed as decimal strings, for example 12.5 becomes "12.5",
                    // so the receiver has to parse them back.
                    locationInterface.onLocationReceived(locationResult.lastLocation!!.latitude.toString(), locationResult.lastLocation!!.longitude.toString())
                    // Only the first result an instance receives stops updates and disconnects the
                    // client; after a later restart the flag is already false, so updates keep
                    // coming.
                    if (forOnce) {
                        stopLocationUpdates()
                        forOnce = false
                    }

                }
            }
        }
        /**
         * Synchronized on this instance; the client is created once and reused, and connect() is
         * only called when it is not already connected.
         */
        @Synchronized
        private fun buildGoogleApiClient()
        {
            Log.d("GPSTracker ", "buildGoogleApiClient")
            if (googleApiClient == null) {
                googleApiClient = GoogleApiClient.Builder(mContext)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API).build()
            }
            if (googleApiClient != null)
            {
                if (googleApiClient!!.isConnected.not())
                    googleApiClient!!.connect()
            }
        }



    /**
     * Update GPS coordinates
     */
    fun updateGPSCoordinates() {
        // Copies the current fix into the cache; it does nothing while location is null.
        if (location != null) {
            latitude = location!!.latitude
            longitude = location!!.longitude
        }
    }


    /**
     * GPSTracker latitude getter
     * @return
     */
    fun getLatitude(): Double {
        // Falls back to the cached value, 0.0 if nothing was ever stored, when location is null.
        if (location != null) {
            latitude = location!!.latitude
        }

        return latitude
    }

    /**
     * GPSTracker longitude getter
     * @return
     */
    fun getLongitude(): Double {
        if (location != null) {
            longitude = location!!.longitude
        }

        return longitude
    }

    /**
     * Stop using GPS listener
     * Calling this method will stop using GPS in your app.
     */
    fun stopLocationUpdates() {
        // Removes the callback before dropping the client reference. It disconnects but keeps
        // googleApiClient and mLocationCallback, and nulls the request, so any interval set
        // through setInterval is lost at the next setLocationRequest.
        Log.d("GPSTracker ", "stopLocationUpdates")
        if (fusedLocationClient != null && mLocationCallback != null) {
            fusedLocationClient!!.removeLocationUpdates(mLocationCallback!!)
        }
        if (googleApiClient != null) {
            if (googleApiClient!!.isConnected)
                googleApiClient!!.disconnect()
        }
        fusedLocationClient = null
        locationRequest = null
    }

    /**
     * Function to show settings alert dialog
     * On pressing the Settings button it will launch Settings Options.
     */
    fun showSettingsAlert() {
        // The positive button opens the system location-source settings screen; mContext is used
        // both to build the dialog and to start that screen.
        val alertDialog = AlertDialog.Builder(mContext)

        // Setting Dialog Title
        alertDialog.setTitle("Initializing GPS")

        // Setting Dialog Message
        alertDialog.setMessage("GPS is not enabled. Please provide location permission.")

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings") { dialog, which ->
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            mContext.startActivity(intent)
        }

        // on pressing cancel button
        alertDialog.setNegativeButton(R.string.cancel) { dialog, which -> dialog.cancel() }

        // Showing Alert Message
        alertDialog.show()
    }

    /**
     * Builds missing pieces only. A new request gets high accuracy and 120000 ms, that is 2
     * minutes, for both interval and fastest interval. The settings-check task in result is
     * recreated only alongside a new request, and onConnected depends on it.
     */
    fun setLocationRequest() {
        Log.d("GPSTracker ", "setLocationRequest")
        if (fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext)
        }
        if (locationRequest == null) {
            locationRequest = LocationRequest.create()
            if (locationRequest != null) {
                locationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                locationRequest!!.interval = 120000
                locationRequest!!.fastestInterval = 120000
                builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest!!)


            }

            result = if (builder != null) {
                LocationServices.getSettingsClient(mContext)
                    .checkLocationSettings(builder!!.build())
            } else {
                null
            }
        }
        Log.d("GPSTracker ", " LOCATION priority " + locationRequest!!.priority)
    }

    /**
     * Takes milliseconds and sets both interval and fastest interval, so 5000 means at most one
     * update every 5 s; it does nothing when no request exists.
     */
    fun setInterval(interval: Int) {
        if (locationRequest != null) {
            locationRequest!!.interval = interval.toLong()
            locationRequest!!.fastestInterval = interval.toLong()
        }
    }


    /**
     * Requires location to be non-null but geocodes the cached latitude/longitude. If those were
     * not refreshed through updateGPSCoordinates or the getters, the query uses the stale values,
     * 0.0 at first. Results use an English locale and are capped at geocoderMaxResults; an
     * IOException is logged and null is returned.
     */
    fun getGeocoderAddress(context: Context?): List<Address>? {
        if (location != null) {
            var geocoder: Geocoder? = null
            if (context != null) {
                geocoder = Geocoder(context, Locale.ENGLISH)
            }
            if (geocoder != null) {
                try {
                    /**
                     * Geocoder.getFromLocation - Returns an array of Addresses
                     * that are known to describe the area immediately surrounding the given latitude and longitude.
                     */
                    return geocoder.getFromLocation(latitude, longitude, geocoderMaxResults)
                } catch (e: IOException) {
                    Log.e(TAG, "Impossible to connect to Geocoder", e)
                }

            }
        }
        return null
    }

    /**
     * Try to get AddressLine
     * @param context
     * @return null if it's not possible to get address line otherwise address line
     */
    fun getAddressLine(context: Context?): String? {
        // Each address helper runs a new geocoder lookup and reads only the first address.
        val addresses = getGeocoderAddress(context)
        return if (addresses != null && addresses.size > 0) {
            val address = addresses[0]
            address.getAddressLine(0)
        } else {
            null
        }
    }

    /**
     * Try to get Locality
     * @param context
     * @return null if it's not possible to get locality otherwise locality
     */
    fun getLocality(context: Context?): String? {
        val addresses = getGeocoderAddress(context)
        return if (addresses != null && addresses.size > 0) {
            val address = addresses[0]
            address.locality
        } else {
            null
        }
    }

    /**
     * Try to get Postal Code
     * @param context
     * @return null if it's not possible to get postal code otherwise postal code
     */
    fun getPostalCode(context: Context?): String? {
        val addresses = getGeocoderAddress(context)
        return if (addresses != null && addresses.size > 0) {
            val address = addresses[0]
            address.postalCode
        } else {
            null
        }
    }

    /**
     * Try to get CountryName
     * @param context
     * @return null if it's not possible to get the country name otherwise the country name
     */
    fun getCountryName(context: Context?): String? {
        val addresses = getGeocoderAddress(context)
        return if (addresses != null && addresses.size > 0) {
            val address = addresses[0]
            address.countryName
        } else {
            null
        }
    }

    fun isGpsEnabled(): Boolean {
        return try {

            // From Android P on, asks LocationManager.isLocationEnabled; on older versions it
            // reads LOCATION_MODE with off as the default. Any exception yields false.
            val gps: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val lm = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                lm.isLocationEnabled
            } else
                Settings.Secure.getInt(
                    mContext.contentResolver,
                    Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF
                ) != Settings.Secure.LOCATION_MODE_OFF

            gps
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun hasGpsSensor(): Boolean {
        return try {
            // True only when the device declares GPS hardware; an exception yields false.
            mContext.packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    override fun onConnected(bundle: Bundle?) {
        // The complete listener runs whether the settings check succeeded or failed, and on the
        // main thread by default, so Looper.myLooper() is the main looper there. Updates need fine
        // location permission specifically; with only coarse permission, or with a null callback
        // or request, nothing is requested and nothing is reported.
        result!!.addOnCompleteListener {
            try {
                if (ActivityCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED && mLocationCallback != null && locationRequest != null
                ) {
                    val looperAll = Looper.myLooper()
                    if (looperAll != null) {
                        fusedLocationClient!!.requestLocationUpdates(
                            locationRequest!!,
                            mLocationCallback!!,
                            looperAll
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception while registering for updates is reported with this fixed message.
                locationInterface.onError("LOCATION SETTING UNAVAILABLE")
            }

        }
    }

    override fun onConnectionSuspended(i: Int) {
        // Only reports the suspension; nothing here reconnects the client.
        locationInterface.onError("ON CONNECTION SUSPENDED")

    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        // The ConnectionResult details are dropped and only this fixed message is sent.
        locationInterface.onError("ON CONNECTION FAILED")

    }

    companion object {

        /**
         * Log tag used by getLocation and getGeocoderAddress; the other log calls use literal
         * tags.
         */
        private val TAG = GPSTracker::class.java.name

        // The minimum distance to change Updates in meters
        private val MIN_DISTANCE_CHANGE_FOR_UPDATES: Long = 10 // 10 meters

        // The minimum time between updates in milliseconds
        private val MIN_TIME_BW_UPDATES = (1000 * 60 * 1).toLong() // 1 minute

        /**
         * Haversine distance: the great-circle angle c times the Earth radius in miles, then times
         * 1609.344 metres per mile. For two points one degree of latitude apart on the same
         * meridian, c is 0.017453 rad, which gives 69.09 miles or about 111,194 m.
         */
        fun distanceInMeters(
            lat1: Double,
            lng1: Double,
            lat2: Double,
            lng2: Double
        ): Double {
            val dlat = Math.toRadians(lat2 - lat1)
            val dlong = Math.toRadians(lng2 - lng1)
            val a = Math.pow(Math.sin(dlat / 2), 2.0) + Math.pow(
                Math.sin(dlong / 2),
                2.0
            ) * Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
            // The atan2 form keeps c accurate when a is close to 0 or 1, that is for very near or
            // nearly antipodal points.
            val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
            val r = 3958.75//radius of the Earth in miles
            val meters = r * c * 1609.344
            Log.d("GPSTracker", ": GEO RADIUS distanceInMeters $meters")
            return meters
        }
    }

    /**
     * Both coordinates arrive as decimal strings, log being the longitude, and errors arrive as
     * short human-readable messages.
     */
    interface LocationInterface {
        fun onLocationReceived(lat: String, log: String)
        fun onError(error: String)
    }
}
