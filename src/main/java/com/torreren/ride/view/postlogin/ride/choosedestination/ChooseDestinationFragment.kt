/*
 * Runs the pickup-and-destination search screen: two text fields send a place search once they
 * hold four or more characters, and a tapped result or recent ride is written into the shared
 * activity view model. Picking a destination asks the activity for payment types, and each answer
 * starts the next request: nearest pickup/drop, an optional source/destination check, vehicle
 * data, and then the booking screen replaces this one. Every step reports back through LiveData
 * observers that setviewmodel registers on three view models, so setviewmodel must run before any
 * request goes out. A failure opens an internet dialog, a bottom message with Retry or Ok, or a
 * no-driver dialog with a countdown. Retries are sent through callApiInL0op, keyed by the same
 * string tags the observers pass along.
 */
package com.torreren.ride.view.postlogin.ride.choosedestination

import android.app.AlertDialog
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.ChooseDestinationBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.book.ShowEVSRequest
import com.torreren.ride.model.driver.PlacesModel
import com.torreren.ride.model.driver.ShowDriversRequest
import com.torreren.ride.model.ride.ListOfStations
import com.torreren.ride.model.ride.NearestPickupDropRequest
import com.torreren.ride.model.ride.RecentRides
import com.torreren.ride.model.ride.ShowQueryApiRequest
import com.torreren.ride.model.ride.ShowSearchResult
import com.torreren.ride.model.ride.StationDataRequest
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.ListView.RecentRideAdapter
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.ride.home.HomeViewModel
import com.torreren.ride.viewmodel.factory.PostLoginViewModelFactory
import com.torreren.ride.viewmodel.resultdata.HomeApiResultData
import com.torreren.ride.viewmodel.resultdata.ShowResultData

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Most ride state lives on the inherited activityViewModel, where the search, recent-ride and
 * observer code read and write it; this class itself keeps only search UI state, retry tags and
 * dialog and timer handles.
 */
class ChooseDestinationFragment : BaseFragment() {
    private lateinit var mBinding: ChooseDestinationBinding
    private lateinit var mViewModel: HomeViewModel
    private lateinit var mChooseDestinationViewModel: ChooseDestinationViewModel

    /**
     * Holds "pickup" or "drop", set by whichever watcher last started a search. setData, the Retry
     * handler and the "apiShowQueryResult" retry branch on it, and that retry uses !!, so a search
     * must have run before it.
     */
    var setSelection: String? = null

    private lateinit var predictionAdapter: PredictionAdapter
    /**
     * Last query text sent, so an "apiShowQueryResult" retry can send it again.
     */
    var searchQuery: String? = ""

    /**
     * The list passed to PredictionAdapter. The focus and text handlers clear it and then call
     * notifyDataSetChanged on that adapter to empty the shown results.
     */
    var resultPredicationList: ArrayList<ShowSearchResult>? = null
    var mListRecentRidesAdapter: RecentRideAdapter? = null

    var act: PostLoginActivity? = null
    /**
     * Set true by a successful source/destination check, just before onSuccessApiCheckSD reads it
     * to switch the ride to private; set false when a failed check reports isservicable 1.
     */
    var privateAreaService: Boolean = false
    /**
     * Countdown behind the first no-driver dialog, kept so cancelTimer can stop it.
     */
    var cTimer: CountDownTimer? = null
    var dialogBuilderDialog: AlertDialog? = null
    var btnSubmitDialog: AppCompatButton? = null
    var editTimerDialog: AppCompatTextView? = null
    /**
     * Guards showNoDriverDialog so that only the first opening since the flag was cleared starts a
     * countdown; both of that dialog's buttons clear it.
     */
    var isDialogCreated = false

    /**
     * Countdown and guard flag for the second no-driver dialog, kept apart from the first pair so
     * the two dialogs do not share a timer.
     */
    var cTimerNew: CountDownTimer? = null
    var isDialogCreatedNew = false

    /**
     * The one internet-error dialog; null means none is showing. showInternetDialog checks it, so
     * repeated failures add tags to the retry list instead of stacking dialogs.
     */
    var dialogBuilderInternetHome: androidx.appcompat.app.AlertDialog? = null
    /**
     * Tags of requests that failed with no connection. Tags pile up while the dialog is open, and
     * perFormRetry replays them all and then empties the list.
     */
    var apiListChooseDestinaion = ArrayList<String>()
    /**
     * Sent as is_recent_ride, 1 or 0, with the nearest pickup/drop request. A recent-ride tap sets
     * it true and a drop search result sets it false.
     */
    var isRecentRide = true


    /**
     * Inflates through data binding and binds this fragment as the layout's handler, so clicks
     * bound in the layout reach onClick.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_choose_destination,
            container,
            false
        )
        mBinding.handler = this
        mBinding.bacDimLayoutProgress.setTag(R.id.evdezo_ignore_view, true)
        return mBinding.root
    }

    /**
     * Order matters: the pickup text is restored and setPickupDrop runs before the text watchers
     * are attached, so neither setText starts a search. setviewmodel registers the observers
     * before any tap can send a request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        act = activity as PostLoginActivity
        mBinding.etPickup.setText(activityViewModel?.selPickupName)
        setPickupDrop()
        // Clears the stored vehicle-data result before setviewmodel observes it, and resets
        // destinationId to 0, the value shared rides send.
        activityViewModel?.clearShowEVSResultData()
        activityViewModel?.destinationId = 0
        // The same looping GIF goes into both the full-screen overlay image and the small search
        // spinner.
        val requestBuilder: RequestBuilder<GifDrawable> = Glide.with(this)
            .asGif()
            .load(R.raw.loader_new)
        requestBuilder.into(mBinding.progressImage)

        val requestBuilder1: RequestBuilder<GifDrawable> = Glide.with(this)
            .asGif()
            .load(R.raw.loader_new)
        requestBuilder1.into(mBinding.progresscirclebar)
        // Logs a page-load analytics event tagged with this screen's name.
        val addEvent = HashMap<String, Any>()
        addEvent["screen_name"] = "search_screen"
        RenvaLixApp.addUseCaseEvent(RenvaLixApp.pageLoadEvent, RenvaLixApp.loadType, addEvent)


        setviewmodel()
        // Focusing the pickup field wipes its text and any shown results and clears isItemClicked,
        // so typing there searches again. The wipe also runs the watcher with length 0, which can
        // bring back the recent rides.
        mBinding.etPickup.setOnFocusChangeListener { p0, p1 ->
            if (p1) {
                Log.d("pickupdest", "etpickup = hasFocus")
                mBinding.etPickup.setText("")
                activityViewModel?.isItemClicked = false
                if (!resultPredicationList.isNullOrEmpty()) {
                    resultPredicationList?.clear()
                    predictionAdapter.notifyDataSetChanged()
                }

            }
        }
        // Same reset for the destination field. isItemClicked is left alone because the
        // destination watcher does not read it.
        mBinding.etDestination.setOnFocusChangeListener { p0, p1 ->
            if (p1) {
                mBinding.etDestination.setText("")
                if (!resultPredicationList.isNullOrEmpty()) {
                    resultPredicationList?.clear()
                    predictionAdapter.notifyDataSetChanged()
                }

            }
        }

        // Pickup watcher: length 0 brings back recent rides and hides the hint and spinner, 1 to 3
        // shows the minimum-characters hint, and 4 or more shows the spinner and searches unless
        // isItemClicked is set.
        mBinding.etPickup.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                Log.d("pickupdest", "etpickup = beforeTextChanged")
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                Log.d("pickupdest", "etpickup = onTextChanged")
                // The count is the length of the whole text, wherever the edit was made. Typing a
                // fourth letter after "abc" gives 4 and starts a search, while clearing the field
                // gives 0.
                val totalchar = p0?.length ?: 0
                if (totalchar == 0) {
                    Log.d("pickupdest", "etpickup = totalChar == 0 ")
                    // Recent rides appear only when the list is non-empty and its first entry has
                    // a drop name; every place that shows rvRecentRide uses this same test.
                    if (!activityViewModel?.recentRides.isNullOrEmpty() && !activityViewModel?.recentRides?.get(
                            0
                        )?.sel_drop_name.isNullOrEmpty()
                    ) {
                        Log.d("pickupdest", "etpickup = !activityViewModel?.recentRides.isNullOrEmpty() ")
                        mBinding.rvRecentRide.visibility = View.VISIBLE
                    }
                    mBinding.tvMinChar.visibility = View.GONE
                    mBinding.progresscirclebar.visibility = View.GONE
                    // predictionAdapter is lateinit, and the list can only be non-empty after
                    // onSuccessShowQueryResult has built the adapter, so this check also keeps the
                    // notify call from reaching an unset adapter.
                    if (!resultPredicationList.isNullOrEmpty()) {
                        Log.d("pickupdest", "etpickup =!resultPredicationList.isNullOrEmpty()")
                        resultPredicationList?.clear()
                        predictionAdapter.notifyDataSetChanged()
                    }
                } else if (totalchar in 1..3) {
                    Log.d("pickupdest", "etpickup =totalChar in 1..3 ")
                    mBinding.tvMinChar.visibility = View.VISIBLE
                    mBinding.rvRecentRide.visibility = View.GONE
                    mBinding.progresscirclebar.visibility = View.GONE
                } else if (totalchar == 1) {
                    Log.d("pickupdest", "etpickup = totalChar == 1")
                    mBinding.tvMinChar.visibility = View.VISIBLE
                    mBinding.rvRecentRide.visibility = View.GONE
                } else if (totalchar >= 4) {
                    Log.d("pickupdest", "etpickup = totalChar >= 4")
                    mBinding.progresscirclebar.visibility = View.VISIBLE
                    // isItemClicked is true right after a pickup result is picked, because setData
                    // sets it before writing the chosen title here; this keeps that setText from
                    // searching for the title again.
                    if (activityViewModel?.isItemClicked == false) {
                        Log.d("pickupdest", "etpickup = activityViewModel?.isItemClicked == false")
                        mBinding.tvMinChar.visibility = View.GONE
                        setSelection = "pickup"
                        searchQuery = p0.toString()
                        // Each keystroke at four or more characters sends its own request; typing
                        // "abcde" sends one for "abcd" and another for "abcde".
                        callShowQueryApi(searchQuery!!, setSelection!!)
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                Log.d("pickupdest", "etpickup = afterTextChanged")
            }

        })

        // Destination watcher: same length rules as the pickup one, but with no isItemClicked
        // check, and its searches are tagged "drop".
        mBinding.etDestination.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                Log.d("pickupdest", "etdest = beforeTextChanged")
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                Log.d("pickupdest", "etdest = onTextChanged")
                val totalchar = p0?.length ?: 0
                if (totalchar == 0) {
                    if (!activityViewModel?.recentRides.isNullOrEmpty() && !activityViewModel?.recentRides?.get(
                            0
                        )?.sel_drop_name.isNullOrEmpty()
                    ) {
                        mBinding.rvRecentRide.visibility = View.VISIBLE
                    }
                    mBinding.tvMinChar.visibility = View.GONE
                    mBinding.progresscirclebar.visibility = View.GONE
                    if (!resultPredicationList.isNullOrEmpty()) {
                        resultPredicationList?.clear()
                        predictionAdapter.notifyDataSetChanged()
                    }
                } else if (totalchar in 1..3) {
                    mBinding.tvMinChar.visibility = View.VISIBLE
                    mBinding.progresscirclebar.visibility = View.GONE
                    mBinding.rvRecentRide.visibility = View.GONE

                } else if (totalchar == 1) {
                    mBinding.tvMinChar.visibility = View.VISIBLE
                    mBinding.rvRecentRide.visibility = View.GONE
                } else if (totalchar >= 4) {
                    mBinding.progresscirclebar.visibility = View.VISIBLE
                    mBinding.tvMinChar.visibility = View.GONE
                    setSelection = "drop"
                    searchQuery = p0.toString()
                    callShowQueryApi(searchQuery!!, setSelection!!)
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                Log.d("pickupdest", "etdest = afterTextChanged")
            }

        })
        // Recent rides from an earlier visit, kept on the activity view model, are bound right
        // away; populateRecentRides rebinds them when a serving-stations answer brings a new list.
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = RecyclerView.VERTICAL


        if (!activityViewModel?.recentRides.isNullOrEmpty() && !activityViewModel?.recentRides?.get(
                0
            )?.sel_drop_name.isNullOrEmpty()
        ) {
            Log.d(
                "recentRidesstatus",
                "activity  = ${act} , viewmodel = ${activityViewModel} "
            )

            mBinding.rvRecentRide.visibility = View.VISIBLE
            mBinding.rvRecentRide.layoutManager = linearLayoutManager
            mListRecentRidesAdapter = RecentRideAdapter(activityViewModel?.recentRides, this)
            mBinding.rvRecentRide.adapter = mListRecentRidesAdapter
        }

        buttonEffect(mBinding.ivHome)
        buttonEffect(mBinding.ivHelp)
    }

    /**
     * Sets the form by metroId. A known metro enables the destination field, focuses it and opens
     * the keyboard; otherwise the destination is disabled with a not-serviceable hint and the
     * pickup is cleared and focused. It runs on start, from setdata after a stations answer, and
     * when the bottom sheet's Ok is pressed.
     */
    fun setPickupDrop() {
        val metroId = activityViewModel?.metroId
        // metro id "0" means no serving metro was found for the pickup
        if (metroId != "0") {
            mBinding.etPickup.hint = ""
            activityViewModel?.isItemClicked = false
            mBinding.etDestination.isEnabled = true
            mBinding.etDestination.isClickable = true
            mBinding.etDestination.hint = "Please Select Your Destination"
            mBinding.etDestination.requestFocus()
            SystemUtils().showKeyboard(requireActivity(), mBinding.etDestination)

        } else {
            mBinding.etPickup.requestFocus()
            SystemUtils().showKeyboard(requireActivity(), mBinding.etPickup)
            mBinding.etDestination.isEnabled = false
            mBinding.etDestination.isClickable = false
            mBinding.etDestination.hint = "This Area is Not Serviceable"
            mBinding.etPickup.hint = "Change Pickup"
            // Once the watchers are attached, this clear runs the pickup watcher with length 0,
            // which hides old results and can show recent rides.
            mBinding.etPickup.setText("")
            activityViewModel?.isItemClicked = false
        }
    }

    /**
     * Opens when the nearest pickup/drop call answers "Sorry! No driver found.". It logs the
     * opening and builds a dialog the user cannot cancel, whose Refresh button starts disabled
     * while a countdown runs. Refresh sends the nearest pickup/drop request again; Exit re-enables
     * the button, stops the timer and closes.
     */
    private fun showNoDriverDialog(msg: String) {
        val logInputDB = EventRecord(
            SystemUtils().uId,
            "2.0.5",
            "android",
            "",
            "search_screen",
            "nodriver_dialogopen",
            "show no driver dialog with refresh and exit button",
            SystemUtils().unixTimeStamp,
            "on recent ride press in searchscreen open no driver dialog"


        )
        RenvaLixApp.insertLogIntoDB(logInputDB)
        val dialogBuilder = AlertDialog.Builder(requireContext()).create()
        // The dialog, timer text and button are also stored in fields that the second no-driver
        // dialog writes as well.
        dialogBuilderDialog = dialogBuilder
        val inflater = this.layoutInflater
        val dialogView: View = inflater.inflate(R.layout.custom_nodriver_dialog, null)
        val editTextReason = dialogView.findViewById<TextView>(R.id.edt_comment)
        val editTimer = dialogView.findViewById<AppCompatTextView>(R.id.edt_timer)
        editTimerDialog = editTimer
        editTextReason.text = msg
        val btnSubmit = dialogView.findViewById<AppCompatButton>(R.id.btnSubmit)
        val buttonCancel = dialogView.findViewById<TextView>(R.id.buttonCancel)
        btnSubmitDialog = btnSubmit
        // Only the first opening since the flag was last cleared starts a countdown; both buttons
        // clear the flag.
        if (!isDialogCreated) {
            isDialogCreated = true
            startTimerView(editTimer, btnSubmit)
        }
        btnSubmit.setOnClickListener {
            val logInputDB = EventRecord(
                SystemUtils().uId,
                "2.0.5",
                "android",
                "",
                "search_screen",
                "refresh_button_click",
                "show no driver dialog with refresh and exit button",
                SystemUtils().unixTimeStamp,
                "refresh button press in no driver dialog"


            )
            RenvaLixApp.insertLogIntoDB(logInputDB)
            // Shows the overlay and sends the nearest pickup/drop request again; its observer
            // carries on with the booking requests if it succeeds.
            showprogressBar(true, "")
            callApiFindNearestPickupDrop()
            isDialogCreated = false
            dialogBuilder.dismiss()
        }
        buttonCancel.setOnClickListener {
            val logInputDB = EventRecord(
                SystemUtils().uId,
                "2.0.5",
                "android",
                "",
                "search_screen",
                "exit_button_click",
                "show no driver dialog with refresh and exit button",
                SystemUtils().unixTimeStamp,
                "exit button press in no driver dialog"

            )
            RenvaLixApp.insertLogIntoDB(logInputDB)
            isDialogCreated = false
            // Exit puts the button back to full strength and cancels the countdown, leaving the
            // user on the search screen.
            hideTimerView(btnSubmit)
            dialogBuilder.dismiss()
        }
        dialogBuilder.setView(dialogView)
        // Back and outside taps cannot close it, so only the two buttons dismiss it, and both
        // clear isDialogCreated on the way out.
        dialogBuilder.setCancelable(false)
        dialogBuilder.show()
    }

    /**
     * Disables the button and dims it to half opacity, then starts the countdown, which is given
     * this fragment and the button.
     */
    fun startTimerView(editTimer: AppCompatTextView, btnSubmit: AppCompatButton) {
        btnSubmit.isClickable = false
        btnSubmit.isEnabled = false
        btnSubmit.alpha = 0.5f
        startTimer(editTimer, btnSubmit)
    }

    fun startTimer(editTimer: AppCompatTextView, btnSubmit: AppCompatButton) {
        // Stored in cTimer so cancelTimer can stop it later.
        cTimer = StartTimerCountDown(editTimer, this, btnSubmit)
        cTimer?.start()
    }

    /**
     * Undoes startTimerView: full opacity, clickable and enabled again, then cancels the
     * countdown.
     */
    fun hideTimerView(btnSubmit: AppCompatButton) {
        btnSubmit.isClickable = true
        btnSubmit.isEnabled = true
        btnSubmit.alpha = 1f
        cancelTimer()
    }

    /**
     * Does nothing when no timer is stored. After a cancel the field is nulled, so a second call
     * also does nothing.
     */
    fun cancelTimer() {
        if (cTimer != null) {
            cTimer!!.cancel()
            cTimer = null
        }
    }

    /**
     * Stores a non-empty list on the activity view model and shows it only when the first ride has
     * a drop name. On the stations path resetValue has already nulled the list and hidden the
     * view, so a null or empty answer leaves no recent rides.
     */
    private fun populateRecentRides(recentRides: java.util.ArrayList<RecentRides>?) {
        if (!recentRides.isNullOrEmpty()) {
            activityViewModel?.recentRides = recentRides
            if (!recentRides?.get(0)?.sel_drop_name.isNullOrEmpty()) {
                mBinding.rvRecentRide.visibility = View.VISIBLE
                Log.d("Recylerview", "intoit")
                val linearLayoutManager = LinearLayoutManager(requireContext())
                linearLayoutManager.orientation = RecyclerView.VERTICAL

                mBinding.rvRecentRide.layoutManager = linearLayoutManager
                // A new adapter is built each time the list arrives instead of updating the old
                // one.
                mListRecentRidesAdapter = RecentRideAdapter(activityViewModel?.recentRides, this)
                mBinding.rvRecentRide.adapter = mListRecentRidesAdapter
            }

        }
    }

    /**
     * Creates the screen's two view models with this fragment as owner and registers one observer
     * per request, all tied to viewLifecycleOwner. Every observer returns early on null and passes
     * the response's error flag, message and title to setMsgView. It then branches on state: true
     * moves the flow on, false picks a dialog by message, and null does nothing.
     */
    private fun setviewmodel() {
        mViewModel = ViewModelProvider(this, PostLoginViewModelFactory()).get(
            HomeViewModel::class.java
        )
        mChooseDestinationViewModel =
            ViewModelProvider(
                this,
                PostLoginViewModelFactory()
            ).get(
                ChooseDestinationViewModel::class.java
            )
        // Search results. Success binds the predictions and clears the stored result. Failure
        // hides the spinner and shows an internet dialog, a Retry message or an Ok message; a
        // rate-limit message is only logged.
        mChooseDestinationViewModel.apiShowQueryResultData.observe(viewLifecycleOwner,
            {
                if (it == null) return@observe

                // Clears the isApiGetStationCall flag in storage on every non-null answer, as the
                // stations observer also does.
                StorageUtils.storeBoolean("isApiGetStationCall", false)

                it.showQueryResultResponse?.let {
                    setMsgView(
                        it.is_error_flag,
                        it.error_message,
                        it.alert_title
                    )
                }

                when (it.state) {
                    true -> {
                        onSuccessShowQueryResult(it.showQueryResult?.results)
                        // Cleared after use; LiveData hands its last value to each new observer,
                        // and every observer here returns early on null.
                        mChooseDestinationViewModel.clearQueryResult()
                        showProgressDialog(false)

                    }
                    false -> {
                        // show progress bar false
                        mBinding.progresscirclebar.visibility = View.GONE
                        showProgressDialog(false)

                        Log.i("HomeFragment", "onResponseFailure " + it.message)
                        when {
                            ValidationRules.isValidInternet(it.message) -> {
                                showInternetDialog("apiShowQueryResult")
                            }
                            ValidationRules.isValidResponse(it.message) -> {
                                showErrorMsg(
                                    it.message!!, "Renvalix",
                                    "apiShowQueryResult"
                                )
                            }
                            // equals with ignoreCase false matches only this exact wording, which
                            // is logged with no dialog.
                            it.message.equals("Too many requests, please try again later.", false) -> {
                                Log.i("ChooseRideFragment", "apiCancelQuestionsResultData " + it.message)
                            }
                            else -> {
                                showErrorMsg(
                                    it.message!!,
                                    getString(R.string.app_name),
                                    "nothing"
                                )
                            }
                        }
                    }
                    null -> {}
                }
            })

        // Cleared before observing, so an earlier stored answer is not delivered on attach and
        // does not start the nearest pickup/drop call by itself.
        activityViewModel!!.clearPaymetTypeResponse()
        // Payment types are fetched by the activity after a destination or recent ride is picked.
        // Success here starts the booking chain: it shows the overlay and sends the nearest
        // pickup/drop request.
        activityViewModel!!.apiGetPaymentTypesResultData.observe(
            viewLifecycleOwner,
            {
                if (it == null) return@observe
                setProgressBarProgress(70)

                it.paymenttypeResponse?.let {
                    setMsgView(
                        it.is_error_flag,
                        it.error_message,
                        it.alert_title
                    )
                }

                when (it.state) {
                    true -> {
                        showprogressBar(true, "loading")
                        callApiFindNearestPickupDrop()
                    }
                    false -> {
                        showprogressBar(false, "loading")
                        when {

                            // A no-connection failure opens the internet dialog tagged
                            // "apiPaymentType", and a retry asks the activity for payment types
                            // again.
                            it.message.equals("No Internet Connection.", true) -> {
                                showInternetDialog("apiPaymentType")
                            }
                            ValidationRules.isValidResponse(it.message) -> {
                                showErrorMsg(it.message!!, "Renvalix", "apiPaymentType")
                            }
                            else -> {
                                showErrorMsg(
                                    it.message!!,
                                    getString(R.string.app_name),
                                    "nothing"
                                )
                            }
                        }
                    }
                    null -> {}
                }
            })

        // Nearest pickup/drop. Success copies the ride id and three walking-distance flags onto
        // the activity view model and then picks the next call. A total-walking flag of 1, or a
        // private ride, goes to the source/destination check; a shared ride with normal walking
        // goes straight to fetchEVS. For example, rideType "shared" with
        // is_total_walking_distance_lengthy 1 still runs callApiCheckSD first.
        mViewModel.apiFindNearestPickupDrop.observe(viewLifecycleOwner, {
            if (it == null) return@observe
            setProgressBarProgress(80)

            it.nearestPickupDropResponse?.let {
                setMsgView(
                    it.is_error_flag,
                    it.error_message,
                    it.alert_title
                )
            }

            Log.d("nearespickdropapi", it.state.toString())
            when (it.state) {
                true -> {
                    Log.d("nearespickdropapi", "true")
                    val rideID = it.rideId
                    activityViewModel!!.rideId = rideID?.ride_id
                    activityViewModel!!.isWalkingDistanceLong =
                        rideID?.is_total_walking_distance_lengthy
                    activityViewModel!!.isPickupWalkingLong = rideID?.isPickupWalkLengthy
                    activityViewModel!!.isDropWalkingLong = rideID?.isDropWalkLengthy
                    if (activityViewModel!!.isWalkingDistanceLong == 1) {
                        callApiCheckSD()
                    } else {
                        when {
                            // A rideType other than "shared" or "private" matches neither branch,
                            // so no further request is sent.
                            activityViewModel!!.rideType == "shared" -> {
                                fetchEVS()
                            }
                            activityViewModel!!.rideType == "private" -> {
                                callApiCheckSD()
                            }
                        }
                    }

                }
                false -> {
                    // Failure clears the stored result here; on success it is cleared later by
                    // fetchEVS or callApiCheckSD, whichever runs next.
                    mViewModel.clearNearestPickupDrop()
                    Log.d("nearespickdropapi", "false")
                    showprogressBar(false, "loading")
                    when {
                        it.message.equals("No Internet Connection.", true) -> {
                            showInternetDialog("nearestPickupDrop")
                        }
                        ValidationRules.isValidResponse(it.message) -> {
                            showErrorMsg(it.message!!, "Renvalix", "nearestPickupDrop")
                        }
                        // A case-sensitive match on this text opens the no-driver dialog with the
                        // app's own message string instead of the server's text.
                        it.message.equals("Sorry! No driver found.", false) -> {
                            showNoDriverDialog(getString(R.string.msg_no_driver))
                        }
                        else -> {
                            showErrorMsg(
                                it.message!!,
                                getString(R.string.app_name),
                                "nothing"
                            )
                        }
                    }
                }
                null -> {}
            }
        })

        // Source/destination check. Success marks the area as served for private rides and goes to
        // fetchEVS through onSuccessApiCheckSD. On failure, a response with isservicable 1 logs
        // the event and shows the message as an alert through the activity; any other failure gets
        // a Retry or Ok message.
        mViewModel.apiCheckSDResultData.observe(viewLifecycleOwner, {
            if (it == null) return@observe

            it.checkSDResponse?.let {
                setMsgView(
                    it.is_error_flag,
                    it.error_message,
                    it.alert_title
                )
            }

            when (it.state) {
                true -> {
                    // Set before the call because onSuccessApiCheckSD acts only when this is true.
                    privateAreaService = true
                    onSuccessApiCheckSD(it)
                    mViewModel.clearSDResultData()
                }
                false -> {
                    mViewModel.clearSDResultData()
                    showprogressBar(false, "loading")
                    when {
                        ValidationRules.isValidInternet(it.message) -> {
                            showInternetDialog("apiCheckSDResultData")
                        }
                        else -> {
                            // isservicable 1 arriving in a failed check is shown as a plain alert
                            // with no retry; privateAreaService is set false first.
                            if (it.checkSDResponse != null && it.checkSDResponse?.isservicable == 1) {
                                privateAreaService = false
                                val logInputDB = EventRecord(
                                    SystemUtils().uId,
                                    "2.0.5",
                                    "android",
                                    "",
                                    "home_screen",
                                    "private_noservicearea_open",
                                    "show no serice area if area not servicable",
                                    SystemUtils().unixTimeStamp,
                                    " show no serice area if area not servicable"


                                )
                                RenvaLixApp.insertLogIntoDB(logInputDB)
                                it.message?.let { it1 -> setMsgView(1, it1, "Alert") }
                            } else {
                                if (ValidationRules.isValidResponse(it.message)) {
                                    it.message?.let { it1 ->
                                        showErrorMsg(
                                            it1,
                                            "Renvalix",
                                            "apiCheckSDResultData"
                                        )
                                    }
                                } else {
                                    it.message?.let { it1 ->
                                        showErrorMsg(
                                            it1,
                                            getString(R.string.app_name),
                                            "nothing"
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                null -> {}
            }
        })

        // Vehicle data, the last request before booking. A success with is_refresh 1 opens the
        // second no-driver dialog and any other success moves to booking. A failure with
        // is_refresh 1 opens the same dialog, but only after a no-connection message has been
        // ruled out.
        activityViewModel!!.apiShowEVSResultData.observe(
            viewLifecycleOwner,
            {
                if (it == null) return@observe
                setProgressBarProgress(100)

                it.showEVSDataResponse?.let {
                    setMsgView(
                        it.is_error_flag,
                        it.error_message,
                        it.alert_title
                    )
                }

                when (it.state) {
                    true -> {
                        onsuccessEvsResult(it, it.message)
                    }
                    false -> {
                        showprogressBar(false, "loading")
                        when {
                            ValidationRules.isValidInternet(it.message) -> {
                                showInternetDialog("apiShowEVSResultData", 0)
                            }
                            it.showEVSDataResponse?.is_refresh == 1 -> {
                                showprogressBar(false, "")
                                it.message?.let { it1 -> showNoDriverDialogNew(it1) }
                            }
                            ValidationRules.isValidResponse(it.message) -> {
                                showErrorMsg(it.message!!, "Renvalix", "apiShowEVSResultData")
                            }
                            it.message.equals("Too many requests, please try again later.", false) -> {
                                Log.i("RideBookNow", "apiShowEVSResultData " + it.message)
                            }
                            else -> {
                                showErrorMsg(
                                    it.message!!,
                                    getString(R.string.app_name),
                                    "nothing"
                                )
                            }
                        }
                    }
                    null -> {}
                }

            })

        // Serving stations for the chosen pickup. is_mr 0 shows the server message in the bottom
        // sheet, whose Ok reruns setPickupDrop; any other value stores the metro id and recent
        // rides. The stored result is cleared on both success and failure.
        mViewModel.apiGetMetroStationsResultData.observe(
            viewLifecycleOwner, {

                if (it == null) return@observe

                StorageUtils.storeBoolean("isApiGetStationCall", false)

                it.stationResponse?.let {
                    setMsgView(
                        it.is_error_flag,
                        it.error_message,
                        it.alert_title
                    )
                }

                when (it.state) {

                    true -> {
                        when (it.is_mr) {
                            0 -> {
                                it.message?.let { it1 ->
                                    showBottomSheet(it1,
                                        getString(R.string.app_name))
                                }
                            }

                            else -> {
                                onSuccessApiServingStations(it.stations)
                            }
                        }

                        mViewModel.clearGetMetroStation()
                        showProgressDialog(false)
                    }
                    false -> {
                        showProgressDialog(false)
                        Log.i("HomeFragment", "onResponseFailure " + it.message)
                        when {
                            ValidationRules.isValidInternet(it.message) -> {
                                showInternetDialog("apigetServingStation")
                            }
                            ValidationRules.isValidResponse(it.message) -> {
                                showErrorMsg(
                                    it.message!!, "Renvalix",
                                    "apigetServingStation"
                                )
                            }
                            it.message.equals("Too many requests, please try again later.", false) -> {
                                Log.i("ChooseRideFragment", "apiCancelQuestionsResultData " + it.message)
                            }
                            else -> {
                                showErrorMsg(
                                    it.message!!,
                                    getString(R.string.app_name),
                                    "nothing"
                                )
                            }
                        }
                        mViewModel.clearGetMetroStation()
                    }
                    null -> {}
                }

            })

    }

    /**
     * Acts only when privateAreaService is true, which the check observer sets just before
     * calling. It switches the ride to private with share 0 and then fetches vehicle data.
     */
    private fun onSuccessApiCheckSD(result: HomeApiResultData) {
        result.checkSDResponse?.isservicable
        if (privateAreaService) {
            activityViewModel?.rideType = "private"
            activityViewModel?.share = 0
            fetchEVS()
        }
    }

    /**
     * Starts from a reset (metroId "0", no recent rides) and fills data only when at least one
     * metro comes back. With a null or empty metro list metroId stays "0" and setPickupDrop is not
     * called again.
     */
    private fun onSuccessApiServingStations(stations: ListOfStations?) {
        resetValue()
        if (!stations?.mtride_metros.isNullOrEmpty()) {
            if (stations?.mtride_metros?.size != 0) {
                populateRecentRides(stations?.recent_rides)
                stations?.let { setdata(it) }
            }
        }
    }

    /**
     * Resets to "no metro", the value setPickupDrop reads as not serviceable, and hides and drops
     * any recent rides.
     */
    private fun resetValue() {
        activityViewModel?.metroId = "0"
        activityViewModel?.recentRides = null
        mBinding.rvRecentRide.visibility = View.GONE
    }

    /**
     * Takes the first metro's id as metroId, so a metro_id of 12 becomes "12" and setPickupDrop
     * enables the destination; a metro_id of 0 becomes "0" and disables it.
     */
    private fun setdata(stations: ListOfStations) {
        if (stations.mtride_metros!!.size > 0) {
            Log.d("metrorid", stations.mtride_metros!![0].metro_id.toString())
            activityViewModel?.metroId = stations.mtride_metros!![0].metro_id.toString()
        }
        setPickupDrop()

    }

    /**
     * Fetches the activity again on each resume and passes false to its setHome; the internet
     * dialog passes true when it closes.
     */
    override fun onResume() {
        super.onResume()
        act = activity as PostLoginActivity
        act!!.setHome(false)
    }

    /**
     * Builds the vehicle-data request from the ride id and ride type. With normal walking distance
     * it also sets share to 1 for shared or 0 for private; with long walking the type is sent and
     * share is left as it was. It clears the nearest pickup/drop result first, since this is where
     * that result ends up.
     */
    private fun fetchEVS() {

        mViewModel.clearNearestPickupDrop()
        val showEVSRequest = ShowEVSRequest()
        showEVSRequest.appId = SystemUtils().uId
        showEVSRequest.ride_id = activityViewModel?.rideId

        //if walking distance is long
        if (activityViewModel!!.isWalkingDistanceLong == 1) {
            showEVSRequest.sel_ride_type = activityViewModel?.rideType
        } else {
            when {
                activityViewModel?.rideType == "shared" -> {
                    activityViewModel?.share = 1
                }
                activityViewModel?.rideType == "private" -> {
                    activityViewModel?.share = 0
                }
            }
            showEVSRequest.sel_ride_type = activityViewModel?.rideType
        }

        activityViewModel!!.apiShowEVSData(showEVSRequest, "paymentType", "HomeScreen")
    }

    /**
     * Sends pickup and drop names, coordinates and JSON, destinationId (0 for shared, the drop id
     * for a private recent ride) and the ride id, with action "save" and sourceId 0. The answer
     * comes back through apiCheckSDResultData.
     */
    private fun callApiCheckSD() {
        mViewModel.clearNearestPickupDrop()

        val checkSDRequest = ShowDriversRequest()
        checkSDRequest.appId = SystemUtils().uId
        checkSDRequest.dropLatLong = activityViewModel?.drop_location
        checkSDRequest.dropName = activityViewModel?.selDropName
        checkSDRequest.sourceId = 0
        checkSDRequest.pickupLatLong = activityViewModel?.pickup_locaiton
        checkSDRequest.pickupName = activityViewModel?.selPickupName
        checkSDRequest.destinationId = activityViewModel?.destinationId
        checkSDRequest.pickupJSON = activityViewModel?.pickupJson
        checkSDRequest.dropJSON = activityViewModel?.dropJson
        checkSDRequest.action = "save"
        checkSDRequest.ride_id = activityViewModel?.rideId

        mViewModel.apiCheckSourceDestination(checkSDRequest)
    }

    /**
     * Collects every pickup and drop field the search and recent-ride paths store on the activity
     * view model. A recent-ride tap does not set the left and right locations or the sequences, so
     * those keep whatever an earlier search stored.
     */
    private fun callApiFindNearestPickupDrop() {

        val nearestPickUpDropRequest = NearestPickupDropRequest()
        nearestPickUpDropRequest.app_id = SystemUtils().uId
        nearestPickUpDropRequest.metro_id = activityViewModel?.metroId
        nearestPickUpDropRequest.drop_location = activityViewModel?.drop_location
        nearestPickUpDropRequest.pickup_location = activityViewModel?.pickup_locaiton
        nearestPickUpDropRequest.current_location = activityViewModel?.current_location
        nearestPickUpDropRequest.pickup_left_location = activityViewModel?.left_pickup_locaiton
        nearestPickUpDropRequest.pickup_right_location = activityViewModel?.right_pickup_locaiton
        nearestPickUpDropRequest.drop_left_location = activityViewModel?.left_drop_locaiton
        nearestPickUpDropRequest.drop_right_location = activityViewModel?.right_drop_locaiton
        nearestPickUpDropRequest.pickup_seq = activityViewModel?.pickup_seq
        nearestPickUpDropRequest.drop_seq = activityViewModel?.drop_seq
        nearestPickUpDropRequest.sel_drop_name = activityViewModel?.selDropName
        // The literal pickup name "Current Location" is swapped for the activity's resolved
        // address before sending.
        if (activityViewModel?.selPickupName == "Current Location") {
            nearestPickUpDropRequest.sel_pickup_name = act?.getAddressVal()
        } else {
            nearestPickUpDropRequest.sel_pickup_name = activityViewModel?.selPickupName
        }

        nearestPickUpDropRequest.is_recent_ride = when (isRecentRide) {
            true -> 1
            false -> 0
        }

        nearestPickUpDropRequest.pickup_place_id = activityViewModel?.pickupPlaceId
        nearestPickUpDropRequest.drop_place_id = activityViewModel?.dropPlaceId


        mViewModel.apiFindNearestPickupDrop(nearestPickUpDropRequest)
    }

    /**
     * The first argument chooses: true shows the dimmed overlay and false hides it.
     */
    private fun showprogressBar(isminustwo: Boolean, tag: String) {
        if (isminustwo) {
            mBinding.bacDimLayoutProgress.visibility = View.VISIBLE
            setProgressBarProgress(20)
        } else {
            mBinding.bacDimLayoutProgress.visibility = View.GONE
        }
    }


    /**
     * A null showEVSDataResponse matches neither branch, so nothing further happens.
     */
    private fun onsuccessEvsResult(result: ShowResultData, message: String?) {

        result.showEVSDataResponse?.let {
            if (it.is_refresh == 1) {
                showprogressBar(false, "")
                result.message?.let { it1 -> showNoDriverDialogNew(it1) }
            } else {
                openbookingFrag()
            }
        }
    }

    private fun openBookingFragment() {
        Log.i("FragmentHome", "ondestriy")
        val action =
            ChooseDestinationFragmentDirections.actionChooseDestinationFragmentToBookingFragment()
        NavigationUtils.addFragment(mBinding.rvPlacePredication, action as NavDirections)
    }

    /**
     * Passes the prediction list view, this screen's id and the booking screen's id to
     * NavigationUtils.replaceFragment.
     */
    private fun openbookingFrag() {
        NavigationUtils.replaceFragment(
            mBinding.rvPlacePredication,
            R.id.chooseDestinationFragment,
            R.id.bookingFragment
        )
    }


    /**
     * Stores the new list, hides the spinner and builds a fresh adapter only when results arrived;
     * a null or empty answer builds no adapter.
     */
    private fun onSuccessShowQueryResult(results: java.util.ArrayList<ShowSearchResult>?) {

        resultPredicationList = results
        mBinding.progresscirclebar.visibility = View.GONE
        if (!resultPredicationList.isNullOrEmpty()) {
            mBinding.rvPlacePredication.layoutManager =
                LinearLayoutManager(requireActivity())
            predictionAdapter = PredictionAdapter(resultPredicationList!!, this)
            mBinding.rvPlacePredication.adapter = predictionAdapter
        }

    }

    /**
     * Handles a tap on a recent ride. It copies the ride's type, names and locations onto the
     * activity view model, with destinationId 0 for shared and the drop id for private. It then
     * shows the overlay and asks the activity for payment types, whose observer starts the booking
     * requests.
     */
    fun recentRideClickApiCall(item: RecentRides, itemView: View) {
        val addEvent = HashMap<String, Any>()
        addEvent["click_name"] = "search_recent_ride_click"
        RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, addEvent)

        if (item.ride_type == "shared") {
            activityViewModel?.destinationId = 0
            activityViewModel?.rideType = "shared"
        } else if (item.ride_type == "private") {
            activityViewModel?.destinationId = item.mtride_drop_id
            activityViewModel?.rideType = "private"
        }
        activityViewModel?.dropJson = PlacesModel(item.sel_drop_name)
        activityViewModel?.drop_location = item.drop_loc
        activityViewModel?.pickup_locaiton = item.pickup_loc
        activityViewModel?.selDropName = item.sel_drop_name
        activityViewModel?.selPickupName = item.sel_pickup_name
        // Sets the drop id for any type other than "shared", so a type that matches neither branch
        // above still gets it, while rideType keeps its earlier value.
        if (item.ride_type != "shared") activityViewModel?.destinationId = item.mtride_drop_id
        activityViewModel?.pickupPlaceId = ""
        activityViewModel?.dropPlaceId = ""
        showprogressBar(true, "Loading")
        isRecentRide = true
        (activity as PostLoginActivity).getPaymentTypes("Search1")
        SystemUtils().closeKeyboard(requireContext(), itemView)

    }

    /**
     * Handles a tapped search result according to setSelection, and every pick first resets
     * rideType to "shared". A pickup pick stores the place, fills the pickup field, asks for
     * serving stations at the new spot and moves focus to the destination. A drop pick stores the
     * place and asks the activity for payment types, which starts the booking requests.
     */
    fun setData(item: ShowSearchResult, itemView: View) {

        activityViewModel?.rideType = "shared"
        if (setSelection == "pickup") {
            val addEvent = HashMap<String, Any>()
            addEvent["click_name"] = "pickup_result_click"
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent,
                RenvaLixApp.clickType,
                addEvent)

            activityViewModel?.pickupJson = PlacesModel(item.address)
            activityViewModel?.selPickupName = item.title
            activityViewModel?.selPickupAddress = item.address
            activityViewModel?.pickup_locaiton = item.location
            activityViewModel?.left_pickup_locaiton = item.left_loc
            activityViewModel?.right_pickup_locaiton = item.right_loc
            activityViewModel?.pickup_seq = item.mrs_seq
            activityViewModel?.pickupPlaceId = item.id
            // Set before setText so the pickup watcher skips searching for the title just written.
            activityViewModel?.isItemClicked = true
            mBinding.etPickup.setText(item.title)
            activityViewModel?.searchFromPickUp = true
            // The stations answer sets metroId and reruns setPickupDrop, which enables or disables
            // the destination for this pickup.
            callApiServingStation(setSelection!!)
            if (!resultPredicationList.isNullOrEmpty()) {
                resultPredicationList?.clear()
                predictionAdapter.notifyDataSetChanged()
            }
            mBinding.etDestination.requestFocus()
        } else if (setSelection == "drop") {

            val addEvent = HashMap<String, Any>()
            addEvent["click_name"] = "drop_result_click"
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent,
                RenvaLixApp.clickType,
                addEvent)

            Log.d("setselctiondata", item.title.toString() + "  drop " + item.location.toString())
            activityViewModel?.dropJson = PlacesModel(item.address)
            activityViewModel?.selDropName = item.title
            activityViewModel?.selDropAddress = item.address
            activityViewModel?.drop_location = item.location
            activityViewModel?.left_drop_locaiton = item.left_loc
            activityViewModel?.right_drop_locaiton = item.right_loc
            activityViewModel?.drop_seq = item.mrs_seq
            activityViewModel?.dropPlaceId = item.id
            // The field is left as typed; the overlay stays up until the request chain ends in
            // booking or a failure hides it.
            showprogressBar(true, "Loading")
            isRecentRide = false

            (activity as PostLoginActivity).getPaymentTypes("Search2")
            SystemUtils().closeKeyboard(requireContext(), itemView)

        }
    }


    /**
     * Shows the activity's bottom message with an Ok button, dimming and disabling the drawer
     * layout until Ok is pressed. Ok restores them and reruns setPickupDrop, so with metroId "0"
     * the user is sent back to the pickup field.
     */
    fun showBottomSheet(msg: String, title: String) {
        val postLoginActivity = activity as PostLoginActivity
        postLoginActivity.mBinding.bacDimLayout.visibility = View.VISIBLE
        mBinding.progresscirclebar.visibility = View.GONE
        postLoginActivity.setMsgView(true)
        SystemUtils().setViewAndChildrenEnabled(postLoginActivity.mBinding.drawerLayout,
            false)
        postLoginActivity.mBinding.bottomMsgViewPost.visibility =
            View.VISIBLE
        postLoginActivity.mBinding.tvSubTitlePost.text = title
        postLoginActivity.mBinding.btnCancelPost.text = "Ok"
        postLoginActivity.mBinding.tvMsgPost.text = msg
        postLoginActivity.mBinding.btnCancelPost.setOnClickListener {
            postLoginActivity.setMsgView(false)
            postLoginActivity.mBinding.bacDimLayout.visibility = View.GONE
            postLoginActivity.mBinding.bottomMsgViewPost.visibility =
                View.GONE

            SystemUtils().setViewAndChildrenEnabled(postLoginActivity.mBinding.drawerLayout,
                true)
            setPickupDrop()
        }
    }


    /**
     * Passes the server's error flag, message and title to the activity's message view; every
     * observer calls this before branching on state.
     */
    private fun setMsgView(is_error_flag: Int, errorMessage: String?, alertTitle: String?) {
        (activity as PostLoginActivity).showMsgView(is_error_flag, errorMessage, alertTitle)
    }


    /**
     * SHOW ALERT MESSAGE POST LOGIN
     */
    fun showErrorMsg(
        msg: String,
        title: String,
        from: String,
    ) {
        // from is a retry tag. A tag containing "nothing" gets an Ok button that only closes the
        // sheet; any other tag gets Retry, which replays it through callApiInL0op. For example,
        // from "nearestPickupDrop" shows Retry and sends the nearest pickup/drop request again
        // with the overlay.
        val postLoginActivity = activity as PostLoginActivity
        postLoginActivity.mBinding.bacDimLayout.visibility = View.VISIBLE
        postLoginActivity.setMsgView(true)
        SystemUtils().setViewAndChildrenEnabled(postLoginActivity.mBinding.drawerLayout,
            false)
        postLoginActivity.mBinding.bottomMsgViewPost.visibility =
            View.VISIBLE
        postLoginActivity.mBinding.tvSubTitlePost.text =
            getString(R.string.alert_name)
        if (from.contains("nothing")) {
            postLoginActivity.mBinding.btnCancelPost.text = "Ok"
        } else {
            postLoginActivity.mBinding.btnCancelPost.text = "Retry"
        }
        postLoginActivity.mBinding.tvMsgPost.text = msg
        postLoginActivity.mBinding.btnCancelPost.setOnClickListener {
            // After a failed pickup search, focus and the keyboard go back to the pickup field.
            if (setSelection == "pickup") {
                Log.d("selectselc", "in")
                mBinding.etPickup.requestFocus()
                SystemUtils().showKeyboard(requireActivity(), mBinding.etPickup)
            }
            postLoginActivity.setMsgView(false)
            postLoginActivity.showMsgView(2, msg, title)
            if (!from.contains("nothing")) {
                callApiInL0op(from)
            }
        }

    }

    /**
     * Records the tag first, then builds the full-screen dialog only if none is open; failures
     * while it is open just add their tags. Only the retry button is made visible, so retry is the
     * one way to close it.
     */
    fun showInternetDialog(from: String) {
        apiListChooseDestinaion.add(from)
        if (dialogBuilderInternetHome == null) {
            Log.i("HomeFragment", "showInternetDialog")
            (activity as PostLoginActivity).setHome(false)
            dialogBuilderInternetHome = androidx.appcompat.app.AlertDialog.Builder(requireContext())
                .create()
            val inflater = this.layoutInflater
            val dialogView: View =
                inflater.inflate(R.layout.custom_internet_layout, null)
            // The window is sized to fill the screen and the title bar removed before the view is
            // set and the dialog shown.
            dialogBuilderInternetHome!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialogBuilderInternetHome!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val editTextReason = dialogView.findViewById<TextView>(R.id.edt_comment)
            val btnSubmitDialog: TextView = dialogView.findViewById<AppCompatButton>(R.id.btnSubmit)
            val buttonCancel: TextView = dialogView.findViewById<TextView>(R.id.buttonCancel)
            val buttonOK: TextView = dialogView.findViewById<TextView>(R.id.buttonOk)
            buttonCancel.text = getString(R.string.cancel)
            buttonOK.text = getString(R.string.ok)
            btnSubmitDialog.visibility = View.VISIBLE
            buttonCancel.visibility = View.GONE
            buttonOK.visibility = View.GONE

            buttonCancel.setOnClickListener {
                dialogBuilderInternetHome!!.dismiss()
                (activity as PostLoginActivity).setHome(true)
                dialogBuilderInternetHome = null
            }

            // Dismisses and nulls the dialog before retrying, so a retry that fails again can open
            // a new one.
            btnSubmitDialog.setOnClickListener {
                dialogBuilderInternetHome?.dismiss()
                dialogBuilderInternetHome = null
                (activity as PostLoginActivity).setHome(true)
                //  retry
                perFormRetry(from)
            }

            dialogBuilderInternetHome!!.setView(dialogView)
            dialogBuilderInternetHome!!.setCancelable(false)
            dialogBuilderInternetHome!!.show()
        }
    }

    /**
     * With tags queued, each one runs in its own coroutine on the fragment's lifecycleScope after
     * a 2-second delay. The list is cleared right after the loop, and the coroutines already hold
     * their tags. With no tags the given one runs at once. Example: ["apiShowQueryResult",
     * "nearestPickupDrop"] both run again about 2 seconds later.
     */
    fun perFormRetry(from: String) {
        if (!apiListChooseDestinaion.isNullOrEmpty()) {
            for (api in apiListChooseDestinaion) {
                lifecycleScope.launch {
                    delay(2000)
                    callApiInL0op(api)
                }
            }
        } else {
            callApiInL0op(from)
        }

        apiListChooseDestinaion.clear()
    }


    /**
     * Turns a tag into its request; the tags are the strings the observers pass to showErrorMsg
     * and showInternetDialog. A tag that matches no branch, such as "nothing", sends nothing.
     */
    fun callApiInL0op(
        msg: String,
    ) {
        if (msg == "apiShowQueryResult") {
            callShowQueryApi(searchQuery ?: "", setSelection!!)
        } else if (msg == "apiPaymentType") {
            act?.getPaymentTypes("Search3")
        } else if (msg == "nearestPickupDrop") {
            callApiFindNearestPickupDrop()
            showprogressBar(true, "")
        } else if (msg == "apiShowEVSResultData") {
            fetchEVS()
        } else if (msg == "apigetServingStation") {
            callApiServingStation("apiinLoop")
        } else if (msg == "apiCheckSDResultData") {
            showprogressBar(true, "")
            callApiCheckSD()
        }
    }

    /**
     * The request carries only the app id and the stored pickup location, so it must follow the
     * pickup being stored.
     */
    fun callApiServingStation(name: String) {
        val reqest = StationDataRequest()
        reqest.appId = SystemUtils().uId
        reqest.location = activityViewModel?.pickup_locaiton
        mViewModel.apiGetServingStations(reqest)
    }

    /**
     * Clears the held results, then builds a search: pickup searches centre on current_location
     * and drop searches on the chosen pickup location. An empty query sends nothing.
     */
    fun callShowQueryApi(query: String, from: String) {

        resultPredicationList?.clear()
        val search = ShowQueryApiRequest()
        if (query.isNotEmpty()) {
            if (from == "pickup") {
                search.app_id = SystemUtils().uId
                search.query = query
                search.selection_type = from
                search.location = activityViewModel?.current_location
                search.is_req_data_from = "here"
            } else if (from == "drop") {
                search.app_id = SystemUtils().uId
                search.query = query
                search.selection_type = from
                search.location = activityViewModel?.pickup_locaiton
                search.is_req_data_from = "here"
            }

            mChooseDestinationViewModel.apiShowQueryResult(search)
        }
    }


    /**
     * The back icon logs an analytics click and navigates up; the help icon calls the activity's
     * help opener.
     */
    override fun onClick(v: View?) {
        when (v) {
            mBinding.ivHome -> {
                val addEvent = HashMap<String, Any>()
                addEvent["click_name"] = "search_back_click"
                RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, addEvent)
                findNavController().navigateUp()
            }
            mBinding.ivHelp -> {
                act?.openWhatsappHelp()
            }
        }
    }


    /**
     * Used by the second no-driver dialog. It clears the stored result, then asks for vehicle data
     * again with the given ride type and current ride id; unlike fetchEVS it does not change
     * share.
     */
    private fun callEvsDataApi(source: String) {
        activityViewModel?.clearShowEVSResultData()
        val showEVSRequest = ShowEVSRequest()
        showEVSRequest.appId = SystemUtils().uId
        showEVSRequest.sel_ride_type = source
        showEVSRequest.ride_id = activityViewModel?.rideId
        activityViewModel!!.apiShowEVSData(showEVSRequest, "paymentType", "SearchScreen")
    }

    /**
     * Opens when vehicle data reports is_refresh 1. Refresh asks for vehicle data again for the
     * current ride type. The second button depends on the type: a private ride offers "Book Shared
     * Ride", which switches to shared with share 1 and asks again, and a shared ride offers Exit.
     */
    private fun showNoDriverDialogNew(msg: String) {
        val logInputDB = EventRecord(
            SystemUtils().uId,
            "2.0.5",
            "android",
            "",
            "search_screen",
            "nodriver_dialogopen",
            "show no driver dialog with refresh and exit button",
            SystemUtils().unixTimeStamp,
            "on private ride button click in bookride_details_screen open no driver dialog"


        )
        RenvaLixApp.insertLogIntoDB(logInputDB)
        val dialogBuilder = AlertDialog.Builder(requireContext()).create()
        dialogBuilderDialog = dialogBuilder
        val inflater = this.layoutInflater
        val dialogView: View = inflater.inflate(R.layout.custom_nodriver_dialog, null)
        val editTextReason = dialogView.findViewById<TextView>(R.id.edt_comment)
        val editTimer = dialogView.findViewById<AppCompatTextView>(R.id.edt_timer)
        editTimerDialog = editTimer
        editTextReason.text = msg
        val btnSubmit = dialogView.findViewById<AppCompatButton>(R.id.btnSubmit)
        val buttonCancel = dialogView.findViewById<TextView>(R.id.buttonCancel)
        btnSubmitDialog = btnSubmit
        // Only the first opening since the flag was last cleared starts a countdown; the refresh
        // and second buttons clear the flag.
        if (!isDialogCreatedNew) {
            isDialogCreatedNew = true
            startTimerViewNew(editTimer, btnSubmit)
        }
        btnSubmit.setOnClickListener {
            val logInputDB = EventRecord(
                SystemUtils().uId,
                "2.0.5",
                "android",
                "",
                "search_screen",
                "refresh_button_click",
                "show no driver dialog with refresh and exit button",
                SystemUtils().unixTimeStamp,
                "refresh button press in no driver dialog"


            )
            RenvaLixApp.insertLogIntoDB(logInputDB)
            showprogressBar(true, "")
            // Refresh runs only when rideType is set, and it requests vehicle data for that same
            // type.
            activityViewModel?.rideType?.let { it1 -> callEvsDataApi(it1) }
            isDialogCreatedNew = false
            dialogBuilder.dismiss()
        }
        if (activityViewModel?.rideType == "private") {
            buttonCancel.text = "Book Shared Ride"
            buttonCancel.setOnClickListener {
                val logInputDB = EventRecord(
                    SystemUtils().uId,
                    "2.0.5",
                    "android",
                    "",
                    "search_screen",
                    "book_shared_ride_button_click",
                    "show no driver dialog with refresh and exit button",
                    SystemUtils().unixTimeStamp,
                    "book shared ride button press in no driver dialog"


                )
                RenvaLixApp.insertLogIntoDB(logInputDB)
                showprogressBar(true, "")
                activityViewModel?.rideType = "shared"
                activityViewModel?.share = 1
                callEvsDataApi(activityViewModel?.rideType!!)
                isDialogCreatedNew = false
                hideTimerViewNew(btnSubmit)
                dialogBuilder.dismiss()
            }
        } else {
            if (activityViewModel?.rideType == "shared") {
                buttonCancel.text = "Exit"
                buttonCancel.setOnClickListener {
                    val logInputDB = EventRecord(
                        SystemUtils().uId,
                        "2.0.5",
                        "android",
                        "",
                        "search_screen",
                        "exit_button_click",
                        "show no driver dialog with refresh and exit button",
                        SystemUtils().unixTimeStamp,
                        "exit button press in no driver dialog"


                    )
                    RenvaLixApp.insertLogIntoDB(logInputDB)
                    isDialogCreatedNew = false
                    hideTimerViewNew(btnSubmit)
                    dialogBuilder.dismiss()
                }
            }
        }

        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(false)
        dialogBuilder.show()
    }

    /**
     * Disables the button and dims it to half opacity, then starts the second countdown.
     */
    fun startTimerViewNew(editTimer: AppCompatTextView, btnSubmit: AppCompatButton) {
        btnSubmit.isClickable = false
        btnSubmit.isEnabled = false
        btnSubmit.alpha = 0.5f
        startTimerNew(editTimer, btnSubmit)
    }

    fun startTimerNew(editTimer: AppCompatTextView, btnSubmit: AppCompatButton) {
        // Kept in cTimerNew so cancelTimerNew can stop it.
        cTimerNew = StartTimerNewCountDown(editTimer, this, btnSubmit)
        cTimerNew?.start()
    }

    /**
     * Undoes startTimerViewNew and cancels the second countdown.
     */
    fun hideTimerViewNew(btnSubmit: AppCompatButton) {
        btnSubmit.isClickable = true
        btnSubmit.isEnabled = true
        btnSubmit.alpha = 1f
        cancelTimerNew()
    }

    /**
     * Does nothing when no timer is stored, and nulls the field after cancelling so a second call
     * also does nothing.
     */
    fun cancelTimerNew() {
        if (cTimerNew != null) {
            cTimerNew!!.cancel()
            cTimerNew = null
        }
    }

    private fun setProgressBarProgress(i: Int) {

    }
}
