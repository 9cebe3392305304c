/*
 * Scans QR codes with a ZXing scanner view, pulls a driver id and name out of matching codes, and
 * asks the activity view model to assign that driver to the current ride. onCreateView binds the
 * layout, requests camera permission and observes the assign-driver result. onResume and a granted
 * permission start the camera with this fragment as result handler, and onPause stops it.
 * handleResult stores the scan in intentData and driverid, which the share button and perFormRetry
 * pass to chooseDriverFun. A true state sets the activity's userid and navigates on; a false one
 * shows an internet dialog or a bottom message.
 */
package com.torreren.ride.view.postlogin.ride.chooseride

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.google.zxing.Result
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.ScannFragment
import com.torreren.ride.model.ride.AssignDriverRequest
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ToastUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import java.io.IOException
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.apache.commons.lang3.StringUtils

/**
 * Registered as the scanner's ResultHandler, so decoded codes arrive in handleResult; bound as the
 * layout's handler so bound views call onClick.
 */
class ScannQRFragment : BaseFragment(), OnClickListener, ZXingScannerView.ResultHandler {
    /**
     * Toggled by handleFlashLight; isFlashOn records the value last written to scannerView.flash.
     */
    var isFlashEnable = false
    private var isFlashOn = false
    private lateinit var scannerView: ZXingScannerView
    private lateinit var mBinding: ScannFragment
    /**
     * Stays empty until a matching scan, and the share button does nothing while it is empty.
     */
    var intentData = ""
    var driverid = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_scannqr, container, false)
        mBinding.handler = this
        // Runs before setViewModel, which dereferences activityViewModel with !!.
        createActivityModel()
        scannerView = mBinding.scannerView
        // Only requests permission; the camera starts in onResume or after a grant.
        startScanning()
        // Raises these views in z-order within their parent so the scanner preview is not drawn
        // over them.
        mBinding.toolbar.bringToFront()
        mBinding.imgFlash.bringToFront()
        mBinding.imgRect.bringToFront()
        setViewModel()
        buttonEffect(mBinding.btnAction)
        buttonEffect(mBinding.btnShare)
        buttonEffect(mBinding.ivHelp)
        buttonEffect(mBinding.ivHome)
        return mBinding.root
    }

    private fun checkPermissionCamera() {
        // Requires the hosting activity to be PostLoginActivity; request code 123 is the one
        // onRequestPermissionsResult checks.
        val mContext = context as PostLoginActivity
        if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(
                mContext,
                arrayOf(android.Manifest.permission.CAMERA), 123
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {



        super.onViewCreated(view, savedInstanceState)
        val values = HashMap<String, String>()
        values["screen_name"] = "scan_screen"
        // Logs a page-load analytics event tagged with this screen name.
        RenvaLixApp.addUseCaseEvent(RenvaLixApp.pageLoadEvent, RenvaLixApp.loadType, values)
    }

    private fun setViewModel() {
        // Runs before observe because LiveData hands its current value to a new observer at once.
        activityViewModel!!.clearAssignDriverResultData()
        activityViewModel!!.apiAssignDriverResultData.observe(
            viewLifecycleOwner,
            { assignDriverResponse1 ->
                assignDriverResponse1 ?: return@observe
                // Null values are ignored; each non-null result hides the progress dialog shown by
                // chooseDriverFun.
                showProgressDialog(false)

                if (assignDriverResponse1.assignDriverResponse != null) {
                    // An error flag of 1 copies the alert fields into the view model, whatever the
                    // state branch below does.
                    if (assignDriverResponse1.assignDriverResponse!!.is_error_flag == 1) {
                        activityViewModel?.set_alert(assignDriverResponse1.assignDriverResponse!!.is_error_flag)
                        activityViewModel?.alert_title =
                            assignDriverResponse1.assignDriverResponse!!.alert_title
                        activityViewModel?.alert_body =
                            assignDriverResponse1.assignDriverResponse!!.error_message
                        activityViewModel?.alert_image =
                            assignDriverResponse1.assignDriverResponse!!.alert_image
                    }
                }
                when {
                    // A null state matches neither branch, so only the progress dialog is hidden.
                    assignDriverResponse1.state == true -> {
                        val postLoginActivity = activity as PostLoginActivity
                        // Assumes a true state always carries a response with data, as both are
                        // dereferenced with !!.
                        val responseData = assignDriverResponse1.assignDriverResponse!!.data!!
                        if (responseData.riderId != null) {
                            postLoginActivity.userid = responseData.riderId!!
                        }
                        openRideOnBoardFragment()
                    }
                    assignDriverResponse1.state == false -> {
                        // A message judged an internet failure opens a retry dialog tagged
                        // "apibookride", whose retry reaches perFormRetry.
                        if (ValidationRules.isValidInternet(assignDriverResponse1.message)) {
                            showInternetDialog("apibookride", 0)
                        } else {
                            showBottomMsg("Unfortunately this driver is unable to take your ride due to "+assignDriverResponse1.message)
                        }
                    }
                }
            })
    }

    fun openRideOnBoardFragment() {
        NavigationUtils.replaceFragment(mBinding.btnAction, R.id.bookingFragment, R.id.arrivingFragment)
    }

    /**
     * Re-sends the assign request for the last scanned driverid whatever apiList held, then
     * empties both apiList and its copy.
     */
    override fun perFormRetry(from: String, pos: Int) {
        super.perFormRetry(from, pos)
        val apiArrayList = ArrayList(apiList)
        if (apiArrayList.isNotEmpty()) {
            chooseDriverFun(driverid)
        } else {
            chooseDriverFun(driverid)
        }
        apiArrayList.clear()
        apiList.clear()
    }

    private fun startScanning() {
        checkPermissionCamera()
    }

    /**
     * Flips the flag, swaps the icon and applies it; from false this shows the on icon and sets
     * scannerView.flash to true.
     */
    private fun handleFlashLight() {
        if (!isFlashEnable) {
            isFlashEnable = true
            mBinding.imgFlash.setImageResource(R.drawable.ic_flashlight_on)
        } else {
            isFlashEnable = false
            mBinding.imgFlash.setImageResource(R.drawable.ic_flashlight_off)
        }
        setFlash(isFlashEnable)
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by identity; views without a branch are ignored.
        when (v) {
            mBinding.btnShare -> {
                Log.i("ScannqrFrag", "btnshareclick")
                // Sends the request only once a matching scan has set intentData.
                if (intentData.isNotEmpty()) {
                    println("deeplinkingcallback   :- $driverid")
                    chooseDriverFun(driverid)
                }
            }
            mBinding.imgFlash -> {
                val eventData = HashMap<String, String>()
                eventData["click_name"] = "flash_light_click"
                RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, eventData)
                handleFlashLight()
            }
            mBinding.ivHome -> {
                val eventData = HashMap<String, String>()
                eventData["click_name"] = "qr_code_back_click"
                RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, eventData)
                findNavController().navigateUp()
            }
            mBinding.ivHelp -> {
                (activity as PostLoginActivity).openHelpFragment()
            }
        }
    }

    /**
     * Sends the request with mode "qr_code" and tag "ScanQr"; the observer in setViewModel handles
     * the reply and hides the dialog.
     */
    private fun chooseDriverFun(driverid: String) {
        showProgressDialog(true, "Looking For Driver..")
        val uId = SystemUtils().uId
        val assignDriverRequest = AssignDriverRequest()
        assignDriverRequest.appID = uId
        assignDriverRequest.driverId = driverid
        assignDriverRequest.rideId = activityViewModel!!.rideId.toString()
        assignDriverRequest.bookingMode="qr_code"
        activityViewModel!!.apiAssignDriver(assignDriverRequest, "ScanQr")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 123) {
            // An empty grantResults, as on a cancelled request, counts as denied; a grant starts
            // the camera at once.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtils().show("Camera permission granted")
                scaanerviewResumeCode()
            } else {
                ToastUtils().show("Camera permission denied")
            }
        }
    }

    /**
     * Declares IOException for Java callers; both branches shown only set the scanner flag and
     * isFlashOn.
     */
    @Throws(IOException::class)
    fun setFlash(isEnable: Boolean) {
        if (isEnable) turnOnFlash() else turnOffFlash()
    }

    fun showBottomMsg(msg:String){
        // Hides the booking card in favour of the message; OK navigates back up.
        mBinding.cardBottomBooking.visibility=View.GONE
        mBinding.bottomMsg.visibility=View.VISIBLE
        mBinding.tvMsg.text=msg
        mBinding.btnOkmsg.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun shakeItBaby(context: Context) {
        // Vibrates for 150 ms, using VibrationEffect on API 26 and later and the older
        // vibrate(long) before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            v.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            v.vibrate(150)
        }
    }

    override fun onResume() {
        // Registers the handler and starts the camera on each resume.
        scaanerviewResumeCode()
        super.onResume()
    }

    override fun onPause() {
        // Posted, so the camera stops on a later main-thread pass after onPause; with no view
        // nothing is posted.
        view?.post { scaanerviewPauseCode() }
        super.onPause()
    }

    private fun turnOnFlash() {
        scannerView.flash = true
        isFlashOn = true
    }

    private fun turnOffFlash() {
        scannerView.flash = false
        isFlashOn = false
    }

    override fun handleResult(rawResult: Result?) {
        val mContext = context as PostLoginActivity
        // Non-matching text resumes the preview so scanning goes on; a matching code does not, so
        // scanning stays paused while the card is shown.
        if (rawResult != null) {
            intentData = rawResult.text
            Log.i("ScanQrFarg", "intent data " + intentData)
            // Accepts text containing either marker substring anywhere.
            if (intentData.contains("adminapp-dot-") || intentData.contains("renvalix")) {
                // Shown name is the last query value, driver id the first one
                val driverName = StringUtils.substringAfterLast(intentData, "=")
                // For "...?id=D42&name=Ann" this gives "D42&name=Ann", then "D42" below, while the
                // line above gives "Ann"; text without "=" gives an empty id.
                val driver = StringUtils.substringAfter(intentData, "=")
                val driverIds = StringUtils.substringBefore(driver, "&")
                driverid = driverIds
                println("deeplinkingcallback   :- $intentData")
                mBinding.txtBarcodeValue.text = "Driver : $driverName"
                mBinding.cardBottomBooking.visibility = View.VISIBLE
                // Uses the application context, so it does not depend on the fragment still being
                // attached.
                shakeItBaby(RenvaLixApp.instance)
            } else {
                Log.i("QrcodeScreen","other app qr")
                scannerView.resumeCameraPreview(this@ScannQRFragment)
            }
        }
    }
    /**
     * Shared by onResume and the permission-grant path.
     */
    fun scaanerviewResumeCode(){
        scannerView.setResultHandler(this)
        scannerView.startCamera()
    }
    fun scaanerviewPauseCode(){
        scannerView.stopCamera()
    }
}
