/*
 * Runs two calls in sequence through the view model: app-start first, then authentication only
 * when a session is stored. Each result arrives through LiveData observed here and decides which
 * activity opens next. Both observers share the request from authenticateRequest and the open
 * helper, which finishes the splash so Back never returns to it.
 */
package com.torreren.ride.view.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.torreren.ride.R
import com.torreren.ride.databinding.BindSplashActivity
import com.torreren.ride.model.auth.AuthenticateRequest
import com.torreren.ride.utils.AppConstants
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.prelogin.PreLoginActivity
import com.torreren.ride.viewmodel.factory.PreLoginViewModelFactory

/**
 * Launcher. Loads the app config and stores its service URLs under the keys BaseDataSource.url
 * reads ("<service_type>url": authenticationurl, rideurl, driverurl, paymenturl). With a stored
 * session ("isLoggedIn" is "1", set by PostLoginActivity) it authenticates and opens the post-login
 * screen; otherwise, or when authentication fails, it opens login. Then it finishes.
 */
class SplashActivity : AppCompatActivity() {
    private lateinit var mBinding: BindSplashActivity
    private lateinit var mViewModel: SplashActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen)
        mViewModel = ViewModelProvider(this, PreLoginViewModelFactory())[SplashActivityViewModel::class.java]

        mViewModel.apiAppStartResultData.observe(this) { result ->
            result ?: return@observe
            // Success is compared with true, so a null success counts as a failure.
            if (result.success != true) {
                // The message stays up with a Retry button until app-config answers.
                mBinding.tvMsgSpl.text = result.message
                mBinding.bottomMsgViewSpl.visibility = View.VISIBLE
                mBinding.btnCancelSplash.setOnClickListener {
                    mBinding.bottomMsgViewSpl.visibility = View.GONE
                    // The retry repeats only the app-start call, and its result comes back into
                    // this same observer.
                    mViewModel.apiAppStart(authenticateRequest())
                }
                return@observe
            }
            // Each entry is stored under its service_type followed by "url", so service_type
            // "ride" becomes the key "rideurl". This runs before authentication so that later
            // calls can find their URLs.
            result.appConfigData?.forEach { StorageUtils.storeConfgString("${it.service_type}url", it.url) }
            if (StorageUtils.fetchString(AppConstants.StorageUtilKeys.isLoggedIn, "") == "1") {
                mViewModel.apiAuthenticate(authenticateRequest())
            } else {
                open(Intent(this, PreLoginActivity::class.java))
            }
        }
        mViewModel.apiAuthenticateResultData.observe(this) { result ->
            result ?: return@observe
            // Both conditions must hold. A successful call whose isAuthenticated is anything other
            // than 1 still falls back to login.
            if (result.success == true && result.isAuthenticated == 1) {
                open(
                    Intent(this, PostLoginActivity::class.java)
                        .putExtra(AppConstants.IntentExtra.AUTH_HAS_PENDING_RIDE, result.isActiveRaid == 1)
                        .putExtra(AppConstants.IntentExtra.IS_NEW_USER, result.isNewUser ?: 0)
                )
            } else {
                open(Intent(this, PreLoginActivity::class.java))
            }
        }
        // Starts the chain once both observers are registered.
        mViewModel.apiAppStart(authenticateRequest())
    }

    /**
     * A new request is built for each call, and it reads the device identifiers from SystemUtils
     * each time.
     */
    private fun authenticateRequest() = AuthenticateRequest(
        appId = SystemUtils().uId,
        deviceToken = SystemUtils().deviceToken,
        appVersion = "2.0.5",
        deviceType = "android"
    )

    /**
     * Finishing right after starting removes the splash from the back stack, so each path leaves
     * exactly one new activity.
     */
    private fun open(intent: Intent) {
        startActivity(intent)
        finish()
    }
}
