package com.torreren.ride.view.postlogin.ride.home

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.View
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.FragmentHomeBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.driver.DriverInfo
import com.torreren.ride.model.ride.Station
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity

class HomeFragment : BaseFragment() {

    private lateinit var mBinding: FragmentHomeBinding
    private var sourceStation: Station? = null
    private var isPermissionGranted = false
    private var act: PostLoginActivity? = null
    private var privateAreaService: Boolean = false

    private var isdoBooking: Boolean = false
    private var driverlist = ArrayList<DriverInfo>()

    override fun onPause() {
        super.onPause()
        Log.i("HomeFrage", "onPause")
        // Closes any open progress dialog and restores the container's alpha so the screen is not
        // left dimmed when it comes back.
        showProgressDialog(false)
        mBinding.mcontainer.alpha = 1F
        act!!.setViewCreated(false)
    }
    override fun onClick(view: View) {
        when (view) {

            mBinding.btnSubmit -> {
                doBooking()

                // Runs after doBooking() whatever its outcome, including when a toast or dialog
                // stopped the booking.
                act!!.setBackground(false)
            }
            mBinding.tvShared -> {
                RenvaLixApp.addUseCaseEvent("Button_click_events", "Button click", "Shared Ride_Click")
                 performTVShared()

            }
            mBinding.tvPrivate -> {
                RenvaLixApp.addUseCaseEvent("Button_click_events", "Button click", "Private Ride_Click")
                performTVPrivate()

            }
            mBinding.cardTopLocation -> {
                // No action for this view
            }
            mBinding.imgNavigationClose -> {
                // No action for this view
            }

            mBinding.btnProceed -> {
                doSubmitProfile()

            }

            // Taps on the gender row, its layout or its text field all open the same spinner.
            mBinding.constraintLayout2 -> {
                mBinding.spinner1.performClick()
            }
            mBinding.tilGender -> {
                mBinding.spinner1.performClick()
            }
            mBinding.etGender -> {
                mBinding.spinner1.performClick()
            }
            // The referral link hides itself and shows the input field; nothing here turns it
            // back.
            mBinding.txtreferal -> {
                mBinding.txtreferal.visibility = View.GONE
                mBinding.tilReferal.visibility = View.VISIBLE
            }
            mBinding.btnPickupNavigation -> {
                // The navigation buttons only act in mode 1; in any other mode the tap is ignored.
                if (getActivityViewModel()!!.getSharePivate() == 1) {
                    openNavigationView(getActivityViewModel()!!.getSourcelocation())
                }
            }
            mBinding.btnDropNavigation -> {
                if (getActivityViewModel()!!.getSharePivate() == 1) {
                    openNavigationView(getActivityViewModel()!!.getDestinationlocation())
                }
            }

            mBinding.ivHelp -> {
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        SystemUtils().getUId(),
                        "1.7.3",
                        "android", "",
                        "home_screen",
                        "help_button_click",
                        "Help icon click",
                        SystemUtils().getUnixTimeStamp(),
                        "Help icon click"
                    )
                )
                act!!.openHelpFragment()
            }
            mBinding.ivHome -> {
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        SystemUtils().getUId(),
                        "1.7.3",
                        "android", "",
                        "home_screen",
                        "drawer_button_click",
                        "Drawer icon click",
                        SystemUtils().getUnixTimeStamp(),
                        "Drawer icon click"
                    )
                )
                // A failure while toggling the drawer is printed and swallowed so the tap cannot
                // crash the screen.
                try {
                    if (!act!!.mBinding.drawerLayout.isDrawerOpen(Gravity.START)) {
                        act!!.mBinding.drawerLayout.openDrawer(Gravity.START)
                    } else {
                        act!!.mBinding.drawerLayout.closeDrawer(Gravity.START)
                    }
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
            }
            mBinding.btnBackUnable -> {
                act!!.setLocViewCreated(false)
                // Without permission the fragment marks itself granted and starts observing before
                // the user returns from app settings.
                if (!act!!.checkPermissions()) {
                    act!!.setViewCreated(true)
                    act!!.showAppSetting("Location")

                    isPermissionGranted = true
                    observerLatLng()

                }

                // Checked separately from the permission, so both prompts can appear from one tap.
                if (!act!!.isLocationEnabled()) {
                    act!!.showLocationPrompt()

                }
            }
        }
    }

    /**
     * firstvalue is appended as is after "q=", so it must already be a query Maps accepts.
     */
    fun openNavigationView(firstvalue:String) {
        Log.i("HomeFragment", "openNavigationView $firstvalue")
        // load the URI
        val uri = "google.navigation:q="+firstvalue
        // create an intent
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // Setting the package limits the intent to Google Maps; with no matching app,
        // startActivity throws ActivityNotFoundException.
        intent.setPackage("com.google.android.apps.maps")
        startActivity(intent)




    }
    private fun doBooking() {
        Log.i("HomeFrag", "doBooking ")
        RenvaLixApp.addUseCaseEvent("Button_click_events", "Button click", "Book Ride_Click")

        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                SystemUtils().getUId(),
                "1.7.3",
                "android", "",
                "home_screen",
                "bookride_button_click",
                "book ride button click",
                SystemUtils().getUnixTimeStamp(),
                "book ride button click."
            )
        )
        // The destination label's text doubles as its state: while it still contains any of these
        // three placeholder strings, no usable drop point is set, so booking stops with the same
        // toast.
        if (mBinding.sptxtDestination.text.contains("Loading")) {
            showToastSelectSourceAndDestination()
        } else if (mBinding.sptxtDestination.text.contains("Please select your drop")) {
            showToastSelectSourceAndDestination()
        } else if (mBinding.sptxtDestination.text.contains("No Service in your Area")) {
            showToastSelectSourceAndDestination()
        } else {
            // In mode 1 the area must have private service before anything else is checked; the
            // driver list is only looked at after this passes.
            if (getActivityViewModel()!!.getSharePivate() == 1 && !privateAreaService) {
                privateAreaService = false
                setMsgView(1, "This area is not serviceable.", "Alert")
            } else {

                if (driverlist.size == 0) {
                    showNoDriverDialog(getString(R.string.msg_no_driver))
                } else {

                    // Only in mode 1 may a booking go ahead with no source station; otherwise the
                    // station's is_far() decides.
                    if (getActivityViewModel()!!.getSharePivate() == 1) {
                        if (sourceStation == null) {
                            isdoBooking = true
                            act!!.setDoBooking(true)
                            act!!.setSearch(false)
                            callPaymentTypeApi()
                        } else {
                            // Only an is_far() of exactly 0 books at once; null or any other value
                            // asks the user to confirm a far pickup instead.
                            if (sourceStation!!.is_far() != null && sourceStation!!.is_far() == 0) {
                                isdoBooking = true
                                act!!.setDoBooking(true)
                                act!!.setSearch(false)
                                callPaymentTypeApi()
                            } else {

                                showCustomMsgDialog("Your selected pickup location is far from your current location. Do you still want to continue?")

                            }
                        }
                    } else {

                        if (sourceStation!!.is_far() != null && sourceStation!!.is_far() == 0) {
                            isdoBooking = true
                            act!!.setDoBooking(true)
                            act!!.setSearch(false)

                            callPaymentTypeApi()
                        } else {

                            showCustomMsgDialog("Your selected pickup location is far from your current location. Do you still want to continue?")

                        }
                    }


                }
            }

        } // end of else
    }

}
