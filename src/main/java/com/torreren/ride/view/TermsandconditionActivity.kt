/*
 * Shows one of two panels: a WebView for the terms or payment-history link, or a help panel with
 * WhatsApp and call buttons. The "title" extra decides which panel appears, by substring. When the
 * "hasPending" extra is true, the screen observes ride status through PostLoginActivityViewModel
 * and requests it in onCreate and again in onResume. An active or completed ride triggers a click
 * on the back icon unless the "currentScreen" extra names the matching screen. setViewModel must
 * run before doFetchStatus, since doFetchStatus reads the view model. Back presses step through
 * WebView history before the activity closes.
 */
package com.torreren.ride.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.model.ride.RideStatusRequest
import com.torreren.ride.model.ride.RideStatusResponse
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ToastUtils
import com.torreren.ride.view.postlogin.PostLoginActivityViewModel
import com.torreren.ride.viewmodel.factory.PostLoginViewModelFactory

class TermsandconditionActivity : AppCompatActivity() {
    /**
     * Only setViewModel assigns this field, and reading it earlier throws
     * UninitializedPropertyAccessException, so doFetchStatus depends on setViewModel having run.
     */
    private lateinit var mActivityViewModel: PostLoginActivityViewModel
    var hasPending: Boolean = false
    /**
     * onResume checks this flag, which becomes true only at the end of onCreate. Because onResume
     * also follows the first onCreate, a pending launch requests the status from both methods.
     */
    var isViewCreated: Boolean = false

    override fun onResume() {
        super.onResume()
        if (isViewCreated && hasPending) {
            setViewModel()
            doFetchStatus()
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_termsandcondition)
        val title = intent.getStringExtra("title")
        if (title == null) {
            showHelpView()
        } else {
            // A title containing "Terms And Conditions" or "Payment History" loads the "weblink"
            // extra; `!!` throws if that extra is absent. A null title or any other title shows
            // the help panel.
            if (title.contains("Terms And Conditions")) {
                showTermsCondition()
                val url = intent.getStringExtra("weblink")!!
                loadwebview(url)
            } else if (title.contains("Payment History")) {
                // The payment-history case registers the status observer here, but no request is
                // sent unless hasPending is set.
                setViewModel()
                showTermsCondition()
                val url = intent.getStringExtra("weblink")!!
                loadwebview(url)
            } else {
                showHelpView()
            }
        }
        hasPending = intent.getBooleanExtra("hasPending", false)

        val back = findViewById<AppCompatImageView>(R.id.ivBack)
        buttonEffect(back)
        isViewCreated = true
        if (hasPending) {
            setViewModel()
            doFetchStatus()
        }
    }

    fun buttonEffect(button: View) {
        // The listener only dims the view to half alpha while pressed. Returning false lets the
        // event continue, so normal click listeners still fire.
        button.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                    v.invalidate()
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1.0f
                    v.invalidate()
                }
            }
            false
        }
    }

    /**
     * ViewModelProvider returns the same instance for this activity on later calls. Later calls
     * return at once, so only one observer is registered.
     */
    fun setViewModel() {
        if (this::mActivityViewModel.isInitialized) return
        mActivityViewModel = ViewModelProvider(
            this,
            PostLoginViewModelFactory()
        )[PostLoginActivityViewModel::class.java]
        mActivityViewModel.apiRideStatusResultData.observe(this, Observer {
            // Null emissions are skipped, and a null state matches neither branch, so it does
            // nothing.
            val result = it ?: return@Observer
            if (result.state == true) {
                onSuccessRideStatus(result.response, result.message)
            } else if (result.state == false) {
                // The prefix concatenation turns a null message into the text "null" instead of
                // failing.
                Snackbar.make(findViewById(R.id.ivBack), "" + result.message, Snackbar.LENGTH_LONG)
                    .show()
            }

        })
    }

    private fun onSuccessRideStatus(response: Any?, message: String?) {
        // A response of any other type casts to null, and then neither ride check matches.
        val data = response as? RideStatusResponse
        // The active-ride check wins over the completed check. Example: an active ride with
        // currentScreen "onFinishRide" lacks "onBoard", so the back icon is clicked. With terms or
        // payment titles, that click reaches loadwebview's listener and calls onBackPressed.
        if (data?.isActiveRide() == 1) {
            val screen = intent.getStringExtra("currentScreen")
            if (screen != null) {
                if (!screen.contains("onBoard")) {
                    val head = findViewById<AppCompatImageView>(R.id.ivBack)
                    head.performClick()
                }
            }
        } else if (data?.isCompleteRide() == 1) {
            val screen = intent.getStringExtra("currentScreen")
            if (screen != null) {
                if (!screen.contains("onFinish")) {
                    val head = findViewById<AppCompatImageView>(R.id.ivBack)
                    head.performClick()
                }
            }
        }
    }

    private fun doFetchStatus() {
        val request = RideStatusRequest()
        request.appId = SystemUtils().uId
        val mlatitude = mActivityViewModel.latitude
        // The location is sent only when latitude is non-blank. Latitude "12.9" and longitude
        // "77.6" become "12.9,77.6".
        if (mlatitude != null && !mlatitude.isBlank()) {
            var mLatlng = mActivityViewModel.latitude + ',' + mActivityViewModel.longitude
            request.currentLocation = mLatlng
        }
        // Nothing is returned here; the outcome arrives through the observer that setViewModel
        // registered.
        mActivityViewModel.apiRideStatus(request, "termsandconditions");

    }

    /*Shows the internet dialog; its submit button fetches the ride status again*/
    fun showInternetDialog(msg: String) {
        // The dialog cannot be cancelled, and only the submit button is visible. Submit therefore
        // is the only way out, and it dismisses the dialog and requests the status again.
        val dialog = AlertDialog.Builder(this).create()
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.custom_internet_layout, null)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val txtMessage = dialogView.findViewById<TextView>(R.id.edt_comment)
        val btnSubmit = dialogView.findViewById<AppCompatButton>(R.id.btnSubmit)
        val mButtonCancel = dialogView.findViewById<TextView>(R.id.buttonCancel)
        val mButtonOk = dialogView.findViewById<TextView>(R.id.buttonOk)

        mButtonCancel.text = "CANCEL"
        mButtonOk.text = "OK"
        mButtonOk.visibility = View.GONE
        btnSubmit.visibility = View.VISIBLE
        mButtonCancel.visibility = View.GONE


        mButtonCancel.setOnClickListener(View.OnClickListener { dialog.dismiss() })


        btnSubmit.setOnClickListener {
            dialog.dismiss()
            doFetchStatus()
        }

        dialog.setView(dialogView)
        dialog.setCancelable(false)

        dialog.show()
    }

    fun loadwebview(weblink: String) {
        // The title is read again here, so both the back listener and the header text follow the
        // same extra that onCreate used.
        val title = intent.getStringExtra("title")
        val myWebView = findViewById<WebView>(R.id.webView)
        myWebView.webViewClient = WebViewClient()
        val back = findViewById<AppCompatImageView>(R.id.ivBack)
        // For terms or payment titles, back runs onBackPressed; any other title switches the
        // screen to the help panel instead.
        back.setOnClickListener(View.OnClickListener {
            if (title == null) {
                showHelpView()
            } else {
                if (title.contains("Terms And Conditions")) {
                    onBackPressed()
                } else if (title.contains("Payment History")) {
                    onBackPressed()
                } else {
                    showHelpView()
                }
            }
        })

        val tvTitle = findViewById<AppCompatTextView>(R.id.tvTitle)
        tvTitle.text = title
        myWebView.loadUrl(weblink)
        myWebView.settings.javaScriptEnabled = true
        myWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        myWebView.settings.domStorageEnabled = true
        myWebView.settings.builtInZoomControls = true
        myWebView.settings.useWideViewPort = true
        myWebView.settings.loadWithOverviewMode = true
        // Text renders at 110 percent, and the initial page scale is set to 120 percent.
        myWebView.settings.textZoom = 110

        myWebView.setInitialScale(120)
        val res = resources
        val sizeInPixel = res.getDimension(R.dimen._50sdp)
        // Reaching this method requires a non-null title from onCreate. Only terms pages get the
        // default font size, taken from the pixel value of the dimension resource truncated to an
        // Int.
        if (title!!.contains("Terms And Conditions")) {

            myWebView.settings.defaultFontSize = sizeInPixel.toInt()

        }

        myWebView.settings.setSupportZoom(true)
        myWebView.settings.setRenderPriority(
            WebSettings.RenderPriority.HIGH)
        // LOAD_NO_CACHE makes every load fetch the page from the network rather than a cached
        // copy.
        myWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // This replaces the plain client assigned earlier, so the tel: handling below applies to
        // every link tapped in the page.
        myWebView.webViewClient = CustomWebViewClient()
    }

    class CustomWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(wv: WebView, url: String): Boolean {
            // tel: links open the dialer, and returning true stops the WebView from loading them.
            // Every other URL returns false, so the WebView loads it itself.
            return if (url.startsWith("tel:")) {
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse(url)
                )

                wv.context.startActivity(intent)
                true
            } else {
                false
            }
        }
    }

    fun showHelpView() {
        // These two visibility flags are set opposite to showTermsCondition, so only one panel is
        // visible at a time.
        findViewById<RelativeLayout>(R.id.rvTermsAndCond).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rvHelp).visibility = View.VISIBLE

        //page load event for analytics
        val map = hashMapOf(
            "screen_name" to "Help screen"
        )
        RenvaLixApp.addUseCaseEvent(
            RenvaLixApp.pageLoadEvent,
            RenvaLixApp.loadType,
            map
        )

        findViewById<AppCompatImageView>(R.id.ivHome).setOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        findViewById<TextView>(R.id.txtwhatsapp).setOnClickListener(View.OnClickListener {
            //button click event for analytics
            val map = hashMapOf(
                "click_name" to "whatsapp_us_click"
            )
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent,
                RenvaLixApp.clickType,
                map
            )

            // The configured value is opened as a generic view URI. If no app can handle it,
            // startActivity throws and openBrowser shows a toast.
            openBrowser(StorageUtils.fetchConfgString("Whatsapp_Contact", "")!!)
        })
        findViewById<TextView>(R.id.txtcallus).setOnClickListener(View.OnClickListener {
            //button click event for analytics
            val map = hashMapOf(
                "click_name" to "Call us click"
            )
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent,
                RenvaLixApp.clickType,
                map
            )

            // The stored number gets a tel: prefix in callIntent, so "1800" becomes "tel:1800" and
            // opens the dialer without placing a call.
            callIntent(StorageUtils.fetchConfgString("callcenternum", "")!!)
        })
    }

    private fun openBrowser(phone: String) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("" + phone)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils().show("Please install whatsapp first.")
        }
    }

    fun showTermsCondition() {
        findViewById<RelativeLayout>(R.id.rvTermsAndCond).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rvHelp).visibility = View.GONE

        //page load event for analytics
        val map = hashMapOf(
            "screen_name" to "Term and conditions screen"
        )
        RenvaLixApp.addUseCaseEvent(
            RenvaLixApp.pageLoadEvent,
            RenvaLixApp.loadType,
            map
        )
    }

    fun callIntent(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        startActivity(intent)
    }

    override fun onBackPressed() {
        //button click event for analytics
        val map = hashMapOf(
            "click_name" to "Help back click"
        )
        // The analytics event is logged on every back press, including presses that only navigate
        // within the WebView.
        RenvaLixApp.addUseCaseEvent(
            RenvaLixApp.buttonClickEvent,
            RenvaLixApp.clickType,
            map
        )
        // Each press moves back one page in WebView history, and the activity finishes only once
        // no history is left.
        if (findViewById<WebView>(R.id.webView).canGoBack()) {
            findViewById<WebView>(R.id.webView).goBack()
        } else {
            super.onBackPressed()
        }


    }
}
