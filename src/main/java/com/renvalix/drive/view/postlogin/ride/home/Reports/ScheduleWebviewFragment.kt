/*
 * Opens a web page from the stored reportUrl value in a full WebView with JavaScript, wide
 * viewport and no cache, hiding its progress view once loading reaches 100 percent. Unlike the
 * common report screen it shows no title and no GIF loader, and it lifts the close button above
 * the WebView. Errors are reported as a Toast through the older error callback, and closing
 * navigates up and clears both stored report keys.
 */
package com.renvalix.drive.view.postlogin.ride.home.Reports

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController

import com.torreren.ride.R
import com.torreren.ride.databinding.FragmentScheduleWebviewBinding
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.view.base.BaseFragment

class ScheduleWebviewFragment : BaseFragment() {

    lateinit var mBinding: FragmentScheduleWebviewBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        Log.e("ScheduleWebviewFragment", "onCreateView")
        mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_schedule_webview,
                container,
                false
        )
        mBinding.handler = this
        return mBinding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val reportUrl = StorageUtils.fetchString("reportUrl", "")
        StorageUtils.fetchString("reportType", "")
        // Raises the close button within its parent's drawing order so the WebView, once filled,
        // does not cover it and it stays tappable.
        mBinding.closeCommonReport.bringToFront()
        mBinding.reportWebview.settings.javaScriptEnabled = true
        mBinding.reportWebview.settings.useWideViewPort = true
        // When the stored url is null nothing loads and the progress view is never hidden.
        reportUrl?.let {
            mBinding.reportWebview.loadUrl(it)
        }

        mBinding.reportWebview.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        mBinding.reportWebview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mBinding.reportWebview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Only a completed load hides the progress view; partial progress values leave it
                // on screen.
                if (newProgress == 100) {
                    mBinding.progressBarReportType.visibility = GONE
                }
            }
        }
        mBinding.reportWebview.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String
            ) {
                // If the fragment is already detached, activity is null and the cast throws; the
                // exception is printed and no Toast appears.
                try {
                    Toast.makeText(
                            activity as Context,
                            description,
                            Toast.LENGTH_SHORT
                    ).show()
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            }

            // Called on API 23 and later, including for subresource failures, and reduced to the
            // older overload's arguments so one Toast path handles both.
            @RequiresApi(api = Build.VERSION_CODES.M)
            override fun onReceivedError(
                    view: WebView,
                    req: WebResourceRequest,
                    rerr: WebResourceError
            ) {
                onReceivedError(view, rerr.errorCode, rerr.description.toString(), req.url.toString())
            }
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            mBinding.closeCommonReport -> {
                // Removing both keys after leaving keeps a later open of either web view screen
                // from reusing this url.
                findNavController().navigateUp()
                StorageUtils.removeKey("reportUrl")
                StorageUtils.removeKey("reportType")
            }
        }
    }

}
