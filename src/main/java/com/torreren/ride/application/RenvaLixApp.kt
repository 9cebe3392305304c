/*
 * Sets up the process-wide Application: on creation it stores itself as the shared instance, opens
 * the local event database, optionally starts the Evdezo and Smartech SDKs, starts the HERE SDK
 * engine and fetches Firebase Remote Config. The companion object gives the rest of the app static
 * access to that instance through database helpers for event and network records, Rx subjects for
 * notifications and arriving data, and tracking helpers that add common fields before sending
 * events to Smartech. Every companion helper reads instance, so each one depends on onCreate
 * having already run.
 */
package com.torreren.ride.application

import android.app.Application
import android.content.Intent
import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.here.sdk.core.engine.SDKNativeEngine
import com.here.sdk.core.engine.SDKOptions
import com.here.sdk.core.errors.InstantiationErrorException
import com.torreren.ride.R
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.auth.AuthenticationResponse
import com.torreren.ride.model.auth.NetworkDetail
import com.torreren.ride.model.auth.ProfileResponse
import com.torreren.ride.utils.DatabaseHandler
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.pritanor.android.Smartech
import com.pritanor.android.inapp.InAppCustomHTMLListener
import io.evdezo.core.logger.HSLLogLevel
import io.evdezo.hanselsdk.Evdezo
import io.evdezo.ujmtracker.EvdezoInternalEventsListener
import io.evdezo.ujmtracker.EvdezoTracker
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference

/**
 * It implements InAppCustomHTMLListener so that it can be passed to Smartech's initializeSdk
 * during start-up.
 */
open class RenvaLixApp : Application(), InAppCustomHTMLListener {
    private var db: DatabaseHandler? = null
    var pendingRideDetails : ArrayList<AuthenticationResponse>? = null
    @JvmName("getPendingRideDetailsFun") fun getPendingRideDetails() = pendingRideDetails
    @JvmName("setPendingRideDetailsFun") fun setPendingRideDetails(value: ArrayList<AuthenticationResponse>?) { pendingRideDetails = value }
    private lateinit var remoteConfig: FirebaseRemoteConfig

    companion object {

        /**
         * This gates every Evdezo and Smartech call, including their initialisation, so changing
         * it after onCreate does not undo the earlier setup.
         */
        var isNetCoreImplement = true

        val pageLoadEvent = "Page_load_events"
        @JvmName("getPageLoadEventFun") fun getPageLoadEvent() = pageLoadEvent

        val buttonClickEvent = "Button_click_events"
        @JvmName("getButtonClickEventFun") fun getButtonClickEvent() = buttonClickEvent

        val clickType = "Button Click"
        @JvmName("getClickTypeFun") fun getClickType() = clickType


        val loadType = "Page Load"
        @JvmName("getLoadTypeFun") fun getLoadType() = loadType

        /**
         * A PublishSubject delivers only items emitted after a subscriber attaches, so a screen
         * that subscribes late misses earlier notifications.
         */
        private var notifcation_update: PublishSubject<Any> = PublishSubject.create<Any>()

        fun getnoficationSubject(): PublishSubject<Any> = notifcation_update

        /**
         * Unlike the notification subject, this replays the latest item to a new subscriber: the
         * arriving screen sends the on-board data just before it creates OnBoardFragment.
         */
        private var arrivingData: BehaviorSubject<Any> = BehaviorSubject.create<Any>()

        val arrivingDataSubject: BehaviorSubject<Any>
            get() = arrivingData
        @JvmName("getArrivingDataSubjectFun") fun getArrivingDataSubject() = arrivingDataSubject

        /**
         * Until onCreate replaces it, this is a separately constructed object whose db was never
         * created.
         */
        var instance: RenvaLixApp = RenvaLixApp()
            private set
        @JvmName("getInstanceFun") fun getInstance() = instance

        /* Save  devices data in DB */
        fun insertLogIntoDB(eventrecord: EventRecord) {
            // Inserting Contacts
            Log.d("Insert: ", "Inserting .. $eventrecord")
            // Because this uses a safe call, an insert made while db is null is silently dropped,
            // whereas the helpers that use !! throw instead.
            instance.db?.addContact(eventrecord)
        }

        fun insertNetworkIntoDB(eventrecord: NetworkDetail, networkDetailsUpdatedAt: String?) {
            // Inserting network info
            Log.d("Insert: ", "Network .. $eventrecord")
            // The timestamp must be non-null: a null value throws NullPointerException before
            // anything reaches the database.
            instance.db?.addNetworkInfo(eventrecord,networkDetailsUpdatedAt!!)
        }

        fun getDBFile() {
            instance.db!!.getFile()
        }

        fun deleteDB(id: String) {
            // deleting Contacts
            instance.db!!.deleteContact(id)
        }

        fun clearNetworkTable() {
            // clearing network details
            instance.db!!.clearNetworkDetailTable()
        }

        fun dropcreateNetworkTable() {
            // recreating network details table
            instance.db!!.dropNetworkDetailsTableAndCreate()
        }

        /**
         * Like insertLogIntoDB, this does nothing if db was never created.
         */
        fun closeDBConnection() {
            // Closing connection
            instance.db?.closeDb()
        }


        /* Get All devices data from DB */
        fun getAllLogsDB3DaysEarlier(): List<EventRecord> {
            // Reading all contacts
            val logsDB = instance.db!!.allContactsFromThreeDays
            // Each record is logged only for debugging, and the same list is returned unchanged.
            for (cn in logsDB) {
                Log.d("getAllLogsDB3DaysEarl :", cn.toString())
            }
            return logsDB
        }

        fun sendDBServer() {

        }

        fun getAllLogsDB(): List<EventRecord> {
            // Reading all contacts
            val logsDB = instance.db!!.allContacts
            for (cn in logsDB) {
                Log.d("getAllLogsDB : ", cn.toString())
            }
            return logsDB
        }

        fun getAllNetworkDB(): List<NetworkDetail> {
            // Reading all network details
            val logsDB = instance.db!!.getAllNetworkDetail()
            for (cn in logsDB) {
                Log.d("getAllNetworkDB : ", cn.toString())
            }
            return logsDB
        }


        /**
         * This throws if called before onCreate has created the database.
         */
        fun getLogsCountDB(): Int {
            // Getting contacts Count
            val count = instance.db!!.getContactsCount()
            return count
        }

        fun addNetcoreEvent(pageName: String, payload: HashMap<String, Any?>) {
            if (isNetCoreImplement) {
                // Smartech is handed the application object as its context; the payload goes
                // through as given, with no extra fields.
                Smartech.getInstance(WeakReference(instance)).trackEvent(pageName, payload)
            }
        }

        /**
         * This is where Evdezo's own tracker events end up, via the listener registered in
         * initialiseEvdezo, so they are re-sent to Smartech under the same name.
         */
        fun onEvdezoInternalEvent(eventname: String,payload: HashMap<String, Any?>?) {
            if (isNetCoreImplement) {
                Smartech.getInstance(WeakReference(instance)).trackEvent(eventname, payload)
            }


        }

        fun pairEvdezoTestDevice(intent : Intent){
            if (isNetCoreImplement) {
                Evdezo.pairTestDevice(intent.getDataString())
            }
        }

        /**
         * The caller's map is changed in place: "appid" and "Event Type" are added and may
         * overwrite existing keys. It is then copied into a HashMap and sent. A null map sends
         * nothing at all.
         */
        fun addUseCaseEvent( eventname: String,eventtype: String, payloaddata: MutableMap<in String, in String>?) {
            if (isNetCoreImplement) {
                payloaddata?.put("appid", SystemUtils().getUId())
                payloaddata?.put("Event Type", eventtype)
                payloaddata?.let {
                    addNetcoreEvent(eventname, HashMap(it as Map<String, Any?>))
                }

            }


        }

        /** A page load or a click named by one string: sent as its screen_name or click_name. */
        fun addUseCaseEvent(eventname: String, eventtype: String, name: String) = addUseCaseEvent(eventname, eventtype, hashMapOf((if (eventname == pageLoadEvent) "screen_name" else "click_name") to name))
        /**
         * This always uses the click_name key, whatever eventname is passed.
         */
        fun addButtonEvent(eventname: String, eventtype: String, clickName: String) = addUseCaseEvent(eventname, eventtype, hashMapOf("click_name" to clickName))
        /**
         * This always uses the screen_name key, whatever eventname is passed.
         */
        fun addExhaustiveEvent(eventname: String, eventtype: String, screenName: String) = addUseCaseEvent(eventname, eventtype, hashMapOf("screen_name" to screenName))

        /**
         * For example, addApiEvent("login", false) sends "Api_Response_Event" with endpoint=login,
         * appid set to the device UId and Event Type=Failure.
         */
        fun addApiEvent(endpoint: String, isSuceess: Boolean) {
            val payloaddata = HashMap<String, Any?>()
            payloaddata["endpoint"] = endpoint
            if (!isSuceess) {
                addUseCaseEvent("Api_Response_Event", "Failure", payloaddata)
            } else {
                addUseCaseEvent("Api_Response_Event", "Success", payloaddata)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // This must be set before the init calls below, because Evdezo.init and several Smartech
        // calls receive instance rather than this.
        instance = this


        // The database is created here first, so the companion DB helpers work once onCreate
        // returns.
        initTrustKit()
        initializeHERESDK()
        initFirebaseRC()

        // Crashlytics reports use the same SystemUtils UId that the tracking helpers send as
        // "appid".
        FirebaseCrashlytics.getInstance().setUserId(SystemUtils().getUId());

    }


    fun initFirebaseRC() {
        remoteConfig = Firebase.remoteConfig


        val configSettings = remoteConfigSettings {
            // A zero interval makes every fetch go to the server rather than being served from the
            // cached values.
            minimumFetchIntervalInSeconds = 0
        }
        remoteConfig.setConfigSettingsAsync(configSettings)

        // Fetched values are activated only on success; failures are only logged, and the
        // previously active values stay in use.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Log.d("firebase", "fetch successfully")
            } else {
                Log.d("firebase", "not fetch ${task.exception?.message}")
            }
        }
    }

    /**
     * Creates the local database and, when enabled, initialises Evdezo and Smartech.
     */
    private fun initTrustKit() {
        db = DatabaseHandler(this)

        if (isNetCoreImplement) {
            initialiseEvdezo()
        }
    }

    fun initialiseEvdezo() {
        Evdezo.init(instance)
        // Smartech is given the application context here, while Evdezo above receives instance,
        // which onCreate has already set to this object.
        Smartech.getInstance(WeakReference(applicationContext)).initializeSdk(this)
        Smartech.getInstance(WeakReference(applicationContext)).setDebugLevel(1)
        Smartech.getInstance(WeakReference(applicationContext)).trackAppInstallUpdateBySmartech()
        Evdezo.enableDebugLogs()
        // The listener property is initialised when the object is constructed, before onCreate
        // runs, so it is already non-null even though it is declared further down.
        EvdezoTracker.registerListener(evdezoInternalEventsListener)
        HSLLogLevel.all.setEnabled(true)
        HSLLogLevel.mid.setEnabled(true)
        HSLLogLevel.debug.setEnabled(true)
        Smartech.getInstance(WeakReference(instance)).setDebugLevel(9);

    }


    /**
     * Events whose name is null are dropped. The payload cast is unchecked, because generic types
     * are erased at runtime.
     */
    val evdezoInternalEventsListener: EvdezoInternalEventsListener = object : EvdezoInternalEventsListener {
        override fun onEvent(p0: String?, p1: java.util.HashMap<*, *>?) {
            if (p0 != null) {
                onEvdezoInternalEvent(p0, p1 as HashMap<String, Any?>?)
            }
        }
    }

    /**
     * The stored "USER_MOBILE" value, or an empty string if none is stored, becomes both the
     * Evdezo user id and the Smartech login identity.
     */
    fun setEvdezoUserId() {
        if (isNetCoreImplement) {
            Evdezo.getUser().setUserId(StorageUtils.fetchString("USER_MOBILE", ""))
            Smartech.getInstance(WeakReference(instance)).login(StorageUtils.fetchString("USER_MOBILE", ""));
        }
    }

    /**
     * Only the first name, user id and device UId are sent; each value is converted with toString
     * before it goes to Smartech.
     */
    fun updateEvdezoProfile(data: ProfileResponse) {
        if (isNetCoreImplement) {
            val profilePayload = HashMap<String, Any>()
            profilePayload.put("FIRST NAME", data.getFname().toString())
            profilePayload.put("USER ID", data.getUser_id().toString())
            profilePayload.put("APP ID", SystemUtils().getUId())
            Smartech.getInstance(WeakReference(instance)).updateUserProfile(profilePayload)
        }
    }

    /**
     * This undoes setEvdezoUserId by clearing the user in both SDKs.
     */
    fun clearEvdezoUser() {
        if (isNetCoreImplement) {
            Evdezo.getUser().clear()
            Smartech.getInstance(WeakReference(instance)).logoutAndClearUserIdentity(true)
        }
    }


    override fun customHTMLCallback(payload: HashMap<String, Any>?) {

    }

    private fun initializeHERESDK() {
        // Set your credentials for the HERE SDK.

        if (SDKNativeEngine.getSharedInstance() == null) {
            // The access key pair is read from string resources rather than held in code.
            val accessKeyID = getString(R.string.here_accesskey_id)
            val accessKeySecret = getString(R.string.here_accesskey_secret)

            // The engine is created only when no shared instance exists, so a repeated call leaves
            // the existing engine in place.
            val options = SDKOptions(accessKeyID, accessKeySecret)
            try {

                SDKNativeEngine.makeSharedInstance(this, options)
            } catch (instantiationErrorException: InstantiationErrorException) {
                // Because this runs from onCreate, the rethrown RuntimeException stops application
                // start-up, and its message includes the SDK error name.
                throw RuntimeException("Initialization of HERE SDK failed: " + instantiationErrorException.error.name)
            }
        }
    }
}
