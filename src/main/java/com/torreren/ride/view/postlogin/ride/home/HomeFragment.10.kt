package com.torreren.ride.view.postlogin.ride.home

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.FragmentHomeBinding
import com.torreren.ride.model.ride.StationDataRequest
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import kotlin.text.split

/**
 * Home screen: opens the menu destinations and requests nearby stations, public or private, from
 * the device location.
 */
class HomeFragment : BaseFragment() {


    private lateinit var mBinding: FragmentHomeBinding
    private lateinit var mViewModel: HomeViewModel
    private var isProfileCreated = false
    private var act: PostLoginActivity? = null
    private var isFromMetro = true
    private val TAG: String = javaClass.simpleName


    // *********************** Navigation Handling ************************//


    private fun openReferFragment() {
        RenvaLixApp.addExhaustiveEvent("Refer & earn _Click", "Button click", "Menu Page")
        getActivityViewModel()!!.navClick = true
        NavigationUtils.addFragment(mBinding.btnSubmit, HomeFragmentDirections.actionNavReferFragment())
    }

    private fun openNotificationFragment() {
        getActivityViewModel()!!.navClick = true
        NavigationUtils.addFragment(mBinding.btnSubmit, HomeFragmentDirections.actionNavNotificationFragment())
    }

     private fun openWalletFragment() {
     RenvaLixApp.addExhaustiveEvent("My wallet _click", "Button click", "Menu Page")
          openPaymentTypeDialog()
      }

      private fun openPaymentTypeDialog() {
          getActivityViewModel()!!.navClick = true
          // Registered before navigating, while nav_home is still the current entry.
          registerBackStack()
          NavigationUtils.addFragment(
              mBinding.btnSubmit,
              HomeFragmentDirections.actionNavPaymentFragment()
          )
      }

    private var navBackStackEntry: NavBackStackEntry? = null
    private fun registerBackStack() {

        // getBackStackEntry throws when nav_home is not on the back stack; the catch lets the
        // payment screen open anyway.
        try {
            val backStackEntry = findNavController().getBackStackEntry(R.id.nav_home)
            navBackStackEntry = backStackEntry

            if (backStackEntry != null) {
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {

                    }
                }

                // The observer is tied to the home entry's lifecycle, so the removal below is what
                // stops it from outliving this view.
                backStackEntry.lifecycle.addObserver(observer)
                // Detach the back-stack observer once this fragment's view is destroyed
                viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        backStackEntry.lifecycle.removeObserver(observer)
                    }
                })

            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

     fun openAccountFragment() {
         getActivityViewModel()!!.navClick = true
         RenvaLixApp.addUseCaseEvent("Button_click_events", "Button click", "wallet_click")

         NavigationUtils.addFragment(mBinding.btnSubmit, HomeFragmentDirections.actionNavAccountFragment())
     }

    fun openqrFragment() {

        NavigationUtils.addFragment(mBinding.btnSubmit, HomeFragmentDirections.actionScannqr())
    }
    fun openUpdateAccountFragment() {
        getActivityViewModel()!!.navClick = true

        NavigationUtils.addFragment(mBinding.btnSubmit, HomeFragmentDirections.actionNavUpdateaccountFragment())
    }

     private fun apiGetStations(from: String) {
        Log.i("HomeFragment", "callingapiGetStations $from")

        // Runs only when no station request has been stored as sent and no profile was just
        // created; otherwise the else branch below only clears isProfileCreated.
        if (!StorageUtils.fetchBoolean("isApiGetStationCall", false) && !isProfileCreated) {
            // sharePivate 0 takes the public station path from the view model's coordinates; any
            // other value takes the private path from the activity's latLongBase.
            if (getActivityViewModel()!!.sharePivate == 0 ) {
                   if(!getActivityViewModel()!!.latitude.isNullOrBlank()) {
                    try {
                        if(!getActivityViewModel()!!.latitude.isNullOrBlank()){
                            val address = act!!.getAddressFromLocation(
                                getActivityViewModel()!!.latitude!!.toDouble(),
                                getActivityViewModel()!!.longitude!!.toDouble(),
                                context
                            )
                            Log.d("ADDRESS ", address.toString())
                            getActivityViewModel()!!.city = address!!.locality
                            Log.i("HomeFrag", "city ${getActivityViewModel()!!.city}")



                        }

                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    if (!getActivityViewModel()!!.hasPendingRide) {
                        // Any open dialog is dismissed first so only one loading dialog shows; it
                        // is skipped while a ride is pending.
                        showProgressDialog(false)
                        showProgressDialog(true, " Loading the Pickup points.")
                        mBinding.mcontainer.alpha = 0.2f

                    }
                    val stationDataRequest = StationDataRequest()

                    stationDataRequest.appId = SystemUtils().uId
                    if (!getActivityViewModel()!!.latitude.isNullOrBlank()) {
                        // Sent as "lat,long", e.g. "12.97,77.59".
                        stationDataRequest.currentLocation =
                            "${getActivityViewModel()!!.latitude},${getActivityViewModel()!!.longitude}"
                        Log.i(
                            "lat_long==>",
                            "${getActivityViewModel()!!.latitude}${getActivityViewModel()!!.longitude}"
                        )


                    }
                    if (!getActivityViewModel()!!.city.isNullOrBlank()) {
                        stationDataRequest.city = "${getActivityViewModel()!!.city}"
                    }
                    stationDataRequest.userId = SystemUtils().uId
                      // Stored before the request goes out, so later calls skip the request while
                      // this flag stays true.
                      StorageUtils.storeBoolean("isApiGetStationCall", true)

                    mViewModel.apiGetMetroStations(isFromMetro, stationDataRequest)
                }else{
                       Log.i("HomeFragment" , "apigetstation latitude empty or null")
                    // The flag is not set here, so a later call can still make the request once a
                    // latitude is known.
                    showlandmarkview("apigetstation latitude empty or null")
                }
            } else {
                // "0.0,0.0" is treated like no location at all.
                if (!act!!.latLongBase.isNullOrEmpty() && act!!.latLongBase != "0.0,0.0") {
                    if (!getActivityViewModel()!!.hasPendingRide) {
                        showProgressDialog(false)
                        showProgressDialog(true, " Loading the Pickup points.")
                        mBinding.mcontainer.alpha = 0.2f

                    }

                    StorageUtils.storeBoolean("isApiGetStationCall", true)
                    val stationDataRequest = StationDataRequest()

                    stationDataRequest.appId = SystemUtils().uId
                    if (!getActivityViewModel()!!.latitude.isNullOrBlank()) {
                        stationDataRequest.currentLocation =
                            "${getActivityViewModel()!!.latitude},${getActivityViewModel()!!.longitude}"
                        Log.i("lat_long==>","${getActivityViewModel()!!.latitude}${getActivityViewModel()!!.longitude}")
                        if (act != null && act!!.latLongBase != null) {
                            // latLongBase replaces the stored and view-model coordinates:
                            // "12.97,77.59" gives latitude "12.97" and longitude "77.59", and the
                            // raw string becomes currentLocation.
                            val tokens =
                                act!!.latLongBase?.split(",")
                            if (!tokens.isNullOrEmpty()) {
                                // we have lat / lng
                                Log.i(TAG, "dataChange $tokens")
                                StorageUtils.storeString(
                                    "latitude",
                                    tokens[0]
                                )
                                StorageUtils.storeString(
                                    "longitude",
                                    tokens[1]
                                )
                                getActivityViewModel()!!.latitude = tokens[0]
                                getActivityViewModel()!!.longitude = tokens[1]
                                stationDataRequest.currentLocation = act?.latLongBase
                            }
                        }



                    } else {
                        // Without a view-model latitude, latLongBase is the only source of
                        // currentLocation.
                        if (act != null && act!!.latLongBase != null) {
                            val tokens =
                                act!!.latLongBase?.split(",")
                            if (!tokens.isNullOrEmpty()) {
                                // we have lat / lng
                                Log.i(TAG, "dataChange $tokens")
                                StorageUtils.storeString(
                                    "latitude",
                                    tokens[0]
                                )
                                StorageUtils.storeString(
                                    "longitude",
                                    tokens[1]
                                )
                                getActivityViewModel()!!.latitude = tokens[0]
                                getActivityViewModel()!!.longitude = tokens[1]
                                stationDataRequest.currentLocation = act?.latLongBase
                            }
                        }
                    }
                    Log.i("lat_longprivate==>", "${getActivityViewModel()!!.latitude}" + "" +"${act?.latLongBase}")
                    mViewModel.apiGetPrivateMetroStations(isFromMetro, stationDataRequest)

                }
                else{
                    Log.i("HomeFragment",            "apigetstationnull")
                }
            }
        }
        else{
                  Log.i("HomeFragment" , "apigetstation already running $isProfileCreated")
            // Clearing the flag lets the next call go through, unless the stored request flag is
            // still set.
            isProfileCreated = false
        }



    }

}
