package com.torreren.ride.view.postlogin.ride.home

import android.util.Log
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.LifecycleObserver
import coil.api.load
import coil.transform.CircleCropTransformation
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import io.evdezo.hanselsdk.Evdezo

class FragmentHome : BaseFragment(), LifecycleObserver {

    private var act: PostLoginActivity? = null

    private var dialogBuilderInternetHome: AlertDialog? = null

    private var isnewuser: Int = 0

    private var isreferal: Int = 0

    private var selectedItem: String? = null

    private var gendervalue: String? = null

    private var permissionGranted: Boolean = false
    private var apiListHome = ArrayList<String>()


    var authentication: ArrayList<Any?> = arrayListOf()

    fun authenticateObserver(from: String) {
        Log.d("autheticateobserver",from)
        // Each call adds another observer, tied to the view lifecycle. The from tag is used only
        // for logging.
        activityViewModel!!.apiAuthenticateResultData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            Log.i("HomeFrag", "authenticateObserver $from ${it.state}")
            // Progress is hidden before branching, so success, failure and a missing config all
            // clear it.
            showProgressDialog(false)
            act!!.showProgressBar(false)

            if (it.homeResponse != null) {
                setMsgView(it.homeResponse!!.is_error_flag(), it.homeResponse!!.error_message, it.homeResponse!!.alert_title)
            }

            if (it.state == true) {
                act!!.setRideAuth(it.ride)
                if (it.authentication != null && it.authentication!!.size != 0) {
                    // Only the first authentication entry's routeId is kept.
                    StorageUtils.storeString("routid", it.authentication!![0]!!.routeId.toString())
                }

                val isNewUser = it.is_new_user()
                // A null is_new_user, or any value other than 1, is reported as "0".
                if (isNewUser != null && isNewUser == 1) {
                    Evdezo.getUser().putAttribute("user", "1")
                } else {
                    Evdezo.getUser().putAttribute("user", "0")
                }

                if (it.nudges != null)
                    Evdezo.getUser().putAttribute("nudge",it.nudges)

                // Versions are compared as plain numbers with the dots removed
                val versName = "2.0.5".replace("\\.".toRegex(), "").toInt()

                Log.i("SplashAct==>","versName $versName")

                // No config is stored, and the ride is not set up, unless both no_of_seats and
                // helpdesk_no are present. app_logs_chunks must be non-null here.
                if (it.config != null && it.config!!.no_of_seats != null && it.config!!.helpdesk_no != null) {
                    StorageUtils.storeConfgString("helpnum", it.config!!.helpdesk_no.toString())
                    StorageUtils.storeConfgString("callcenternum", it.config!!.callcenter.toString())
                    StorageUtils.storeInt("app_logs_chunks", it.config!!.app_logs_chunks!!)
                    StorageUtils.storeConfgString("Whatsapp_Contact", it.config!!.whatsapp_Contact.toString())

                    var versionCode = 0
                    var forceUpdate = 0

                    if (it.config!!.store_version != null) {
                        // For example, a store_version of "2.1.0" becomes 210, which is higher
                        // than 205 and so triggers an update. A value that is not numeric once the
                        // dots are removed throws NumberFormatException.
                        versionCode = it.config!!.store_version!!.replace("\\.".toRegex(), "").toInt()
                        // force_update is read only when store_version is present, and then it
                        // must be non-null.
                        forceUpdate = it.config!!.force_update!!
                    }

                    // A forced update applies only when force_update is 1 and the store version is
                    // higher. If store_version is null, versionCode stays 0 and this always falls
                    // through to the success branch.
                    if (forceUpdate == 1 && versionCode > versName) {
                        act!!.showForceUpdateDialog()

                    } else if (forceUpdate == 0 && versionCode > versName) {
                        act!!.showUpdateDialog(it)

                    } else {
                        act!!.onSuccessApiAuthenticate(it.ride!!, "authenticateobserver")
                        Log.i("PostLoginAct adurl","already opend")

                        act!!.setShareText(it.config!!.share_text!!)
                        act!!.setTermsText(it.config!!.terms_text!!)
                        resumeData("setviewmodel 1")

                        if (it.is_profile_complete() != null) {
                            isnewuser = it.is_profile_complete()!!
                            activityViewModel?.setProfileComplete(it.is_profile_complete()!!)
                        }
                        if (it.is_referral_pending() != null) {
                            isreferal = it.is_referral_pending()!!
                            activityViewModel?.setReferal(it.is_referral_pending()!!)
                        }

                        // Each profile field is applied only when it is non-empty, so a missing
                        // value leaves the previous one shown.
                        if (!it.rider_name.isNullOrEmpty()) {
                            act?.getNavViewBinding()?.tvUserName.let { viewId ->
                                viewId?.text = it.rider_name
                            }

                        }
                        if (!it.rider_pic.isNullOrEmpty()) {
                            act?.getNavViewBinding()?.ivAvatar?.run {
                               this.load(it.rider_pic.toString())
                                {transformations(CircleCropTransformation())}
                            }

                        }

                        if (!it.rider_gender.isNullOrEmpty()) {

                            selectedItem = it.rider_gender
                            gendervalue = it.rider_gender

                            activityViewModel?.setSelectedItem(it.rider_gender)
                            activityViewModel?.setGendervalue(it.rider_gender)
                        }
                    }
                } else if (it.config != null) {
                    Log.i("HomeFragment", "no of seat null")
                }
            } else if (it.state == false) {
                Log.i("msg==>", it.message.toString() + "")
                // A message of "no" is only logged and never reaches the failure callback.
                if (it.message.equals("no")) {
                    Log.i("msgdg==>", it.message.toString() + "")
                } else {
                    act!!.onFailureApiAuthenticate(it.message)
                }
            }
        }
    }

    private fun openRideTypeView() {

        // The extra is reset to 0 so this runs only once per intent.
        if (act!!.intent.getIntExtra("is_new_user", 0) == 1) {
            act!!.intent.putExtra("is_new_user", 0)

            FragmentHomeDirections.actionNavRidetypeFragment()
        }
    }

    fun showInternetDialog(from: String) {
        // Every caller's tag is recorded, but only the first caller builds the dialog, and a retry
        // uses that caller's tag.
        apiListHome.add(from)
        if (dialogBuilderInternetHome == null) {
            Log.i("HomeFragment", "showInternetDialog")


            (activity as PostLoginActivity).setHome(false)
            dialogBuilderInternetHome = AlertDialog.Builder(requireContext()).create()
            val inflater = layoutInflater
            val dialogView = inflater.inflate(R.layout.custom_internet_layout, null)
            // The window exists once create() has run, so the layout can be set before show().
            dialogBuilderInternetHome?.window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
            dialogBuilderInternetHome?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val edtComment = dialogView.findViewById<View>(R.id.edt_comment) as TextView
            val buttonSubmit = dialogView.findViewById<View>(R.id.btnSubmit) as AppCompatButton
            val buttonCancel = dialogView.findViewById<View>(R.id.buttonCancel) as TextView
            val buttonOk = dialogView.findViewById<View>(R.id.buttonOk) as TextView
            buttonCancel.text = getString(R.string.cancel)
            buttonOk.text = getString(R.string.ok)
            buttonSubmit.visibility = View.VISIBLE
            buttonCancel.visibility = View.GONE
            buttonOk.visibility = View.GONE

            buttonCancel.setOnClickListener {
                dialogBuilderInternetHome!!.dismiss()
                (activity as PostLoginActivity).setHome(true)

                dialogBuilderInternetHome = null
            }

            buttonSubmit.setOnClickListener {
                dialogBuilderInternetHome?.dismiss();
                // Clearing the reference lets the next showInternetDialog build a new dialog.
                dialogBuilderInternetHome = null
                (activity as PostLoginActivity).setHome(true)
                perFormRetry(from)
            }

            dialogBuilderInternetHome?.setView(dialogView)
            // The dialog is not cancellable and the cancel button is hidden, so Submit is the only
            // way out.
            dialogBuilderInternetHome?.setCancelable(false)
            dialogBuilderInternetHome?.show()
        }
    }

    fun checkPendingRide() {

        // The status is fetched for any pending ride, but stored details are restored only when an
        // OTP is also set. Otherwise the controller is enabled.
        if (activityViewModel!!.hasPendingRide) {
            doFetchStatus()
        }
        if (activityViewModel!!.hasPendingRide && activityViewModel!!.rideOTP != null) {
            val pendingRide = RenvaLixApp.getInstance().pendingRideDetails
            // Only the first pending entry is used. Null fields are skipped, so they keep their
            // current view-model values.
            if (pendingRide != null && pendingRide.isNotEmpty()) {
                val authenticationResponse1 = pendingRide[0]
                if (authenticationResponse1 != null) {
                    if (authenticationResponse1.otp != null) activityViewModel!!.rideOTP = authenticationResponse1.otp!!
                    if (!authenticationResponse1.source_name.isNullOrBlank()) activityViewModel!!.setSelectedStation(authenticationResponse1.source_name)
                    if (authenticationResponse1.source_id != null) activityViewModel!!.setSelectedSourceId(authenticationResponse1.source_id)
                    if (authenticationResponse1.booking_loc != null) activityViewModel!!.setSelectedSourceLatLng(authenticationResponse1.booking_loc)
                    if (authenticationResponse1.destination_id != null) activityViewModel!!.setSelectedDestinationId(authenticationResponse1.destination_id)
                    if (!authenticationResponse1.destination_name.isNullOrBlank()) activityViewModel!!.setSelectedStop(authenticationResponse1.destination_name)
                    if (authenticationResponse1.seats != null) activityViewModel!!.rideSeats = authenticationResponse1.seats
                    if (authenticationResponse1.bookTime != null) activityViewModel!!.bookTime = authenticationResponse1.bookTime
                }
            }
        } else enableController()
    }

}
