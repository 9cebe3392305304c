/*
 * Guides the user onto the renvalix Wi-Fi network, using the SSID and passphrase returned by
 * getWifissid() and getWifipass(). On API 29 and later it opens the system Wi-Fi panel and posts a
 * network suggestion. Below API 29 it turns Wi-Fi on itself and adds a WifiConfiguration.
 * Connectivity broadcasts, network callbacks above API 31, onResume and Wi-Fi state broadcasts all
 * lead to wifiafterOpen, which sets wifiConnected in the view model; that observer stores the
 * retryapi extra and finishes. firstTry is shared state that blocks connecting until the connect
 * button runs, isDialogCreated marks that the Wi-Fi panel was opened, and ssidv13 caches the SSID
 * from the callbacks.
 */
package com.torreren.ride.view.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.torreren.ride.R
import com.torreren.ride.databinding.WIFIConnectionFragmentBinding
import com.torreren.ride.services.ConnectivityReceiver
import com.torreren.ride.services.WifiStateReceiver
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.ToastUtils
import com.torreren.ride.view.BaseActivity
import com.torreren.ride.view.splash.BaseActivityViewModel
import com.torreren.ride.viewmodel.factory.PreLoginViewModelFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WifiConnectionActivity : BaseActivity(),
    View.OnClickListener, WifiStateReceiver.OnWifiStateChangeListener,
    ConnectivityReceiver.ConnectivityReceiverListener {
    private val TAGW = "WifiConnectionActivity"

    private lateinit var wifiStateReceiver: WifiStateReceiver

    private lateinit var filter: IntentFilter
    private lateinit var mBinding: WIFIConnectionFragmentBinding

    var connectReceiver: ConnectivityReceiver = ConnectivityReceiver()
    private lateinit var connectivityManager: ConnectivityManager
    private val WIFICODE = 545
    private lateinit var wifiManager: WifiManager
    var screenfirst = false
    private var firstTry = true
    private var isDialogCreated = false
    private var isRouterLocation = false
    var dialog: CustomBottomSheetDialog? = null
    // SSID reported by the network callbacks on API levels above 31
    var ssidv13 = ""
    private var requestNetworkCallback: ConnectivityManager.NetworkCallback? = null
    private var wifiNetworkCallback: ConnectivityManager.NetworkCallback? = null
    private var suggestionReceiverRegistered = false

    val intentFilter =
        IntentFilter(WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION)
    val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action
                != WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION
            ) {
                return
            }
            Log.i("WifiConnection", "suggestionList success")
        }
    }


    /**
     * setviewModel must run before the possible performClick below, because it creates
     * wifiManager, which the connect path reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.fragment_wifi_connection) as WIFIConnectionFragmentBinding
        mBinding.handler = this

        // onWifiStateChanged sets this flag on API 33 just before the activity restarts itself, so
        // the new instance can continue the connect flow.
        var wifienable = StorageUtils.fetchBoolean("wifienable",false)
        Log.i("WifiConnectActivity","wifi enable "+wifienable)


        setviewModel()
        initilaiseWifiCode()
        intialiseFusedClientandGetLocation()
        // performClick replays the connect button press. The flag is cleared afterwards so only
        // the restart triggered by onWifiStateChanged connects automatically, not a later normal
        // launch.
        if(wifienable){
            mBinding.btnconnecttowifi.performClick()
            StorageUtils.storeBoolean("wifienable",false)



        }

    }

    /**
     * When the user comes back from the Wi-Fi panel or settings, the device may already be on the
     * vehicle network, so the check runs on every resume.
     */
    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        Log.i("WifiConnectionActivity", " connected ssid " + getConnectedSSID())
        wifiafterOpen()

    }

    /**
     * Above API 31, getConnectedSSID stays empty until a network callback has reported an SSID, so
     * the non-empty check keeps this from marking the activity connected before that happens.
     */
    fun wifiafterOpen() {
        // Only the vehicle network counts as connected. Setting wifiConnected to true makes its
        // observer finish this activity.
        if (getConnectedSSID().isNotEmpty() && getConnectedSSID() == getWifissid()) {
            mBinding.pbbaar.setProgress(100)
            mBinding.txtwifi.setText("connected to " + getWifissid())
            mBinding.txtConnectedwifi.setText("connected to " + getWifissid())
            getMViewModelBase().setWifiConnected(true)


        }
    }

    /**
     * Creates BaseActivityViewModel through PreLoginViewModelFactory, sets up the Wi-Fi and
     * connectivity managers, then attaches three observers. Each observer ignores null, so a
     * LiveData that has never been set causes no UI change.
     */
    private fun setviewModel() {
        setMViewModelBase(
            ViewModelProvider(
                this,
                PreLoginViewModelFactory()
            )[BaseActivityViewModel::class.java]
        )
        setWifiManager()
        // Both branches hide constavailnetwork. Only the enabled branch also shows the target SSID
        // and the "Connecting to" text.
        getMViewModelBase().getWifiEnabled().observe(this
        ) {
            if (it == null) {
                return@observe
            }
            if (!it) {
                mBinding.constavailnetwork.visibility = View.GONE

            } else {

                mBinding.constavailnetwork.visibility = View.GONE

                mBinding.txtMetroridewifi.setText(getWifissid())
                mBinding.txtConnectedwifi.setText("Connecting to " + getWifissid())


            }


        }
        // This is the only place wifiConnected leads to closing the screen, so every connection
        // check ends here.
        getMViewModelBase().getWifiConnected().observe(this
        ) {
            if (it == null) {
                return@observe
            }
            if (it) {

                dismissWifiACtivity()

            }


        }
        getMViewModelBase().getLatlng().observe(this) {
            if (it == null) {
                return@observe
            }
            Log.i(TAGW, "dataChange " + it)
            // isRouterLocation is set inside checkRouterLocation, so only the first non-null
            // location runs the check. Later updates are only logged.
            if (!isRouterLocation)
                checkRouterLocation()

        }
    }

    fun checkRouterLocation() {
        isRouterLocation = true
        // The flag is set before the coroutine starts, so a second location update arriving in the
        // meantime cannot launch the dialog again.
        GlobalScope.launch(Dispatchers.IO) {
            showInternetAvailabilityDialog("")
        };

    }

    /**
     * Picks the action by comparing the clicked view against the bound views. Retry and done both
     * end in dismissWifiACtivity, and the toggle's checked state chooses between enableWifi and
     * disableWifi.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.btnretryinternet) {
            dismissWifiACtivity()
        } else if(v==mBinding.btnconnecttowifi){
            performConnectToRenvalixClick()
        }else if(v==mBinding.ToggleButton1){
            if(mBinding.ToggleButton1.isChecked){
                enableWifi()
            }
            else{
                disableWifi()
            }

        }else if(v==mBinding.btndone){
            mBinding.bottomsheet.visibility=View.GONE
            dismissWifiACtivity()



        }

    }

    /**
     * firstTry is cleared here, before either branch, because connectToWifiNetwork does nothing
     * while it is still true. From API 29, apps cannot switch Wi-Fi themselves, so that branch
     * hides the toggle and progress bar and asks the user instead.
     */
    fun performConnectToRenvalixClick(){
        mBinding.wifipage.visibility = View.VISIBLE
        mBinding.wifipage.alpha = 0.5f
        mBinding.bottomsheet.visibility = View.VISIBLE
        firstTry = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mBinding.txtturn.text ="PLEASE TURN ON YOUR WIFI SWITCH TO CONNECT TO THE renvalix WIFI"
            mBinding.txtwifi.visibility=View.GONE
            mBinding.txtwifi2.visibility=View.GONE
            mBinding.ToggleButton1.visibility=View.GONE
            mBinding.pbbaar.visibility=View.GONE
            enableWifi()

        } else {
            mBinding.txtturn.text="PLEASE WAIT WHILE WE CONNECT YOU TO THE renvalix WIFI"
            mBinding.txtwifi.visibility=View.VISIBLE
            mBinding.txtwifi.text="connecting to renvalix wifi"
            mBinding.txtwifi2.visibility=View.GONE
            mBinding.ToggleButton1.visibility=View.GONE
            mBinding.pbbaar.visibility=View.VISIBLE

            lessthan9Wificode()
        }
    }



    fun showNetworkOperatorScreen() {
        val intent: Intent
        // If no activity can handle the operator settings action, startActivity throws; the
        // exception is only logged.
        if (Build.VERSION.SDK_INT > 15) {
            try {
                intent = Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                Log.i("Wificonnectionactivity", "" + e)
            }
        } else {
            // Below that level it starts the phone app's network settings screen by explicit
            // component name instead.
            intent = Intent(Settings.ACTION_SETTINGS)
            intent.setClassName(
                "com.android.phone",
                "com.android.phone.NetworkSetting"
            )
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    /**
     * Only a change to connected is acted on; a loss of connectivity leaves the screen as it is.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {

        if (isConnected) {
            wifiafterOpen()

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterListener()
        // These callbacks exist only above API 31, so the null-safe calls skip them on older
        // devices.
        requestNetworkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
        wifiNetworkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the suggestion receiver is removed only when connectToWifiNetwork
        // registered it.
        if (suggestionReceiverRegistered) {
            unregisterReceiver(broadcastReceiver)
            suggestionReceiverRegistered = false
        }
    }

    /**
     * Forgets the current network only when it is the renvalix SSID. Any other connection is left
     * alone.
     */
    fun stopWifi() {
        if (getConnectedSSID() == getWifissid()) {
            wifiManager.disconnect()
            val netId: Int = wifiManager.getConnectionInfo().getNetworkId()
            wifiManager.removeNetwork(netId)
        }

    }

    /**
     * Both receivers are registered during onCreate, in initilaiseWifiCode and setWifiManager, so
     * this must run at most once after onCreate.
     */
    fun unregisterListener() {
        unregisterReceiver(wifiStateReceiver)
        unregisterReceiver(connectReceiver)


    }


    fun setWifiManager() {
        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val request: NetworkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        var ssid = ""
        // Above API 31, WifiInfo from transportInfo carries the SSID only when the callback is
        // built with FLAG_INCLUDE_LOCATION_INFO. Each callback stores the SSID in ssidv13 and
        // re-runs wifiafterOpen, and is kept in a field so onDestroy can unregister it.
        if (Build.VERSION.SDK_INT > 31) {
            connectivityManager.requestNetwork(request, object : ConnectivityManager.NetworkCallback(
                ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO
            ) {
                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    val wifiInfo = networkCapabilities.transportInfo as WifiInfo
                    ssid = wifiInfo.ssid
                    ssidv13 = ssid
                    Log.i("WifiConnectivity", "12ssid " + ssid)

                    GlobalScope.launch(Dispatchers.IO){
                        // onCapabilitiesChanged runs off the main thread, so the view updates in
                        // wifiafterOpen are posted back to the UI thread.
                        runOnUiThread {

                            wifiafterOpen()
                        }

                    }
                }
            }.also { requestNetworkCallback = it });
            connectivityManager.registerNetworkCallback(
                request,
                object : ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
                    override fun onCapabilitiesChanged(
                        network: Network,
                        networkCapabilities: NetworkCapabilities
                    ) {
                        super.onCapabilitiesChanged(network, networkCapabilities)
                        val wifiInfo = networkCapabilities.transportInfo as WifiInfo
                        ssid = wifiInfo.ssid
                        ssidv13 = ssid
                        Log.i("WifiConnectivity", "12ssid " + ssid)
                        GlobalScope.launch(Dispatchers.IO){
                            runOnUiThread {
                                wifiafterOpen()

                            }

                        }
                    }
                }.also { wifiNetworkCallback = it });
        }
        // Unlike the callbacks, this receiver is registered on every API level, so older devices
        // get their connection updates through onNetworkConnectionChanged.
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectReceiver, intentFilter)


    }

    /**
     * On API 29 and later with Wi-Fi off, it opens the Wi-Fi panel for result and sets
     * isDialogCreated, so onWifiStateChanged treats the next enable event as coming from that
     * panel. If Wi-Fi is already on, it marks it enabled and connects straight away.
     */
    fun enableWifi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!wifiManager.isWifiEnabled()) {
                setTopMarginHalf()
                startActivityForResult(Intent(Settings.Panel.ACTION_WIFI), WIFICODE)
                isDialogCreated = true

            } else {
                getMViewModelBase().setWifiEnabled(true)
                connectToWifiNetwork()

            }

        } else {
            lessthan9Wificode()

        }
    }
    /**
     * Both branches call connectToWifiNetwork without waiting for the Wi-Fi state broadcast that
     * follows setWifiEnabled.
     */
    fun lessthan9Wificode() {
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true)
            connectToWifiNetwork()


        } else {
            connectToWifiNetwork()
        }

    }

    fun disableWifi() {

        // From API 29 the app can only open the panel and leave switching Wi-Fi off to the user.
        // Below that it switches Wi-Fi off and updates the view model itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (wifiManager.isWifiEnabled()) {
                setTopMarginHalf()
                startActivityForResult(Intent(Settings.Panel.ACTION_WIFI), WIFICODE)
                isDialogCreated = true
            }

        } else {
            if (wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(false)
                getMViewModelBase().setWifiEnabled(false)
            }
        }
    }

    /**
     * Runs only after performConnectToRenvalixClick has cleared firstTry, so Wi-Fi state changes
     * seen before the connect button is pressed never add or suggest a network.
     */
    fun connectToWifiNetwork() {
        if (!firstTry) {
            firstTry = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // A suggestion only offers the WPA2 network to the system, which decides when to
                // join it. The result is reported by the post-connection broadcast and the
                // connectivity callbacks, not by this call.
                val suggestion = WifiNetworkSuggestion.Builder()
                    .setSsid(getWifissid())
                    .setWpa2Passphrase(getWifipass())
                    .build()
                val suggestionList = listOf(suggestion)
                val status = wifiManager.addNetworkSuggestions(suggestionList)
                if (status != WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS) {
                    Log.i("WifiConnection", "suggestionList handle error")
                }
                // The flag records the registration so onDestroy knows it must unregister this
                // receiver.
                registerReceiver(broadcastReceiver, intentFilter)
                suggestionReceiverRegistered = true
               if(Build.VERSION.SDK_INT>31){
                   ToastUtils().show("Please Allow wifi setting from notification")
               }
            } else {
                // WifiConfiguration expects the SSID and passphrase wrapped in double quotes, for
                // example renvalix becomes "\"renvalix\"". enableNetwork with true disables the
                // other saved networks, and reconnect then joins the new one.
                val ssid =
                    WifiConfiguration()
                ssid.SSID = "\"" + getWifissid() + "\""
                ssid.preSharedKey = "\"" + getWifipass() + "\""
                ssid.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                val netId = wifiManager.addNetwork(ssid)
                wifiManager.enableNetwork(netId, true)
                wifiManager.reconnect()
                firstTry = false
            }
        }
    }

    fun dismissWifiACtivity() {
        // Copies the retryapi extra from the launching intent into storage just before finishing.
        StorageUtils.storeString("retryapi", getIntent().getStringExtra("retryapi"))

        finish()
    }


    /**
     * Registers for WIFI_STATE_CHANGED_ACTION with this activity as the listener; the bottom sheet
     * dialog is only created here, not shown.
     */
    fun initilaiseWifiCode() {
        wifiStateReceiver = WifiStateReceiver(this)
        filter = IntentFilter()
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        registerReceiver(wifiStateReceiver, filter)
        dialog = CustomBottomSheetDialog(this)

    }

    /**
     * WifiInfo wraps UTF-8 SSIDs in double quotes, so they are stripped to compare against
     * getWifissid(). For example "\"renvalix\"" becomes "renvalix". Above API 31 the value comes
     * from the network callbacks and stays empty until one fires.
     */
    fun getConnectedSSID(): String {
        if (Build.VERSION.SDK_INT <= 31) {
            val ssid = wifiManager.getConnectionInfo()
            Log.d("ssid", ssid.ssid.toString())
            return ssid.ssid.removePrefix("\"").removeSuffix("\"")
        } else {
            return ssidv13.removePrefix("\"").removeSuffix("\"")
        }

    }


    /**
     * Connects only when Wi-Fi turns on after the panel was opened. Every other event, including
     * Wi-Fi turning on without the panel, sets wifiEnabled to false, and both branches clear
     * isDialogCreated.
     */
    override fun onWifiStateChanged(isEnabled: Boolean) {
        Log.i("WifiConnectionAct", "onWifiStateChanged " + isEnabled)
        if (isEnabled && isDialogCreated) {
            connectToWifiNetwork()




            getMViewModelBase().setWifiEnabled(true)
            isDialogCreated = false

            // On API 33 the activity stores the wifienable flag, finishes and restarts with its
            // own intent; onCreate then reads the flag and presses connect again.
            if (Build.VERSION.SDK_INT == 33) {
                StorageUtils.storeBoolean("wifienable",true)
                finish()
                startActivity(intent)




            }


        } else {
            getMViewModelBase().setWifiEnabled(false)
            isDialogCreated = false

        }
    }

    /**
     * Only the panel request (WIFICODE) is handled. RESULT_OK leads to a connect attempt; a cancel
     * or any other result code is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == WIFICODE) {
            when (resultCode) {
                RESULT_OK -> {
                    Log.i(applicationContext.toString(), "WIFI  open ")
                    connectToWifiNetwork()


                }

                RESULT_CANCELED -> Log.i(
                    applicationContext.toString(), "WIFI  open canceled by user! Result Code: "
                            + resultCode
                )

                else -> Log.i(
                    applicationContext.toString(),
                    "WIFI Failed! to open " + resultCode
                )
            }
        }


    }

    private fun setTopMarginHalf() {}

}
