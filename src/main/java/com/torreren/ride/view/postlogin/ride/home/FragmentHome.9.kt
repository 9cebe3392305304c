package com.torreren.ride.view.postlogin.ride.home

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.LifecycleObserver
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.mapviewlite.MapImageFactory
import com.here.sdk.mapviewlite.MapMarker
import com.here.sdk.mapviewlite.MapMarkerImageStyle
import com.torreren.ride.R
import com.torreren.ride.databinding.FragmentHomeNewBinding
import com.torreren.ride.model.ride.Driver
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity

class FragmentHome : BaseFragment(), LifecycleObserver {
    private lateinit var mBinding: FragmentHomeNewBinding
    private var act: PostLoginActivity? = null
    private var driverslist = ArrayList<Driver>()
    private val TAG = ""


    fun hideRetryLocationView() {
        mBinding.findGpsContainer.visibility = View.GONE
        mBinding.findLandmarkContainer.visibility = View.GONE
        mBinding.retryLocationContainer.visibility = View.GONE
    }

    fun slideToTop(view: View) {
        val animation = AnimationUtils.loadAnimation(context, R.anim.nothing)
        view.startAnimation(animation)
        view.visibility = View.GONE
    }

    private fun doFetchStatus() {
        Log.i(TAG, "doFetchStatus")
        if (activity is PostLoginActivity) {
            // The progress bar is shown before the activity call; the fragment name is passed as
            // the caller tag.
            showprogressBar(true, "Loading")
            (activity as PostLoginActivity).doFetchStatus("FragmentHome")
        }
    }

    fun addMyLocationMarker() {
        val mappin =
            MapImageFactory.fromResource(requireContext().resources, R.drawable.my_location)
        // The marker is built only when both latitude and longitude are present. A missing
        // longitude makes the whole let yield null, so nothing is added to the map.
        act?.mUserLocationMarker = getActivityViewModel()?.latitude?.let { lat ->
            MapMarker(
                GeoCoordinates(
                    lat.toDouble(),
                    getActivityViewModel()?.longitude?.toDouble() ?: return@let null
                )
            )
        }
        act?.mUserLocationMarker?.addImage(mappin, MapMarkerImageStyle())
        if (act?.mUserLocationMarker != null) mBinding.mapView.mapScene.addMapMarker(act?.mUserLocationMarker!!)
    }

    fun clearDriversMarkers() {
        // Requires act and its marker list to be set; the !! throws otherwise.
        act?.mDriversMarkers!!.forEach {
            if (it != null) mBinding.mapView.mapScene.removeMapMarker(it)
        }
    }

    /**
     * Returns a new bitmap sized to the rotated bounds. For example, a 100x100 image at 45 degrees
     * becomes about 142x142, so the icon grows on screen at diagonal angles.
     */
    fun rotateMarkerDrawable(angle: Float, markerDrawable: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)

        return Bitmap.createBitmap(
            markerDrawable, 0, 0, markerDrawable.width, markerDrawable.height, matrix, true
        )
    }

    fun addDriverMarkers(
        driverIdList: ArrayList<Long>,
        driverLocations: ArrayList<GeoCoordinates>,
        driverRotationlist: ArrayList<Float>,
        drivertimelist: ArrayList<Double>,
        driverPhoneList: ArrayList<Double>,
        drivernameList: ArrayList<String>,
        vehicle_type: ArrayList<String>
    ) {
        Log.i("PostLoginActivity", "addDriverMarkers")

        var threewDrawable: Bitmap
        // Old markers are removed from the map before new ones are drawn.
        clearDriversMarkers()

        // Every list is read at index i of driverLocations, so all lists must line up with it. A
        // shorter list throws IndexOutOfBoundsException, which the catch below turns into skipping
        // that driver only.
        for (i in driverLocations.indices) {
            threewDrawable = BitmapFactory.decodeResource(resources, R.drawable.auto_icon)
            val twoDrawable = BitmapFactory.decodeResource(resources, R.drawable.bike_icon)
            val fourDrawable = BitmapFactory.decodeResource(resources, R.drawable.map_icon_car)
            try {
                // the marker icon depends on the vehicle type
                if (vehicle_type[i] == "3w") act?.mDriversMarkers?.add(
                    addDriverMarkersPng(
                        driverLocations[i],
                        rotateMarkerDrawable(driverRotationlist[i], threewDrawable),
                        driverIdList[i],
                        driverRotationlist[i],
                        drivertimelist[i],
                        driverPhoneList[i],
                        drivernameList[i]
                    )
                )

                else if (vehicle_type[i] == "4w") act?.mDriversMarkers?.add(
                    addDriverMarkersPng(
                        driverLocations[i],
                        rotateMarkerDrawable(driverRotationlist[i], fourDrawable),
                        driverIdList[i],
                        driverRotationlist[i],
                        drivertimelist[i],
                        driverPhoneList[i],
                        drivernameList[i]
                    )
                )

                else if (vehicle_type[i] == "2w") act?.mDriversMarkers?.add(
                    addDriverMarkersPng(
                        driverLocations[i],
                        rotateMarkerDrawable(driverRotationlist[i], twoDrawable),
                        driverIdList[i],
                        driverRotationlist[i],
                        drivertimelist[i],
                        driverPhoneList[i],
                        drivernameList[i]
                    )
                )

                // The id is recorded even when the vehicle type is not "3w", "4w" or "2w", in
                // which case no marker was drawn for it.
                act?.mDriverIdList?.add(driverIdList[i])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun addDriverMarkersPng(
        latLng: GeoCoordinates?,
        drawable: Bitmap,
        id: Long,
        location: Float,
        time: Double,
        driverPhoneList: Double,
        drivername: String
    ): MapMarker? {
        // A null position draws nothing and returns null. The caller still adds that null to the
        // marker list, which clearDriversMarkers skips.
        if (latLng == null) return null
        val myMapMarkerImage = MapImageFactory.fromBitmap(drawable)
        val driverMapMarker = MapMarker(latLng)
        driverMapMarker.addImage(myMapMarkerImage, MapMarkerImageStyle())
        mBinding.mapView.mapScene.addMapMarker(driverMapMarker)
        return driverMapMarker
    }

    //this method shows the drivers' markers on the map

    private fun showDriverOnMap(drivers: ArrayList<Driver>?) {
        if (!drivers.isNullOrEmpty()) {

            getActivityViewModel()?.latitude?.toDouble()?.let { lat ->
                getActivityViewModel()?.longitude?.toDouble()?.let { lng -> GeoCoordinates(lat, lng) }
            }
            if (drivers != null) {
                Log.d("driverlist", "here")
            }


            val driverLocations = ArrayList<GeoCoordinates>()
            val driverRotations = ArrayList<Float>()
            val driverPhones = ArrayList<Double>()
            val driverNames = ArrayList<String>()
            val driverIds = ArrayList<Long>()
            val driverDistances = ArrayList<Double>()
            driverslist = drivers
            getActivityViewModel()!!.driverslist = drivers!!
            val vehicleTypes = ArrayList<String>()
            // Direction and distance get 0 defaults so those lists stay aligned with
            // driverLocations. Ids, phones, names and types are added only when present, so they
            // can fall behind the location list.
            drivers.forEach { driver ->
                if (driver.current_location != null) {
                    // current_location is read as "lat,lng", e.g. "12.97,77.59" gives 12.97 and
                    // 77.59. A value with no comma or a non-numeric part throws here, outside any
                    // catch.
                    val coOrds =
                        driver.current_location.toString().split(","
                        ).toTypedArray()
                    val lat = coOrds[0].toDouble()
                    val lng = coOrds[1].toDouble()

                    if (driver.current_direction != null) driverRotations.add(
                        driver.current_direction!!.toFloat()
                    )
                    else driverRotations.add(0f)

                    if (driver.customer_to_driver_distance != null) driverDistances.add(
                        driver.customer_to_driver_distance!!
                    )
                    else driverDistances.add(0.0)

                    if (driver.driver_id != null) driverIds.add(driver.driver_id!!)

                    if (driver.phone_number != null) driverPhones.add(driver.phone_number!!)

                    if (driver.driver_name != null && !driver.driver_name.isNullOrBlank()) driverNames.add(
                        driver.driver_name!!
                    )

                    if (driver.vehicle_type != null && !driver.vehicle_type.isNullOrBlank()) vehicleTypes.add(
                        driver.vehicle_type!!
                    )

                    driverLocations.add(
                        GeoCoordinates(lat, lng)
                    )
                }
            }

            // Drivers are drawn only while no ride is pending and the host is PostLoginActivity.
            if (activity is PostLoginActivity && !getActivityViewModel()!!.hasPendingRide) addDriverMarkers(
                driverIds,
                driverLocations,
                driverRotations,
                driverDistances,
                driverPhones,
                driverNames,
                vehicleTypes
            )

        }
    }

}
