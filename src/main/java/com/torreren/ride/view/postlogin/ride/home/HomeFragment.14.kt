package com.torreren.ride.view.postlogin.ride.home

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.FragmentHomeBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.driver.AddressComponentRider
import com.torreren.ride.model.driver.PlacesModel
import com.torreren.ride.model.driver.ShowDriversRequest
import com.torreren.ride.model.ride.Station
import com.torreren.ride.model.ride.StationDataRequest
import com.torreren.ride.model.ride.Stop
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity

class HomeFragment : BaseFragment() {

    private lateinit var mBinding: FragmentHomeBinding
    private var act: PostLoginActivity? = null

    private var privateDefault: Boolean = false
    private var privatesourceName: String = ""
    private var privatesourceId: String = ""
    private var privatesourceLocation: String = ""
    private var privateSourceJson: PlacesModel? = null
    private var privateDropJson: PlacesModel? = null

    private val TAG = ""
    private val AUTOCOMPLETE_REQUEST_CODE = 0

    // Handles the results of the landmark search, the source picker (2) and the drop picker (3)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 is the landmark search; it only sets the map point and logs an event.
        // Requests 2 and 3 fill the ride source and drop.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    data?.let {
                        val place = Autocomplete.getPlaceFromIntent(it)

                        // When the stored mobile number equals this value, a fixed coordinate is
                        // used instead of the picked place's location.
                        if (StorageUtils.fetchString("mobileNumber", "") == "8000000000") {
                            act!!.setDatalatlng(
                                com.google.android.libraries.maps.model.LatLng(
                                    28.5729847,
                                    77.3249043
                                )
                            )
                        } else {
                            // If place.latLng is null, null is passed to setDatalatlng. Otherwise
                            // the point is the place's own latitude and longitude.
                            act!!.setDatalatlng(place.latLng?.let {
                                place.latLng?.let { it1 ->
                                    LatLng(
                                        it.latitude,
                                        it1.longitude
                                    )
                                }
                            })
                        }
                        Log.i(TAG, "Place: ${place.name}, ${place.id}  lat ${act!!.getDatalatlng()!!.latitude} ,${act!!.getDatalatlng()!!.longitude}")
                        mBinding.findLandmarkContainer.visibility = View.GONE
                        mBinding.findGpsContainer.visibility = View.GONE
                        mBinding.btnSubmit.visibility = View.VISIBLE

                        // App Events
                        RenvaLixApp.insertLogIntoDB(
                            EventRecord(
                                SystemUtils().getUId(),
                                "1.7.3",
                                "android",
                                "",
                                "home_screen",
                                "landmark_area",
                                "get area from from findlandmark",
                                SystemUtils().getUnixTimeStamp(), place.toString() + " , " + place.name
                            )
                        )


                        // Runs after the new point is stored with setDatalatlng, so resumeData
                        // works from the searched landmark.
                        clearSelectedData()
                        resumeData("onactivityresult")
                    }
                }
                // A cancelled landmark search only records an event. Visibility and location stay
                // as they were.
                Activity.RESULT_CANCELED -> {
                    // The user canceled the operation.
                    RenvaLixApp.insertLogIntoDB(
                        EventRecord(
                            SystemUtils().getUId(),
                            "1.7.3",
                            "android",
                            "",
                            "home_screen",
                            "landmark_backbutton_click",
                            "get area from from findlandmark",
                            SystemUtils().getUnixTimeStamp(), "user cancelled landmark option"
                        )
                    )
                }
                AutocompleteActivity.RESULT_ERROR -> {
                    data?.let {
                        val status = Autocomplete.getStatusFromIntent(it)

                        RenvaLixApp.insertLogIntoDB(
                            EventRecord(
                                SystemUtils().getUId(),
                                "1.7.3",
                                "android",
                                "",
                                "home_screen",
                                "landmark_error",
                                "error in getting findlandmark",
                                SystemUtils().getUnixTimeStamp(), status.statusMessage.toString()
                            )
                        )
                        Log.i(TAG, status.statusMessage!!)
                    }
                }
            }
        } else if (requestCode == 2) {
            if (data != null) {
                act!!.setSearch(true)
                privateDefault = false
                val stationdata = data.getStringExtra("MESSAGE") // String

                // A blank or missing "MESSAGE" extra means the result came from the Places
                // autocomplete or a cancel. Otherwise it holds a Station as JSON.
                if (stationdata.isNullOrBlank()) {
                    privateDefault = false

                    // 0 is Activity.RESULT_CANCELED, so any other code, not only RESULT_OK, makes
                    // the place be read from the intent.
                    if (resultCode != 0) {
                        val place = Autocomplete.getPlaceFromIntent(data)
                        Log.i(TAG, "Place: ${place.name}, ${place.id}  ")
                        setSourceText(place.name)
                        getActivityViewModel()!!.setSelectedStation(place.name)
                        mBinding.sptxtDestination.text = "Please select your drop"
                        // Grey marks the drop field as still pending. It turns white once a drop
                        // is chosen in request 3.
                        mBinding.layoutDestination.setBackgroundColor(Color.parseColor("#E3E3E3"))
                        val stationDataRequest = StationDataRequest()
                        stationDataRequest.appId = SystemUtils().getUId()
                        stationDataRequest.pickupLatLong =
                            place.latLng!!.latitude.toString() + "," + place.latLng!!.longitude.toString()
                        // privatesourceId goes through toInt() when the drop is picked, so it must
                        // hold a decimal integer by then. "0" is used for any source that is not a
                        // station.
                        privatesourceId = "0"
                        privatesourceLocation = stationDataRequest.pickupLatLong.toString()
                        getActivityViewModel()!!.setSourcelocation(stationDataRequest.pickupLatLong.toString())
                        privatesourceName = place.name!!
                        act!!.setMLocationStation(LatLng(place.latLng!!.latitude,place.latLng!!.longitude))
                        act!!.setDatalatlng(place.latLng?.let {
                            place.latLng?.let { it1 ->
                                LatLng(
                                    it.latitude,
                                    it1.longitude
                                )
                            }
                        })
                        getActivityViewModel()!!.setLongitude(place.latLng?.longitude.toString())
                        getActivityViewModel()!!.setLatitude(place.latLng?.latitude.toString())
                        act!!.changeSourceMarker()
                        val gson = Gson()
                        // Serialising the Places address components to JSON and back turns them
                        // into AddressComponentRider objects. Only JSON keys that match that
                        // class's fields carry over.
                        var addressCom: ArrayList<AddressComponentRider> = gson.fromJson(gson.toJson(place.addressComponents!!.asList()), object : TypeToken<ArrayList<AddressComponentRider>>() {}.type)
                        for (i in addressCom) {
                            checkSizeAndRemove(i)
                        }
                        var boolean = false
                        // The name counts as present only if it equals one comma-separated
                        // segment, ignoring case. Segments after the first keep their leading
                        // space. So for name "City Mall", the address "City Mall, Main Rd" is kept
                        // as is. The address "Main Rd, City Mall" becomes "City Mall, Main Rd,
                        // City Mall".
                        for (data in place.address!!.split(",")) {
                            if (data.equals(place.name, true)) {
                                boolean = true
                            }
                        }

                        var address = if (!boolean) {
                            place.name!! + ", " + place.address
                        } else {
                            place.address!!
                        }
                        privateSourceJson = PlacesModel(address, addressCom, place.businessStatus, place.attributions, place.latLng, place.id, place.name, place.openingHours, place.phoneNumber, place.photoMetadatas, place.plusCode, place.priceLevel, place.rating, place.types, place.userRatingsTotal, place.utcOffsetMinutes, place.viewport, place.websiteUri)
                        // This runs only after privatesourceName, privatesourceLocation,
                        // privatesourceId and privateSourceJson are set, so the call sees the new
                        // source.
                        callprivateDestinationAndShowDriver(stationDataRequest, "onActivityResult")
                    } else {
                        // On cancel, the source falls back to the activity's current location only
                        // when getSharePivate() is 1. Otherwise nothing changes.
                        if (getActivityViewModel()!!.getSharePivate() == 1) {
                            // privateDefault is true only while the source is this
                            // current-location fallback. Every other path through request 2 leaves
                            // it false.
                            privateDefault = true
                            mBinding.sptxtSource.text = "Current location"
                            getActivityViewModel()!!.setSelectedStation(act!!.getAddressVal())
                            privatesourceId = "0"
                            privatesourceName = act!!.getPrivateAddress()
                            privatesourceLocation = act!!.getLatLongBase()
                            privateSourceJson = act!!.getPrivateSourceJson()
                            act!!.setMLocationStation(act!!.getLatLongBaseVal())
                            if (act!!.getLatLongBaseVal() != null) {
                                getActivityViewModel()!!.setLatitude(act!!.getLatLongBaseVal()!!.latitude.toString())
                                getActivityViewModel()!!.setLongitude(act!!.getLatLongBaseVal()!!.longitude.toString())
                            }
                            act!!.changeSourceMarker()
                            mBinding.sptxtDestination.text = "Please select your drop"

                            mBinding.layoutDestination.setBackgroundColor(Color.parseColor("#E3E3E3"))

                            apiGetStations("onactivtyresult")
                        }
                    }


                } else {
                    // A non-blank extra is parsed as a Station and applied as the source. The
                    // location counter is then reset to 0.
                    val stationobject = Gson().fromJson(stationdata, Station::class.java) // setsource
                    setSelectedSourceData(stationobject)
                    act!!.setLocCounter(0)
                }
            } else {
                // With no result intent the activity reference is fetched again. The cast throws
                // if the host activity is not a PostLoginActivity.
                act = (activity as PostLoginActivity)
                act!!.setSearch(false)
            }
        } else if (requestCode == 3) {
            // Unlike request 2, a null result for the drop picker changes nothing, not even the
            // search flag.
            if (data != null) {
                act!!.setSearch(true)
                val stopData = data.getStringExtra("MESSAGE") // String

                // Same rule as for the source: a blank "MESSAGE" means an autocomplete place, and
                // anything else is a Stop as JSON.
                if (stopData.isNullOrBlank()) {
                    if (resultCode != 0) {
                        val place = Autocomplete.getPlaceFromIntent(data)
                        val gson = Gson()
                        var addressCom: ArrayList<AddressComponentRider> = gson.fromJson(gson.toJson(place.addressComponents!!.asList()), object : TypeToken<ArrayList<AddressComponentRider>>() {}.type)
                        for (i in addressCom) {
                            checkSizeAndRemove(i)
                        }

                        // The destination marker is moved before privateDropJson is built, so
                        // changeDestinationMarker sees the new point.
                        act!!.setMLocationDestination(
                            LatLng(
                                place.latLng!!.latitude,
                                place.latLng!!.longitude
                            )
                        )
                        act!!.changeDestinationMarker()
                        var boolean = false
                        for (data in place.address!!.split(",")) {
                            if (data.equals(place.name, true)) {
                                boolean = true
                            }
                        }

                        var address = if (!boolean) {
                            place.name!! + ", " + place.address
                        } else {
                            place.address!!
                        }
                        privateDropJson = PlacesModel(
                            address,
                            addressCom,
                            place.businessStatus,
                            place.attributions,
                            place.latLng,
                            place.id,
                            place.name,
                            place.openingHours,
                            place.phoneNumber,
                            place.photoMetadatas,
                            place.plusCode,
                            place.priceLevel,
                            place.rating,
                            place.types,
                            place.userRatingsTotal,
                            place.utcOffsetMinutes,
                            place.viewport,
                            place.websiteUri
                        )

                        setDestinationText(place.name)
                        getActivityViewModel()!!.setSelectedStop(place.name)
                        Log.i(TAG, "Place: ${place.name}, ${place.id}  ")
                        mBinding.layoutDestination.setBackgroundColor(Color.parseColor("#ffffff"))

                        // The two requests differ only in the source model. When no named source
                        // has been stored, an empty PlacesModel is sent in its place.
                        if (privateSourceJson?.name != null) {
                            callApiCheckSourceDestination(
                                ShowDriversRequest(
                                    SystemUtils().getUId(),
                                    null,
                                    null,
                                    place.name!!,
                                    privatesourceName,
                                    privatesourceLocation,
                                    null,
                                    "${place.latLng?.latitude},${place.latLng?.longitude}",
                                    null,
                                    null,
                                    privatesourceId.toInt(), 0,
                                    privateSourceJson, privateDropJson
                                )
                            )
                        } else {
                            callApiCheckSourceDestination(
                                ShowDriversRequest(
                                    SystemUtils().getUId(),
                                    null,
                                    null,
                                    place.name!!,
                                    privatesourceName,
                                    privatesourceLocation,
                                    null,
                                    "${place.latLng?.latitude},${place.latLng?.longitude}",
                                    null,
                                    null,
                                    privatesourceId.toInt(), 0,
                                    PlacesModel(), privateDropJson
                                )
                            )
                        }
                    }
                } else {
                    // A Stop chosen from the list replaces the drop. The location counter is then
                    // reset to 0, as for a chosen Station.
                    val stopobject = Gson().fromJson(stopData, Stop::class.java)
                    setSelectedStopData(stopobject)

                    act!!.setLocCounter(0)
                }
            }
        }
    }
    
}
