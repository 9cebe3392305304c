package com.torreren.ride.view.postlogin.ride.home

import android.graphics.Color
import android.util.Log
import android.view.View
import com.torreren.ride.databinding.FragmentHomeBinding
import com.torreren.ride.model.book.BookRideRequest
import com.torreren.ride.model.driver.AddressComponentRider
import com.torreren.ride.model.driver.PlacesModel
import com.torreren.ride.model.maps.CoOrdinateData
import com.torreren.ride.model.ride.ShowDirectionRequest
import com.torreren.ride.model.ride.Station
import com.torreren.ride.model.ride.Stop
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity

class HomeFragment : BaseFragment() {

    private lateinit var mBinding: FragmentHomeBinding
    private lateinit var mViewModel: HomeViewModel
    private var privateSourceJson: PlacesModel? = null //for private ride
    private var privatesourceId: String? = null
    private var privatesourceLocation: String? = null
    private var privatesourceName: String? = null

    private var isToggleClick = false

    /**
     * Keeps only the first entry of type, moves it into setTypes and clears type. Throws if type
     * is null or empty.
     */
    private fun checkSizeAndRemove(comp: AddressComponentRider): AddressComponentRider {
        val item = comp.type!![0]
        comp.setTypes(item)
        comp.setType(null)
        return comp
    }


    /**
     * on click source stop
     *
     * @param stationobject
     */
    private fun setSelectedSourceData(stationobject: Station) {
        Log.i("HomeFrag", "setSelectedSourceData $stationobject")
        //store selected source
        val metroName = stationobject.metroName
        if (!metroName.isNullOrBlank()) {
            setSourceText(metroName)
            selectedSourceText = metroName
        }

        sourceStation = stationobject

        // If the fragment is detached, this returns before any view model update. Only the source
        // text and sourceStation are changed by then.
        val activity = activity ?: return
        if (activity is PostLoginActivity) {
            activity.clearAllMarkers()
            // Stops from the previous source are dropped before new ones are requested for this
            // source.
            act!!.mListStops.clear()
        }
        if (!metroName.isNullOrBlank()) {
            getActivityViewModel()!!.setSelectedStation(stationobject.metroName)
            // The private-ride copies of name, id and location are recorded only when
            // getSharePivate() is 1.
            if (getActivityViewModel()!!.getSharePivate() == 1) {
                privatesourceName = metroName
                //for private ride
                privateSourceJson = PlacesModel()
            }
        }
        //store selected source id
        if (stationobject.metroId != null) {
            getActivityViewModel()!!.setSelectedSourceId(stationobject.metroId)
            if (getActivityViewModel()!!.getSharePivate() == 1) {
                privatesourceId = stationobject.metroId.toString()
            }
        }

        // The stop list is requested only for a station with an id, and not while isToggleClick is
        // set.
        if (stationobject.metroId != null) {
            val souceId = stationobject.metroId
            val metroLocation = stationobject.metroLocation
            if (!metroLocation.isNullOrBlank()) {
                getActivityViewModel()!!.setSourcelocation(metroLocation)
                if (getActivityViewModel()!!.getSharePivate() == 1) {
                    privatesourceLocation = metroLocation
                }

            }
            // get mr stops for selected source
            if(!isToggleClick) setSourceToDestinationApi(souceId)
        }

        val metroLocation = stationobject.metroLocation
        if (!metroLocation.isNullOrBlank()) {
            sourcelocation = metroLocation
        }
        if (!metroLocation.isNullOrBlank()) {
            // metroLocation is "lat,lng". For example, "12.97,77.59" gives x=12.97 and y=77.59. A
            // missing comma or a non-numeric part throws here.
            val ll = CoOrdinateData(
                metroLocation.split(",")[0].toDouble(),
                metroLocation.split(",")[1].toDouble()
            )
            // The last argument is true for the source and false for the destination.
            getActivityViewModel()!!.onSpinnerChanged(ll.x, ll.y, true)
        }
    }


    //currently selected destination stop
    fun setSelectedStopData(stationobject: Stop) {
        Log.i("HomeFrag", "setSelectedStopData $stationobject")

        mBinding.layoutDestination.setBackgroundColor(Color.parseColor("#ffffff"))
        //store selected destination
        val mrsName = stationobject.mrsName
        if (!mrsName.isNullOrBlank()) {
            setDestinationText(mrsName)
            selectedDestinationText = mrsName
        }

        // If the fragment is detached, only the destination text changes. The view model and map
        // are left as they were.
        val activity = activity ?: return
        if (activity is PostLoginActivity) {
            //reseting driver
            activity.clearDrivers()
            activity.clearStops()
        }
        if (!mrsName.isNullOrBlank()) {
            getActivityViewModel()!!.setSelectedStop(stationobject.mrsName)
        }
        if (stationobject.mrsId != null) {
            getActivityViewModel()!!.setSelectedDestinationId(stationobject.mrsId)
        }


        //center map to selected mr
        val mrsLocation = stationobject.mrsLocation
        if (!mrsLocation.isNullOrBlank()) {
            val ll = CoOrdinateData(
                mrsLocation.split(",")[0].toDouble(),
                mrsLocation.split(",")[1].toDouble()
            )
            getActivityViewModel()!!.onSpinnerChanged(ll.x, ll.y, false)
        }


        // Grey markers are cleared before the polyline for the new stop is drawn.
        getActivityViewModel()!!.stopGreyMarker.clear()


        //plot polylines for stops
        act!!.plotPolyLines(stationobject, act!!.getIntermediateStops(act!!.mListStops, stationobject))
        // This is set before setSelectionData and the API calls below, which read selected_stop.
        act!!.selected_stop = stationobject
        //for driver address api mapping
        setSelectionData(stationobject)

        // A share/private ride goes straight to the source-destination check. Otherwise the driver
        // list is shown and a BookRideRequest is prepared.
        if (getActivityViewModel()!!.getSharePivate() == 1) {
            //for share pivate direct api call
            apiCheckSourceDestination(act!!.selected_stop!!)
        } else {
            //open predefined mr ride driver list
            if (act!!.selected_stop != null) {
                apiShowDrivers(act!!.selected_stop!!, getActivityViewModel()!!.getSharePivate())
            }

            //for savebooking fragment
            val bookRideRequest = BookRideRequest()
            // Only ids that are present are copied, so absent ones stay unset in the request.
            if (stationobject.routeId != null) {
                bookRideRequest.setRouteId(stationobject.routeId)
            }
            if (stationobject.metroId != null) {
                bookRideRequest.setMetroId(stationobject.metroId)
            }
            if (stationobject.mrsId != null) {
                bookRideRequest.setMrsId(stationobject.mrsId)
            }
            if (stationobject.sourceId != null) {
                bookRideRequest.setSourceId(stationobject.sourceId)
            }
            getActivityViewModel()!!.setCurrentRide(bookRideRequest)
        }


    }

    private var sourceStation: Station? = null
    private fun setSourceToDestinationApi(souceId: Int) {
        apiGetMRStops(souceId)
    }

    private fun populateMRStops() {
        //open by default
        onClickDestinationCustom()

    }

    private var selectedSourceText = ""
    private var selectedDestinationText = ""
    /**
     * Reselects the stop matching the stored destination id, but only when a stored stop name
     * exists. Otherwise the first stop is taken.
     */
    fun checkSelectedStop(stops: ArrayList<Stop>) {
        if (stops.size != 0) {
            var isStoresourceData = false
            //try to find stored stop and reselect
            if (getActivityViewModel()!!.getSelectedStop() != null && getActivityViewModel()!!
                .getSelectedStop()!!.isNotEmpty()
            ) {
                for (cc in stops.indices) {
                    if (stops[cc].mrsId == getActivityViewModel()!!.getSelectedDestinationId()) {
                        isStoresourceData = true
                        val mr = stops[cc]
                        setSelectedStopData(mr)
                        break
                    }
                }
            }


            //if not found default first one
            if (!isStoresourceData) {
                // Exceptions from setSelectedStopData are printed and swallowed, so a selection
                // may be left partly applied.
                try {
                    val mr = stops[0]
                    setSelectedStopData(mr)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // With no stops, the prompt and grey background appear only in private mode. Otherwise
            // nothing changes.
            if (getActivityViewModel()!!.getSharePivate() == 1) {
                mBinding.sptxtDestination.setText("Please select your drop")
                mBinding.layoutDestination.setBackgroundColor(Color.parseColor("#E3E3E3"))

            }

        }
    }


    private var isreferal = 0
    private var act: PostLoginActivity? = null

    //save selected source
    private fun checkSourceSelectedStop(stations: ArrayList<Station>) {
        // An empty list selects nothing. A stored source id that is absent from the list falls
        // back to the first station.
        if (stations.size != 0) {
            if (getActivityViewModel()!!.getSelectedSourceId() != null) {
                var isStoresourceData = false
                for (cc in stations.indices) {
                    if (stations[cc].metroId == getActivityViewModel()!!.getSelectedSourceId()) {
                        isStoresourceData = true
                        val mr = stations[cc]
                        setSelectedSourceData(mr)
                        break
                    }
                }

                //if not found default first one
                if (!isStoresourceData) {
                    val mr = stations[0]
                    setSelectedSourceData(mr)
                }
            } else {
                val mr = stations[0]
                setSelectedSourceData(mr)
            }
        }
    }

    private var sourcelocation: String? = null

    private fun apiSetPolyLineForuser(destination: String) {
        //get trip info for direction api for markers
        if (!getActivityViewModel()!!.getLatitude().isNullOrBlank()) {
            val showDirectionRequest = ShowDirectionRequest(
                SystemUtils().uId,
                null,
                getActivityViewModel()!!.getLatitude() + "," + getActivityViewModel()!!
                    .getLongitude(),  //origin
                null,
                null,  //waypoint
                destination,
                null
            )
            mViewModel.apiGetDirection(showDirectionRequest)
        }
    }

    /**
     * Each optional field overwrites the stored ride value only when present, so missing fields
     * keep earlier values.
     */
    private fun setSelectionData(stop: Stop) {
        getActivityViewModel()!!.setStopModel(stop)

        //distance kind
        stop.timeMetro

        //color
        if (!stop.colorCode.isNullOrBlank()) {
            getActivityViewModel()!!.setRideColor(stop.colorCode)
        }


        //driver source
        if (stop.metroId != null) {
            getActivityViewModel()!!.setRideMetroId(stop.metroId)
        }
        if (stop.routeId != null) {
            getActivityViewModel()!!.setRideRouteId(stop.routeId)
        }
        if (!stop.city.isNullOrBlank()) {
            getActivityViewModel()!!.setRideCity(stop.city)
        }
        if (stop.price != null) {
            getActivityViewModel()!!.setRidePrice(stop.price)
        }
    }

    fun openProfileCreate() { //check for old values
        mBinding.cardTopLocation.setVisibility(View.GONE)
        mBinding.bacDimLayout.setVisibility(View.VISIBLE)
        // The referral field is shown only when isreferal is 1.
        if (isreferal == 1) {
            mBinding.tilReferal.setVisibility(View.VISIBLE)

            val referals = StorageUtils.fetchConfgString("referalvalue", "")
            Log.i("HomeFragment", "referal $referals")
            // A stored value containing "utm_source" is not prefilled into the field.
            if (!referals!!.contains("utm_source")) {
                mBinding.etYourReferal.setText(referals)
            }
            mBinding.txtoptional.setVisibility(View.VISIBLE)
        }
        // Tapping the dimmed background brings back the top card and shows the submit button.
        mBinding.bacDimLayout.setOnClickListener { v: View? ->
            mBinding.cardTopLocation.setVisibility(
                View.VISIBLE
            )
            mBinding.bacDimLayout.setVisibility(View.GONE)
            mBinding.btnSubmit.setVisibility(View.VISIBLE)
        }
        checkOldValueGender()
    }
}
