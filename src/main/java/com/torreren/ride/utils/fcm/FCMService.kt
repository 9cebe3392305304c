/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. A notification payload is shown
 * through NotificationUtils, and a non-empty data payload is rebroadcast as an in-package intent
 * and also passed to NotificationUtils. On a new token, the service compares it with the stored
 * device token, saves it, and when an authentication URL is configured re-authenticates through
 * AuthDataSource on a GlobalScope coroutine.
 */
package com.torreren.ride.utils.fcm

import android.content.Intent
import android.util.ArrayMap
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.auth.AuthenticateRequest
import com.torreren.ride.model.auth.AuthenticationResponse
import com.torreren.ride.network.NetworkResponseListener
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.BaseActivity
import com.torreren.ride.viewmodel.datasource.AuthDataSource
import com.torreren.ride.viewmodel.resultdata.AuthResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.ArrayList

class FCMService : FirebaseMessagingService() {

    /**
     * Mutable backing field, exposed read-only through apiAuthenticateResultData and mutably
     * through get_apiAuthenticateResultData.
     */
    private val _apiAuthenticateResultData = MutableLiveData<AuthResultData>()
    val apiAuthenticateResultData : LiveData<AuthResultData> = _apiAuthenticateResultData


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if the message contains a notification payload.
        remoteMessage.notification?.let {
            val title: String? = it.title
            var body: String? = it.body

            // The full data map goes along with title and body, so the shown notification can
            // carry the payload.
            NotificationUtils.getInstance().showFCMNotification(this, title, body, remoteMessage.data)
        }

        // Check if the message contains a data payload.
        remoteMessage.data?.apply {
            // A push with only a notification part has an empty map here and skips both the
            // broadcast and the data processing.
            if (remoteMessage.data.isNotEmpty()) {
                broadcastIntent(remoteMessage.data)
                NotificationUtils.getInstance().processNotificationData(this@FCMService, remoteMessage.data)
            }
        }
    }

    /**
     * A key missing from the map gives a null extra. setPackage limits delivery to receivers in
     * this app's own package.
     */
    fun broadcastIntent(extraData : Map<String, String>){
        val type = extraData["type"]
        val user_id = extraData["user_id"]
        val order_id = extraData["order_id"]

        val intent = Intent()
        intent.action = "com.push.receiver"
        intent.setPackage(packageName)
        intent.putExtra("FCM_TYPE", type)
        intent.putExtra("FCM_USER_ID", user_id)
        intent.putExtra("FCM_ORDER_ID", order_id)
        sendBroadcast(intent)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        sendRegistrationToServer(token)
    }

    /**
     * If the stored token is "A" and the new one is "B", the new token is saved and authentication
     * runs when the URL is set. If both are "B" and FCM_TOKEN_UPDATED is true, nothing happens. If
     * nothing is stored yet, the token is saved without authenticating.
     */
    private fun sendRegistrationToServer(token: String) {

        var fcmToken = SystemUtils().deviceToken

        if(fcmToken != null) {
            Log.d("FCM_TOKEN", fcmToken)
            if (fcmToken != token || !StorageUtils.fetchBoolean("FCM_TOKEN_UPDATED", false)) {
                SystemUtils().updateFcmToken(token)
                if (StorageUtils.fetchConfgString("authenticationurl", "").isNullOrEmpty().not()) {
                    callAuthenticate()
                }
            }
        }else{
            SystemUtils().updateFcmToken(token)
        }
    }

    /**
     * The token is read back from SystemUtils instead of being passed in, so the request sends
     * whatever updateFcmToken left there.
     */
    private fun callAuthenticate() {
        Log.d("apicalled","fcmserice")
        apiAuthenticate(
            AuthenticateRequest(
                SystemUtils().uId,
                _fcmToken = SystemUtils().deviceToken,
                browserPackageName = BaseActivity.gaid,
                referrer = "",
                appVersion = "2.0.5",
                deviceType = "android",
            ),
            AuthDataSource()
        )
    }


    fun get_apiAuthenticateResultData(): MutableLiveData<AuthResultData> {
        return _apiAuthenticateResultData
    }

    fun apiAuthenticate(
        request: AuthenticateRequest,
        dataSource: AuthDataSource
    ) {
        // GlobalScope is not tied to the service's lifecycle, so the call can still be running
        // after the service is destroyed.
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.authenticate(
                authenticateRequest = request,
                networkResponseListener = responseHandler()
            )
        }
    }

    /**
     * Both callbacks are empty, so neither success nor failure is posted to
     * _apiAuthenticateResultData.
     */
    fun responseHandler(): NetworkResponseListener<BaseResponse<ArrayList<AuthenticationResponse>>> {
        return object :
            NetworkResponseListener<BaseResponse<ArrayList<AuthenticationResponse>>> {
            override fun onResponseSuccess(
                response: BaseResponse<ArrayList<AuthenticationResponse>>,
                headers: ArrayMap<String, String>,
            ) {}

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<ArrayList<AuthenticationResponse>>?,
                code: Int?
            ) {
            }
        }
    }


}
