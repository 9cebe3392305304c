/*
 * Shows a report page in a WebView, taking its url and title from the reportUrl and reportType
 * values stored when a report row is tapped. JavaScript and wide viewport are enabled, the cache
 * is bypassed, and an animated GIF covers the page until loading reaches 100 percent. Load
 * failures from either error callback appear as a short Toast with the error description. The
 * close button navigates up and removes both stored keys so they do not outlive this screen.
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

import com.bumptech.glide.Glide
import com.torreren.ride.R
import com.torreren.ride.databinding.FragmentCommonReportWebviewBinding
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.view.base.BaseFragment

class CommonReportWebView : BaseFragment() {

    lateinit var mBinding: FragmentCommonReportWebviewBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        Log.e("FragmentCommonReport", "onCreateView")
        mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_common_report_web_view,
                container,
                false
        )
        mBinding.handler = this
        return mBinding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read here rather than from navigation arguments, so this screen depends on the row click
        // having stored the values first.
        val reportUrl = StorageUtils.fetchString("reportUrl", "")
        val title = StorageUtils.fetchString("reportType", "")
        mBinding.reportType.setText(title)
        mBinding.reportWebview.settings.javaScriptEnabled = true
        mBinding.reportWebview.settings.useWideViewPort = true
        // A null url skips loading entirely, so the progress callback never reaches 100 and the
        // GIF stays visible.
        reportUrl?.let {
            mBinding.reportWebview.loadUrl(it)
        }

        Glide.with(this)
                .asGif()
                .load(R.raw.loader_new)
                .into(mBinding.progressBarReportType)

        mBinding.reportWebview.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // LOAD_NO_CACHE fetches the page from the network on every open, so report content is
        // never served from an earlier visit.
        mBinding.reportWebview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mBinding.reportWebview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress runs from 0 to 100; only a full load hides the GIF, and nothing shows
                // it again if the page reloads.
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
                // activity is null once the fragment is detached; the cast then throws and the
                // catch only prints it, so a late error shows nothing.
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

            // This newer callback also fires for failed subresources such as images, and forwards
            // its code, description and url to the older overload so both paths show the same
            // Toast.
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
                // The stored keys are cleared right after leaving, so a later open without a new
                // row tap does not reuse this report.
                findNavController().navigateUp()
                StorageUtils.removeKey("reportUrl")
                StorageUtils.removeKey("reportType")
            }
        }
    }

}
