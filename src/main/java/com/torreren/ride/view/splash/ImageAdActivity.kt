/*
 * Shows a promotional web page from the "img_src" extra, logs screen and click events through
 * RenvaLixApp, and then sends the user on to PostLoginActivity. onCreate reads the intent extras
 * into is_promotion_url and promo_url, which onClick and openBrowser use later. The web view is
 * set up only when img_src is non-empty. Links in the page that contain certain keywords are
 * caught by CustomWebViewClient, which opens PostLoginActivity on a fresh task with a "view_name"
 * extra. The ivBack path passes the pending-ride and new-user extras on and finishes this
 * activity.
 */
package com.torreren.ride.view.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.BindImageAdctivity
import com.torreren.ride.model.EventRecord
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.postlogin.PostLoginActivity

class ImageAdActivity : AppCompatActivity() , View.OnClickListener{

    /**
     * Holds this instance once onCreate sets it; startActivitypostlogin uses it as the Intent
     * context, so that method must run after onCreate.
     */
    var activity : ImageAdActivity? = null
    /**
     * A value of 1 means the ad has a URL to open; any other value makes openBrowser do nothing.
     */
    var is_promotion_url: Int = 0
     /**
      * Stays empty unless is_promotion_url is 1.
      */
     var promo_url: String = ""

    lateinit private var mBinding: BindImageAdctivity


    override fun  onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_ad)
        // Exposes this activity to the layout as its handler variable.
        mBinding.handler = this
        Log.d("testingsarv", "imageactivtyopened");

       var img_src =  intent.getStringExtra("img_src")


        is_promotion_url = intent.getIntExtra("is_promotion_url",0)
        if(is_promotion_url==1){
            // promo_url is read only under the same flag that openBrowser checks, so the two stay
            // in step.
            promo_url = intent.getStringExtra("promo_url")!!
        }
        activity = this
        // With a null or empty img_src no page is loaded, but the screen, its event log and the
        // buttons still work.
        if(img_src!=null && img_src.length>0) {
            mBinding.ivBack.bringToFront()
            loadwebview(img_src)

        }

        var map:HashMap<String,String> = HashMap()
        map["screen_name"] = "promotion_screen"
        // Logged on each creation, so a recreated activity logs the page load again.
        RenvaLixApp.addUseCaseEvent(RenvaLixApp.pageLoadEvent,RenvaLixApp.loadType,map)
        var okbtnb = mBinding.btnOk
        // Only btnOk gets the press effect; onClick handles ivBack and ivImage.
        buttonEffect(okbtnb)


    }


    /**
     * Only two views are handled; a click on any other view is ignored.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.ivBack) {
            var map:HashMap<String,String> = HashMap()
            map["click_name"] = "promotion_ok_click"
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent,RenvaLixApp.clickType,map)
            // Besides the use-case event, a local EventRecord with the user id and Unix timestamp
            // is stored through insertLogIntoDB.
            val uid = SystemUtils().getUId()
            val time = SystemUtils().getUnixTimeStamp()
            var model = EventRecord(uid,"2.0.5",
                "android", "", "home_screen", "ads_button_click",
                "Ok button click on ads page", time, "Ads View OK button click")
            RenvaLixApp.insertLogIntoDB(model)
            startActivitypostlogin()
        }else   if (v == mBinding.ivImage) {
            var map:HashMap<String,String> = HashMap()
            map["click_name"] = "promotion_url_click"
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent,RenvaLixApp.clickType,map)
            // The click is logged even when is_promotion_url is not 1, but in that case
            // openBrowser opens nothing.
            openBrowser(promo_url)
        }
    }

    /**
     * Loads the ad page into the web view and routes in-app links to the post-login screens.
     */
    fun loadwebview(weblink: String) {
        val title = intent.getStringExtra("title")
        mBinding.webView.webViewClient = WebViewClient()
        mBinding.webView.loadUrl(weblink)
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        mBinding.webView.settings.domStorageEnabled = true
        mBinding.webView.settings.builtInZoomControls = true
        mBinding.webView.settings.useWideViewPort = true
        mBinding.webView.settings.loadWithOverviewMode = true
        val metrics = resources
        // The dimension is converted to pixels, and toInt truncates it for defaultFontSize; for
        // example, 87.5 px becomes 87.
        val px = metrics.getDimension(R.dimen._50sdp)
        (findViewById<View>(R.id.webView) as WebView).settings.defaultFontSize = px.toInt()
        mBinding.webView.settings.setSupportZoom(true)


        mBinding.webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // LOAD_NO_CACHE makes each load go to the network instead of the cache.
        mBinding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        mBinding.webView.webChromeClient = object : WebChromeClient() {



            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                // The progress bar is hidden only at 100, so it stays visible if a load never
                // finishes.
                if (newProgress == 100) {
                    mBinding.progressBarReportType.visibility = View.GONE
                }
            }

        }

        // This replaces the plain WebViewClient assigned above, so page navigations go through the
        // keyword routing.
        mBinding.webView.webViewClient = CustomWebViewClient(this)
    }

    class CustomWebViewClient(imageAdActivity: ImageAdActivity) :WebViewClient(){
        var activity:ImageAdActivity = imageAdActivity


        /**
         * Matching is by substring and the first match in order wins; for example, a URL
         * containing both "wallet" and "refer" opens "wallet". Returning true stops the WebView
         * from loading the URL, and false lets the page navigate normally.
         */
        override fun shouldOverrideUrlLoading(
            wv: WebView,
            url: String
        ):Boolean {
           Log.i("ImageAdActivity","overrideurladoing " + url)

            if(url.contains("wallet")){
                startActivity("wallet")
                return true
            }else if(url.contains("history")){
                startActivity("history")
                return true
            }else if(url.contains("reports")){
                startActivity("reports")
                return true
            }else if(url.contains("history")){
                startActivity("history")
                return true
            }else if(url.contains("account")){
                startActivity("account")
                return true
            }else if(url.contains("notification")){
                startActivity("notification")
                return true
            }else if(url.contains("refer")){
                startActivity("refer")
                return true
            }else{
                return  false
            }
        }

        fun startActivity(viewname : String){
            val intent = Intent(activity, PostLoginActivity::class.java)
            // CLEAR_TASK with NEW_TASK empties the current task, so back does not return to the
            // ad. Unlike startActivitypostlogin, no pending-ride or new-user extras are passed.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("view_name", viewname)
            activity.startActivity(intent)
        }
    }


    fun openBrowser(url : String) {
        if(is_promotion_url==1){
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

            startActivity(intent)
        }
    }


    /**
     * this method is used to give button click effect
     * @param button button object
     */
    fun buttonEffect(button: View) {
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
            // Returning false leaves the touch unconsumed, so normal click handling still runs
            // after the alpha change.
            false
        }
    }

    fun startActivitypostlogin() {
        val intent = Intent(activity, PostLoginActivity::class.java)
        // Missing extras default to false and 0 before being copied onto the new intent.
        val has_pending_ride = getIntent().getBooleanExtra("AUTH_HAS_PENDING_RIDE",false)
        val is_new_user = getIntent().getIntExtra("is_new_user",0)
        intent.putExtra("AUTH_HAS_PENDING_RIDE",has_pending_ride)
        Log.i("PreloginActivity","openwebview " + is_new_user)
        intent.putExtra("is_new_user",is_new_user)
        startActivity(intent)
        // finish removes this screen, so pressing back from PostLoginActivity does not come back
        // here.
        finish()
    }
}
