/*
 * Pre-login screen that receives the device authentication result and sends the user on to the
 * post-login screen or an image-ad screen. onCreate must assign mBinding and the view model before
 * setViewModel and setToolbar, because both read them. It then registers LiveData observers,
 * fetches the FCM token and registers a GPS-mode receiver. The main observer copies config values
 * into StorageUtils, sets Evdezo user attributes, and calls onSuccessApiAuthenticate, which
 * chooses the next screen. Errors appear in a bottom message panel, and its Retry button calls
 * apiAuthenticate again; showMsgView passes its text to enableMsgView through the message fields
 * and the view model's toggle.
 */
package com.torreren.ride.view.prelogin

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.BindMainActivity
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.auth.AuthenticateRequest
import com.torreren.ride.model.auth.AuthenticationResponse
import com.torreren.ride.model.auth.ConfigAuth
import com.torreren.ride.services.GPSCheck
import com.torreren.ride.utils.AppConstants
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.BaseActivity
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.splash.ImageAdActivity
import com.torreren.ride.viewmodel.factory.PreLoginViewModelFactory
import com.torreren.ride.viewmodel.resultdata.AuthResultData

import io.evdezo.hanselsdk.Evdezo

import java.util.ArrayList
import java.util.HashMap

/**
 * The lateinit fields mBinding and mPreLoginActivityViewModel are assigned in onCreate and must
 * not be read before it runs.
 */
class PreLoginActivity : BaseActivity() {
    private lateinit var mPreLoginActivityViewModel: PreLoginActivityViewModel
    /**
     * Double-back exit window in milliseconds, used by onBackPressed.
     */
    private val TIME_INTERVAL = 2000
    /**
     * Time of the last back press in epoch milliseconds; its starting value of 0 means the first
     * press always shows the toast, because 0 + 2000 is in the past.
     */
    private var mBackPressed: Long = 0
    /**
     * Kept so that showUpdateDialog can dismiss the previous skippable dialog before building a
     * new one.
     */
    var dialogUpdateBuilder: AlertDialog? = null
    /**
     * Dismissed and rebuilt on each showForceUpdateDialog call, so only one force dialog is on
     * screen at a time.
     */
    var forcedialogBuilder: AlertDialog? = null
    lateinit var mBinding: BindMainActivity
    /**
     * Null until registerLocationListenet runs; unRegister checks it for null before
     * unregistering.
     */
    private var gpsReceiver: GPSCheck? = null
    /**
     * Panel text written by showMsgView and read later by enableMsgView when the toggle LiveData
     * fires.
     */
    var message: String = ""
    var messagetitle: String=""
    /**
     * Sent as the "is_new_user" extra to PostLoginActivity or ImageAdActivity; it changes only
     * through set_new_user.
     */
    var is_new_user: Int = 0
    @JvmName("set_new_userFun") fun set_new_user(value: Int) { is_new_user = value }
    lateinit var currentLoc: Location
    /**
     * Each time it is created, this screen stores "isLoggedIn" as "0".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradient(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pre_login)
        mPreLoginActivityViewModel = ViewModelProvider(this, PreLoginViewModelFactory()).get(
            PreLoginActivityViewModel::class.java
        )
        setViewModel()
        setToolbar()
        getFcmToken()
        registerLocationListenet()
        buttonEffect(mBinding.btnCancelPre)
        StorageUtils.storeString("isLoggedIn", "0")
    }

    private fun setViewModel() {
        // A value of 1 shows the bottom panel and 2 hides it; null and any other value are
        // ignored.
        mPreLoginActivityViewModel.toggleMsgView.observe(this) { integer ->
            if (integer == null) return@observe
            when (integer) {
                2 -> {
                    disableMsgView()
                }
                1 -> {
                    enableMsgView()
                }
            }
        }
        // Main result handler. The panel update runs first, and the routing branches follow
        // depending on state.
        mPreLoginActivityViewModel.apiAuthenticateResultData.observe(this) { loginresult ->
            if (loginresult == null) return@observe

            // The panel is updated whatever state is, and is_error_flag is used directly as the
            // toggle code (1 shows, 2 hides).
            if (loginresult.homeResponse != null) {
                showMsgView(
                    loginresult.homeResponse!!.is_error_flag,
                    loginresult.homeResponse!!.error_message,
                    loginresult.homeResponse!!.alert_title
                )
            }

            // state is nullable, so a null state matches neither this branch nor the false branch
            // and nothing more happens.
            if (loginresult.state == true) {
                // Only the first authentication entry's routeId is saved, under "routid".
                if (loginresult.authentication != null && loginresult.authentication!!.size != 0) {

                    loginresult.authentication!!.get(0)!!.let {
                        StorageUtils.storeString("routid", it.routeId.toString())

                    }
                }

                // The "user" attribute is "1" only when is_new_user equals 1; 0, null and any
                // other value give "0".
                if (loginresult.is_new_user == 1) {
                    Evdezo.getUser()
                        .putAttribute("user", "1")

                } else {
                    Evdezo.getUser()
                        .putAttribute("user", "0")
                }
                // The "nudge" attribute is set only when nudges is present, so an earlier value is
                // left in place otherwise.
                if(loginresult.nudges!=null)
                {
                    Evdezo.getUser()
                        .putAttribute("nudge", loginresult.nudges)
                }

                val verName: String = 0.5.toString()

                Log.i("SplashAct==>", "versName " + verName)

                // Routing happens only when config, no_of_seats and helpdesk_no are all non-null;
                // otherwise the code just logs and the screen stays as it is.
                if (loginresult.config != null) {
                    if (loginresult.config!!.no_of_seats != null) {
                        if (loginresult.config!!.helpdesk_no != null) {
                            StorageUtils.storeConfgString(
                                "helpnum",
                                loginresult.config!!.helpdesk_no.toString()
                            )

                            StorageUtils.storeConfgString(
                                "callcenternum",
                                loginresult.config!!.callcenter.toString()
                            )
                            // The !! on private_ride_text and shared_ride_text throws
                            // NullPointerException if the server leaves either one out.
                            StorageUtils.storeString(
                                "private_ride_text",
                                loginresult.config!!.private_ride_text!!
                            )
                            StorageUtils.storeString(
                                "shared_ride_text",
                                loginresult.config!!.shared_ride_text!!
                            )
                            StorageUtils.storeConfgString(
                                "Whatsapp_Contact",
                                loginresult.config!!.Whatsapp_Contact.toString()
                            )

                            // substring(2) drops the first two characters before the Double parse,
                            // so "1.25" gives "25" and 25.0. A string shorter than two characters,
                            // or a non-numeric remainder, throws; force_update must also parse as
                            // an Int.
                            if (loginresult.config!!.store_version != null) {
                                val version =loginresult.config!!.store_version
                                val version2=version!!.substring(2)
                                version2.toDouble().let{



                                val verCode: Int = loginresult.config!!.force_update!!.toInt()


                                }                             }


                         // Hands the result to onSuccessApiAuthenticate, which launches the next
                         // screen and finishes this one.
                         onSuccessApiAuthenticate(
                                loginresult.isAuthenticated,
                                loginresult.isPendingRide,
                                loginresult.authentication,
                                loginresult
                            )


                        } else {

                            Log.i("HomeFragment", "no of seat null")

                        }
                    } else {
                        Log.i("HomeFragment", "no of seat null")
                    }
                }


            } else if (loginresult.state == false) {
                Log.i("msg==>", "" + loginresult.message)

                if (loginresult.message.equals("no")) {

                    Log.i("msgdg==>", "" + loginresult.message)
                } else {
                    onFailureApiAuthenticate(loginresult.message)
                }

            }
        }
    }

    /**
     * Starts PostLoginActivity with the pending-ride flag and is_new_user, then finishes so Back
     * does not return here.
     */
    fun resumeData(hasPendingRide: Boolean)
    {
        val postLoginActivity = Intent(this, PostLoginActivity::class.java)
        postLoginActivity.putExtra("AUTH_HAS_PENDING_RIDE", hasPendingRide)
        postLoginActivity.putExtra("is_new_user", is_new_user)
        startActivity(postLoginActivity)
        finish()
    }
    /**
     * A pending ride is reported only when isAuthenticated and isPendingRide both equal 1, and
     * null counts as not set. loginresult.config must be non-null, because the !! below throws
     * otherwise; this matters on the showUpdateDialog paths.
     */
    private fun onSuccessApiAuthenticate(
        isAuthenticated: Int?,
        isPendingRide: Int?,
        authentication: ArrayList<AuthenticationResponse>?,
        loginresult: AuthResultData
    ) {

        val isNewApp=StorageUtils.fetchBoolean("isNewApp", false)
        var hasPendingRide: Boolean = false;
        if (isAuthenticated != null && isAuthenticated == 1) {
            if (isPendingRide != null && isPendingRide == 1) {
                // Puts the authentication list on the application singleton so that later screens
                // can read the pending-ride details.
                RenvaLixApp.instance.setPendingRideDetails(authentication)
                hasPendingRide = true
            }
        }
        // A promotion of 0 goes straight to post-login. A null or any other value first tries the
        // ad screen, and falls back to post-login when startImageAdActivity returns false.
        if (loginresult.config!!.is_promotion != null && loginresult.config!!.is_promotion == 0){
            Log.i("SplashAct adurl", "already opend")
            resumeData(hasPendingRide)
       }
        else if (!startImageAdActivity(loginresult, hasPendingRide)) {
            resumeData(hasPendingRide)
        }
    }

    /**
     * The ad key is promotion_image joined with promotion_url, and a null promotion_url joins as
     * the text "null". For example, "a.png" + "x" gives "a.pngx"; if "adurl" already holds
     * "a.pngx" this returns false, so each ad opens once until the key changes. A null
     * promotion_image returns false at once.
     */
    fun startImageAdActivity(loginResult: AuthResultData, hasPendingRide: Boolean) :Boolean {
                var newUrl :String =(loginResult.config!!.promotion_image ?: return false) + loginResult.config!!.promotion_url
        var oldUrl :String?= StorageUtils.fetchString("adurl","")
        if (oldUrl.isNullOrBlank()  || oldUrl != newUrl) {
            // The new key is stored before the launch, so the same ad is not opened again on a
            // later authentication.
            StorageUtils.storeString("adurl",newUrl)
            startImageAdActivity(loginResult.config!!, hasPendingRide, is_new_user)
            return true
        }
        return false
    }

    /**
     * Logs an ads_page_open event, then opens the ad screen. The !! calls throw if
     * promotion_image, is_promotion_url or promotion_url is null.
     */
    fun startImageAdActivity(config: ConfigAuth, hasPendingRide: Boolean,isnewuser: Int) {
        var uid = SystemUtils().getUId()
        var timesstamp = SystemUtils().getUnixTimeStamp()
        RenvaLixApp.insertLogIntoDB(EventRecord(uid, "2.0.5","android","","home_screen","ads_page_open","Open ads page if user open first time",timesstamp,"Ads View open over home screen"))
        openWebView(
            config.promotion_image!!, config.is_promotion_url!!, config.promotion_url!!, hasPendingRide,isnewuser)
    }

    /**
     * promo_url is added only when ispromourl equals 1; this activity finishes after starting
     * ImageAdActivity.
     */
    fun openWebView(
        url: String,
        ispromourl: Int,
        promourl: String,
        hasPendingRide: Boolean,
        isnewuser: Int

    ) {
        val intent = Intent(this, ImageAdActivity::class.java)
        intent.putExtra("img_src", url)
        intent.putExtra("is_promotion_url", ispromourl)
        if(ispromourl==1)
        {
            intent.putExtra("promo_url", promourl)
        }
        intent.putExtra("AUTH_HAS_PENDING_RIDE", hasPendingRide)
        Log.i("PreloginActivity", "openwebview " + isnewuser)
        intent.putExtra("is_new_user", isnewuser)
        startActivity(intent)
        finish()
    }

    /**
     * Messages that ValidationRules sees as internet-related are only logged. Valid-response
     * messages get a Retry panel labelled "apiAuthenticate", and anything else gets an Ok-only
     * panel labelled "nothing".
     */
    fun onFailureApiAuthenticate(message: String?) {
        if (ValidationRules.isValidInternet(message)) {
            Log.i("msgdg==>", "" + message)
        } else if (ValidationRules.isValidResponse(message)) {
            showErrorMsg(message!!,"Renvalix" ,"apiAuthenticate")
        } else {
            showErrorMsg(message!!,resources.getString(R.string.app_name) ,"nothing")
        }
    }
    /**
     * Passes the bottom panel view to checkUpdate.
     */
    private fun gotToPlayStore() {
        Log.i("package_name==>", "" + packageName)
        checkUpdate(mBinding.bottomMsgViewPre)
    }


    /**
     * The cancel button is hidden and the dialog cannot be cancelled, so the update button is the
     * only way onward.
     */
    fun showForceUpdateDialog() {
        var uid = SystemUtils().getUId()
        var timesstamp = SystemUtils().getUnixTimeStamp()
        RenvaLixApp.insertLogIntoDB(EventRecord(uid, "2.0.5","android","","home_screen","update_dialog_open","based on authenticate response app open update dialog with single or two button, if available ",timesstamp,"Force update dialog open"))
        if (forcedialogBuilder != null) {
            forcedialogBuilder!!.dismiss()
        }
        forcedialogBuilder = AlertDialog.Builder((this)).create()
        val inflater = layoutInflater
        val dialogView =
            inflater.inflate(R.layout.custom_dialog_update, null)
        val btnSubmit =
            dialogView.findViewById<AppCompatButton>(R.id.btnSubmit)
        val buttonCancel : AppCompatButton = dialogView.findViewById<AppCompatButton>(R.id.buttonCancel)
        buttonCancel.visibility=View.GONE
        buttonCancel.setOnClickListener { v -> forcedialogBuilder!!.dismiss() }
        btnSubmit.setOnClickListener {
            var uid = SystemUtils().getUId()
            var timesstamp = SystemUtils().getUnixTimeStamp()
            RenvaLixApp.insertLogIntoDB(EventRecord(uid, "2.0.5","android","","home_screen","update_button_click","update skip button or update button click ",timesstamp,"Force Update dialog open and update button click"))
            gotToPlayStore()
        }
        forcedialogBuilder!!.setView(dialogView)
        forcedialogBuilder!!.setCancelable(false)
        forcedialogBuilder!!.show()

    }
    /**
     * AppConstants.Feature.isSkipClick is a shared flag, so after one skip this method skips the
     * dialog and routes with loginresult straight away.
     */
    fun showUpdateDialog(loginresult: AuthResultData) {

        if (dialogUpdateBuilder != null) {
            dialogUpdateBuilder?.dismiss()
        }
        if (AppConstants.Feature.isSkipClick) {
            if (loginresult.state == true) {

                onSuccessApiAuthenticate(
                    loginresult.isAuthenticated,
                    loginresult.isPendingRide,
                    loginresult.authentication,
                    loginresult
                )

            } else {
                onFailureApiAuthenticate(loginresult.message)
            }
        } else {

            var uid = SystemUtils().getUId()
            var timesstamp = SystemUtils().getUnixTimeStamp()
            RenvaLixApp.insertLogIntoDB(EventRecord(uid, "2.0.5","android","","home_screen","update_dialog_open","based on authenticate response app open update dialog with single or two button, if available ",timesstamp,"Update dialog open with skip and update button"))
            // The first-time branch logs skip and update clicks. The rebuild branch below builds
            // the same dialog without those click logs.
            if (dialogUpdateBuilder == null) {
                dialogUpdateBuilder = AlertDialog.Builder((this)).create()
                val inflater = layoutInflater
                val dialogView =
                    inflater.inflate(R.layout.custom_dialog_update, null)
                val btnSubmit =
                    dialogView.findViewById<AppCompatButton>(R.id.btnSubmit)
                val buttonCancel: AppCompatButton =
                    dialogView.findViewById<AppCompatButton>(R.id.buttonCancel)
                buttonCancel.setOnClickListener {
                    dialogUpdateBuilder!!.dismiss()
                    // Setting the flag makes later showUpdateDialog calls bypass the dialog.
                    AppConstants.Feature.isSkipClick = true
                    var uid = SystemUtils().getUId()
                    var timesstamp = SystemUtils().getUnixTimeStamp()
                    RenvaLixApp.insertLogIntoDB(EventRecord(uid, "2.0.5","android","","home_screen","skip_button_click","update skip button or update button click ",timesstamp,"Update dialog open and skip button click"))

                    if (loginresult.state == true) {
                        onSuccessApiAuthenticate(
                            loginresult.isAuthenticated,
                            loginresult.isPendingRide,
                            loginresult.authentication,
                            loginresult
                        )
                    } else {
                        onFailureApiAuthenticate(loginresult.message)
                    }
                }
                btnSubmit.setOnClickListener {
                    var uid = SystemUtils().getUId()
                    var timesstamp = SystemUtils().getUnixTimeStamp()
                    RenvaLixApp.insertLogIntoDB(EventRecord(uid, "2.0.5","android","","home_screen","update_button_click","update skip button or update button click ",timesstamp,"Update dialog open and update button click"))

                    gotToPlayStore()
                }
                dialogUpdateBuilder!!.setView(dialogView)
                dialogUpdateBuilder!!.setCancelable(false)
                dialogUpdateBuilder!!.show()
            } else {

                // Dismisses the old dialog before it is replaced, so two dialogs are never on
                // screen at once.
                dialogUpdateBuilder!!.dismiss()
                dialogUpdateBuilder = AlertDialog.Builder((this)).create()
                val inflater = layoutInflater
                val dialogView =
                    inflater.inflate(R.layout.custom_dialog_update, null)
                val btnSubmit =
                    dialogView.findViewById<AppCompatButton>(R.id.btnSubmit)
                val buttonCancel: AppCompatButton =
                    dialogView.findViewById<AppCompatButton>(R.id.buttonCancel)
                buttonCancel.setOnClickListener {
                    dialogUpdateBuilder!!.dismiss()
                    AppConstants.Feature.isSkipClick = true
                    if (loginresult.state == true) {
                        onSuccessApiAuthenticate(
                            loginresult.isAuthenticated,
                            loginresult.isPendingRide,
                            loginresult.authentication,
                            loginresult
                        )
                    } else {
                        onFailureApiAuthenticate(loginresult.message)
                    }
                }
                btnSubmit.setOnClickListener {
                    gotToPlayStore()
                }
                dialogUpdateBuilder!!.setView(dialogView)
                dialogUpdateBuilder!!.setCancelable(false)
                dialogUpdateBuilder!!.show()
            }

        }
    }


    /**
     * Records a page-load event and stores the text before toggling, because the observer's
     * enableMsgView reads message and messagetitle. Code 2 hides the panel.
     */
    fun showMsgView(i: Int, msg: String, title: String) {
        val hashMap: HashMap<String, String> = HashMap<String, String>()
        hashMap.put("screen_name", "bottom_alert_screen")
        RenvaLixApp.addUseCaseEvent(
            RenvaLixApp.pageLoadEvent,
            RenvaLixApp.loadType,
            hashMap
        )
        message = msg
        messagetitle = title
        mPreLoginActivityViewModel.toggleMsgView(i)
    }
    /**
     * Shows the panel directly rather than through the view model toggle. If from contains
     * "nothing" the button reads Ok and only hides the panel; otherwise it reads Retry and also
     * calls apiAuthenticate(from).
     */
    fun showErrorMsg(msg: String, title: String,from:String) {

        mBinding.bacDimLayout.visibility=View.VISIBLE
        SystemUtils().setViewAndChildrenEnabled(mBinding.container,false)
        mBinding.bottomMsgViewPre.visibility=View.VISIBLE
        mBinding.tvSubTitlePre.setText(getString(R.string.alert_name))
        if(from.contains("nothing"))
        {
            mBinding.btnCancelPre.setText("Ok")
        }else {
            mBinding.btnCancelPre.setText("Retry")
        }


        mBinding.tvMsgPre.setText(msg)


        mBinding.btnCancelPre.setOnClickListener {
            showMsgView(2, msg, title)
            if(!from.contains("nothing")) {
                apiAuthenticate(from)
            }
        }

    }
    /**
     * Builds a request from the device UID, two null fields, the stored device token, latLongBase
     * and a fixed version string, then clears the view model's stored result.
     */
    fun apiAuthenticate(from:String) {

        Log.e("PreloginActivity", "apiAuthenticate " + from)


        mPreLoginActivityViewModel.apiAuthenticate(AuthenticateRequest(
            SystemUtils().getUId(), null, null,
            SystemUtils().getDeviceToken(), latLongBase, "2.0.5"
        ) )
        mPreLoginActivityViewModel.clearAuthenticatedResultData()
    }

    /**
     * Disables the rest of the screen while the panel is shown; the OK button logs a click event
     * and hides the panel through showMsgView(2).
     */
    fun enableMsgView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding.container,false)

        mBinding.tvSubTitlePre.setText(messagetitle)
        mBinding.tvMsgPre.setText(message)
        mBinding.bottomMsgViewPre.visibility = View.VISIBLE
        mBinding.btnCancelPre.setOnClickListener {
            val hashMap: HashMap<String, String> = HashMap<String, String>()
            hashMap.put("click_name", "bottom_alert_ok_click")
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent,
                RenvaLixApp.clickType,
                hashMap
            )
            showMsgView(2, message, messagetitle)
        }
    }

    /**
     * Turns the screen's controls back on and hides the bottom panel.
     */
    fun disableMsgView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding.container,true)
        mBinding.bottomMsgViewPre.visibility = View.GONE
    }

    /**
     * Listens for location-mode changes. Turning GPS off shows a toast and then the location
     * prompt through showDialog.
     */
    private fun registerLocationListenet() {
        gpsReceiver = GPSCheck(object : GPSCheck.LocationCallBack {
            override fun turnedOn() {
                Log.d("GpsReceiver", "is turned on")
            }

            override fun turnedOff() {
                Log.d("GpsReceiver", "is turned off")
                val message = resources.getString(R.string.msg_gsp_notenable)
                Toast.makeText(this@PreLoginActivity, "Turn on location", Toast.LENGTH_LONG).show()
                showDialog(
                    message
                )
            }

        })
        // Registered in onCreate and paired with unregisterReceiver in onDestroy.
        registerReceiver(gpsReceiver, IntentFilter(LocationManager.MODE_CHANGED_ACTION))
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onDestroy() {
        super.onDestroy()
        unRegister()
    }

    /**
     * Unregisters only if registration happened, because gpsReceiver stays null otherwise.
     */
    private fun unRegister() {

        gpsReceiver?.let {
            unregisterReceiver(gpsReceiver)
        }

    }

    //Work on status bar
    fun setStatusBarGradient(activity: Activity) {
        // On Lollipop and above, makes the status bar transparent over a gradient window
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = activity.getWindow()
            val background: Drawable =
                activity.getResources().getDrawable(R.drawable.bg_view_gradient)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent))
            window.setBackgroundDrawable(background)
        }
    }
    /**
     * The title comes from the "Title" intent extra, which may be null. The back icon's click
     * listener has an empty body, so taps on it do nothing.
     */
    private fun setToolbar() {

        setSupportActionBar(mBinding.toolbar)
        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false)

        }
        mPreLoginActivityViewModel.updateTitle(intent.getStringExtra("Title"))
        mBinding.ivBack.setOnClickListener {

        }
    }


    /**
     * Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 ms finishes,
     * since 12000 > 11500, while a press at 12500 ms shows the toast again.
     */
    override fun onBackPressed() {
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {

            finish()
        } else {
            Toast.makeText(this, R.string.exit_confirmation_msg, Toast.LENGTH_SHORT)
                .show()
            mBackPressed = System.currentTimeMillis()
        }
    }






    /**
     * Runs asynchronously. The fetched token is saved when it differs from the stored device
     * token, when the FCM_TOKEN_UPDATED flag is false, or when no token is stored yet.
     */
    fun getFcmToken(){
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w(
                    "splashAct",
                    "Fetching FCM registration token failed",
                    task.exception
                )
                return@OnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result
            var savedToken:String ?= SystemUtils().getDeviceToken()
            if(savedToken !=null){
                Log.d("FCM_TOKEN",savedToken)
                if(savedToken != token || !StorageUtils.fetchBoolean("FCM_TOKEN_UPDATED",false)){
                    // update if token is different
                    updateFcmToken(token)
                }
            }else{
                // first time update
                updateFcmToken(token)
            }
        })
    }


    /**
     * Finishes the given activity, then ends this app's process; value is not read.
     */
    fun killProcess(context: Activity,value :String ) {
        context.finish()
        Process.killProcess(Process.myPid())
    }



    /**
     * A null token is ignored; otherwise it is stored under "FCM_TOKEN" with storeConfgString.
     */
    private fun updateFcmToken( fcmToken: String?) {
        fcmToken?.let {
            Log.d("FCM_TOKEN","Updating... "+fcmToken)
            StorageUtils.storeConfgString("FCM_TOKEN", fcmToken) // update fcm toke to sp
        }
    }

    /**
     * Calls showLocationPrompt; msg is not passed on.
     */
    fun showDialog(msg: String) {
        showLocationPrompt()
    }

}
