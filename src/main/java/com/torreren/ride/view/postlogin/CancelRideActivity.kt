/*
 * Runs a two-step ride cancellation screen. A yes/no confirmation comes first, then a list of
 * reasons read from the JSON in the "MESSAGE" extra, each shown as a radio button tagged with its
 * id. On submit, the chosen reason (or the typed text when the label contains "Other") goes to
 * doCancelRide. That method observes the view model's cancel result, logs the request to the local
 * event store and calls the cancel API. The id and reason are stored in questionid and
 * questionreason so the Retry button and the internet dialog can resend the same request, and a
 * successful result clears ride state and finishes with RESULT_OK.
 */
package com.torreren.ride.view.postlogin

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.CancelRideActivityBinding
import com.torreren.ride.model.CancelQuestion
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.ride.StationDataRequest
import com.torreren.ride.utils.CustomProgressDialog
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.viewmodel.factory.PostLoginViewModelFactory

class CancelRideActivity : AppCompatActivity() {
    var activityViewModel: PostLoginActivityViewModel? = null
    lateinit var mBinding: CancelRideActivityBinding
    private var progressBar: CustomProgressDialog? = null
    /**
     * Replaced wholesale in onCreate when the extra is present; without it the list stays empty
     * and no reason buttons are built.
     */
    var cancelQuestionArray = java.util.ArrayList<CancelQuestion>()
    /**
     * questionid and questionreason are written only when a response has state false. An error
     * shown from the cancelResponse branch without that state retries with earlier values,
     * initially 0 and an empty string.
     */
    var questionid: Int = 0
    var questionreason: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cancel_ride)
        val intent = intent
        val data = intent.getStringExtra("MESSAGE")

        activityViewModel = ViewModelProvider(
            this, PostLoginViewModelFactory()
        ).get(PostLoginActivityViewModel::class.java)

        // With no extra, edtReason is not enabled and btnSubmit keeps whatever alpha the layout
        // gives it.
        if (data != null) {
            val gson = Gson()
            val listType = object :
                TypeToken<java.util.ArrayList<CancelQuestion?>?>() {}.type
            // Gson builds the list from a JSON array of CancelQuestion objects; malformed JSON
            // throws JsonSyntaxException here, inside onCreate.
            cancelQuestionArray = gson.fromJson(data, listType)

        }
        // The animated loader sits in the progress view, which showProgressDialog swaps with
        // layCancelpost.
        Glide.with(this).asGif().load(R.raw.loader_new)
            .into(mBinding.progress as ImageView)
        // Builds the reason buttons and wires every listener once per activity creation.
        showCancelQuestionDialog("")
    }

    private fun showCancelQuestionDialog(msg: String) {
        // Maximum length of the free-text reason, used for the remaining-characters counter
        val maximumCharacter = 200

        if (cancelQuestionArray != null && cancelQuestionArray.size != 0) {
            // A parallel array of buttons, indexed by each question's position found with indexOf.
            val radiobutton = arrayOfNulls<RadioButton>(cancelQuestionArray.size)
            for (c: CancelQuestion in cancelQuestionArray!!) {
                radiobutton[cancelQuestionArray.indexOf(c)] = RadioButton(this)
                mBinding.radioGrp.addView(radiobutton[cancelQuestionArray.indexOf(c)])
                // The label is set only for a non-blank reason. A button with a blank label
                // submits an empty reason and is rejected with "Please give a reason."
                if (cancelQuestionArray[cancelQuestionArray.indexOf(c)].reason != null && !cancelQuestionArray[cancelQuestionArray.indexOf(
                        c
                    )
                    ].reason.isNullOrBlank()
                )
                    radiobutton[cancelQuestionArray.indexOf(c)]!!.text =
                        cancelQuestionArray[cancelQuestionArray.indexOf(c)].reason
                // The tag carries the question id that the submit handler later parses with toInt.
                if (cancelQuestionArray[cancelQuestionArray.indexOf(c)].id != null)
                    radiobutton[cancelQuestionArray.indexOf(c)]!!.tag =
                        cancelQuestionArray[cancelQuestionArray.indexOf(c)].id

            }
            // The reason field and full-opacity submit button are switched on only when at least
            // one reason exists.
            mBinding.edtReason.isEnabled = true
            mBinding.btnSubmit.alpha = 1f
        }
        mBinding.edtReason.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Shows the characters left out of 200 with a leading space. For example, 35 typed
                // characters display " 165". The counter does not itself stop longer input.
                mBinding.txtEditTextSize.text =
                    " "+ (maximumCharacter - mBinding.edtReason.text!!.length)

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        mBinding.btnSubmit.setOnClickListener {
            val properties: MutableMap<String, String> = HashMap()
            properties["click_name"] = "cancel_submit_click"
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, properties)
            // The progress view is shown before validation, so each rejection path below hides it
            // again.
            showProgressDialog(true)

            // RadioGroup reports -1 when no button is checked.
            val selectedId: Int = mBinding.radioGrp.checkedRadioButtonId

            if (selectedId != -1) {

                val radioButton = findViewById(selectedId) as RadioButton
                val reasonid = radioButton.tag.toString()
                var reason = radioButton.text.toString()
                // Any label containing "Other" swaps in the typed text. If that field is empty,
                // the empty check below rejects it.
                if (reason.contains("Other")) {
                    reason = mBinding.edtReason.text.toString()
                }

                if (reason.isEmpty()) {
                    Snackbar.make(mBinding.radioGrp, "Please give a reason.", Snackbar.LENGTH_LONG)
                        .show()
                    showProgressDialog(false)

                } else {
                    Log.i("CancelRideActivity", "reason $reasonid$reason")
                    // The tag string is parsed back to the integer id expected by the request.
                    doCancelRide(reasonid.toInt(), reason)
                }

            } else {
                Snackbar.make(mBinding.radioGrp, "Please select any one reason.", Snackbar.LENGTH_LONG).show()
                showProgressDialog(false)

            }

        }

        // Like btnNo, this finishes without setting a result, so the caller receives
        // RESULT_CANCELED.
        mBinding.btnCancelRide.setOnClickListener {
            val properties: MutableMap<String, String> = HashMap()
            properties["click_name"] = "cancel_click"
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, properties)
            finish()
        }

        mBinding.btnNo.setOnClickListener {
            val properties: MutableMap<String, String> = HashMap()
            properties["click_name"] = "cancel_no_click"
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, properties)
            finish()
        }

        // Confirming moves from the yes/no panel to the reason panel and logs that screen as a
        // page load.
        mBinding.btnYes.setOnClickListener {
            val properties: MutableMap<String, String> = HashMap()
            properties["click_name"] = "cancel_yes_click"
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, properties)
            mBinding.preCancelContainer.visibility = View.GONE
            mBinding.postCancelContainer.visibility = View.VISIBLE
            val screenProperties: MutableMap<String, String> = HashMap()
            screenProperties["screen_name"] = "cancel_ride_option_screen"
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.pageLoadEvent, RenvaLixApp.loadType, screenProperties)
        }

        buttonEffect(mBinding.btnYes)
        buttonEffect(mBinding.btnNo)
        buttonEffect(mBinding.btnBackPost)
        buttonEffect(mBinding.btnCancelRide)


    }

    /**
     * Dims a view to half opacity while pressed and restores it on release or cancel. Returning
     * false lets the view's normal click handling still run.
     */
    fun buttonEffect(button: View) {
        button.setOnTouchListener(View.OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                    v.invalidate()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1f
                    v.invalidate()
                }
            }
            false
        })
    }

    private fun doCancelRide(questid: Int?, questreason: String?) {
        // Removing earlier observers first keeps retries from stacking observers that would each
        // react to the same result.
        activityViewModel!!.apiCancelRideResultData.removeObservers(this)
        activityViewModel!!.apiCancelRideResultData.observe(this, Observer { response ->

            if (response == null) {
                return@Observer
            }
            showProgressDialog(false)
            // A server error flag shows its message, but handling continues, so a state value
            // below can also show a toast or another message.
            if (response.cancelResponse != null && response.cancelResponse!!.is_error_flag == 1) {
                showErrorMsg(
                    response.cancelResponse!!.error_message!!,
                    response.cancelResponse!!.alert_title,
                    "doCancelRide"
                )
            }

            // state true means the cancel succeeded. A null state does nothing beyond the
            // error-flag branch above.
            if (response.state != null && response.state!!) {
                Toast.makeText(
                    this,
                    "Your ride will be cancelled and payment will be refunded through the original payment method",
                    Toast.LENGTH_SHORT
                ).show()
                successCancel()
            } else if (response.state != null && !response.state!!) {
                // The failed request's id and reason are stored so showErrorMsg's Retry and
                // perFormRetry can resend them.
                if (questid != null) {
                    questionid = questid
                }
                if (questreason != null) {
                    questionreason = questreason
                }
                // Checks run in order: connectivity message, then a message ValidationRules
                // accepts (shown with Retry), then the rate-limit text, then a fallback shown with
                // Ok only.
                if (ValidationRules.isValidInternet(response.message)) {
                    showInternetDialog("doCancelRide", 0)
                } else if (ValidationRules.isValidResponse(response.message)) {
                    showErrorMsg(
                        response.message!!,
                        "Renvalix",
                        "doCancelRide"
                    )
                }else if (response.message == "Too many requests, please try again later.") {
                    Log.i("ChooseRideFragment", "apiCancelQuestionsResultData " + response.message);
                } else
                    showErrorMsg(
                        response.message!!,
                        getString(R.string.app_name),
                        "nothing"
                    )
            }
        })

        // The request carries the app id, the reason id and text, and a location only when a
        // non-blank latitude exists, formatted as "latitude,longitude", for example "12.9,77.6".
        val stationDataRequest: StationDataRequest? = StationDataRequest()
        val sUtils = SystemUtils()
        stationDataRequest!!.appId = sUtils.uId
        stationDataRequest.cancel_ride_id = questid
        stationDataRequest.cancel_ride_reason = questreason
        val latitude = (activityViewModel!!.latitude != null && activityViewModel!!.latitude!!.isNotBlank());
        if (latitude) {
            stationDataRequest.currentLocation = "${activityViewModel!!.latitude},${activityViewModel!!.longitude}"
        }

        val uId = SystemUtils().uId
        val sRequestParam = stationDataRequest.toString()
        val uTcTimeStamp = SystemUtils().unixTimeStamp
        // The request is recorded in the local event log, with its toString as data, before the
        // API is called.
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                app_id = uId,
                app_version = "2.0.5",
                os = "android",
                api_name = "/cancel_ride",
                screen_name = "ride_arriving_screen",
                event_name = "api_request",
                event_description = "choose ride fragment or find driver screen call cancel ride api",
                time_stamp = uTcTimeStamp,
                data = sRequestParam
            )
        )

        // Called after the observer is attached, so the result reaches the handler above.
        activityViewModel!!.apiCancelRide(stationDataRequest)

    }

    /**
     * Toggles the same two views as showProgressDialog: the loader and layCancelpost are never
     * visible together.
     */
    private fun showprogressBar(isProgressBar: Boolean) {
        if (isProgressBar) {
            mBinding.progress.visibility = View.VISIBLE
            mBinding.layCancelpost.visibility = View.GONE
        } else {
            mBinding.progress.visibility = View.GONE
            mBinding.layCancelpost.visibility = View.VISIBLE
        }
    }

    /**
     * show true displays the loader and hides the cancel layout; false reverses both.
     */
    fun showProgressDialog(show: Boolean, msg: String? = null) {
        if (show) {
            mBinding.progress.visibility = View.VISIBLE
            mBinding.layCancelpost.visibility = View.GONE
        } else {
            mBinding.progress.visibility = View.GONE
            mBinding.layCancelpost.visibility = View.VISIBLE
        }
    }

    /**
     * Disables the main container and enables only the bottom message panel, making it the sole
     * interactive area. Its subtitle comes from the alert_name string resource.
     */
    fun showErrorMsg(msg: String, title: String, from: String) {
        SystemUtils().setViewAndChildrenEnabled(mBinding.container!!, false)
        SystemUtils().setViewAndChildrenEnabled(mBinding.bottomMsgViewPost!!, true)
        mBinding.bottomMsgViewPost!!.visibility = View.VISIBLE
        mBinding.tvMsgPost.text = msg
        mBinding.tvSubTitlePost.text = getString(R.string.alert_name)
        // A from value containing "nothing" gets an Ok button that only dismisses. Any other value
        // gets Retry, which resends the stored request.
        if (from.contains("nothing")) {
            mBinding.btnCancelPost!!.text = "Ok"
        } else {
            mBinding.btnCancelPost!!.text = "Retry"
        }
        // Each call replaces the previous listener, so only the latest from value decides whether
        // a retry happens.
        mBinding.btnCancelPost!!.setOnClickListener {
            disableMsgView()

            if (!from.contains("nothing")) {
                doCancelRide(questionid, questionreason)
            }
        }
    }

    /**
     * Clears pending-ride, location, authentication and ride-status data in the shared view model.
     * It returns RESULT_OK with AUTH_HAS_PENDING_RIDE, which is false because it is read right
     * after being reset.
     */
    fun successCancel() {
        activityViewModel!!.hasPendingRide = false
        activityViewModel!!.clearLocation()
        activityViewModel!!.clearAuthenticatedResultData()
        activityViewModel!!.clearRideStatusResultData()

        val output = Intent();
        output.putExtra("AUTH_HAS_PENDING_RIDE", activityViewModel!!.hasPendingRide);
        setResult(Activity.RESULT_OK, output);
        finish();


    }

    /**
     * Undoes showErrorMsg: it hides the dim layer and message panel and re-enables the main
     * container.
     */
    fun disableMsgView() {
        mBinding.bacDimLayout.visibility = View.GONE
        SystemUtils().setViewAndChildrenEnabled(mBinding.container!!, true)
        mBinding.bottomMsgViewPost!!.visibility = View.GONE
    }

    /**
     * Opens a full-screen, non-cancelable dialog where only btnSubmit is visible. Back cannot
     * dismiss it, so that button, which retries, is the only way out.
     */
    fun showInternetDialog(from: String, pos: Int) {
        val dialogBuilder =
            AlertDialog.Builder(this).create()
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.custom_internet_layout, null)
        dialogBuilder.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialogBuilder.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val edt_comment = dialogView.findViewById<TextView>(R.id.edt_comment)
        val btnSubmit = dialogView.findViewById<AppCompatButton>(R.id.btnSubmit)
        val buttonCancel = dialogView.findViewById<TextView>(R.id.buttonCancel)
        val buttonOk = dialogView.findViewById<TextView>(R.id.buttonOk)
        buttonCancel.text = getString(R.string.cancel)
        buttonOk.text = getString(R.string.ok)
        btnSubmit.visibility = View.VISIBLE
        buttonCancel.visibility = View.GONE
        buttonOk.visibility = View.GONE
        buttonCancel.setOnClickListener {
            dialogBuilder.dismiss()
        }

        btnSubmit.setOnClickListener {
            dialogBuilder.dismiss()
            perFormRetry(from, pos)
        }

        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(false)
        dialogBuilder.show()

    }

    /**
     * Resends the cancel request with the stored questionid and questionreason.
     */
    private fun perFormRetry(from: String, pos: Int) {

        doCancelRide(questionid, questionreason)

    }
}
