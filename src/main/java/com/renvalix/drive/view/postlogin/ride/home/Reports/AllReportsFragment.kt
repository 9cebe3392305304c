/*
 * Lists the available reports for SystemUtils().uId. On view creation it sets up the view model
 * observer, gives the RecyclerView a vertical layout, records a page-load event and sends the
 * request behind a progress dialog. Each result hides the dialog and then fills the list with a
 * ReportListAdapter, shows the no-reports text for an empty list, or shows the returned message in
 * a Snackbar. The back arrow records a click event and navigates up.
 */
package com.renvalix.drive.view.postlogin.ride.home.Reports

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.FragmentAllReportBinding
import com.torreren.ride.model.PaymentReportRequest
import com.torreren.ride.model.rating.PaymentResponse
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.PostLoginActivityViewModel
import com.torreren.ride.viewmodel.factory.PostLoginViewModelFactory
import com.renvalix.drive.view.postlogin.ride.home.AlertAdapter.ReportListAdapter

import java.util.ArrayList
import java.util.HashMap

class AllReportsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; onClick and the result handling both go through it, so they only
     * work once the view exists.
     */
    private lateinit var mBinding: FragmentAllReportBinding
    /**
     * Replaced by a new adapter on every non-empty result rather than updated in place.
     */
    private var mAdapter: ReportListAdapter? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        Log.e("FragmentAllReport", "onCreateView")
        mBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_all_reports, container, false)
        mBinding.handler = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must run before getPaymentReport, which dereferences activityViewModel with !! and
        // would throw if it were still null.
        init()
        val mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.reportListRecyclerView.layoutManager = mLayoutManager

        val rideStartArgs = HashMap<String, String>()
        rideStartArgs["screen_name"] = "report_screen"
        RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.pageLoadEvent,
                RenvaLixApp.loadType,
                rideStartArgs
        )
        getPaymentReport()
    }

    override fun onClick(view: View?) {
        when (view) {
            mBinding.ivReportBack -> {
                val rideStartArgs = HashMap<String, String>()
                rideStartArgs["click_name"] = "report_back_click"
                RenvaLixApp.addUseCaseEvent(
                        RenvaLixApp.buttonClickEvent,
                        RenvaLixApp.clickType,
                        rideStartArgs
                )
                findNavController().navigateUp()
            }
        }
    }

    private fun init() {
        // Created with this fragment as owner, so the view model is tied to this fragment rather
        // than shared with the activity.
        activityViewModel = ViewModelProvider(
                this,
                PostLoginViewModelFactory()
        )[PostLoginActivityViewModel::class.java]
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; null values
        // are skipped and leave the progress dialog showing.
        activityViewModel!!.apiPaymentReportResultData.observe(viewLifecycleOwner, Observer {
            it?.let { getPaymentReportResult ->
                showProgressDialog(false)
                // state is a nullable Boolean: null, or true with a null paymentResponse, only
                // hides the dialog and changes nothing else on screen.
                if (getPaymentReportResult.state == true) {
                    getPaymentReportResult.paymentResponse?.let {
                        onSuccessPaymentReport(
                                it, getPaymentReportResult.message
                        )
                    }
                } else if (getPaymentReportResult.state == false) {
                    // Prefixing with "" turns a null message into the text "null" instead of
                    // failing.
                    Snackbar.make(
                            mBinding.reportListRecyclerView,
                            "" + getPaymentReportResult.message, Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        })
    }

    private fun setMsgView(isShow: Int, msg: String?, title: String?) {
        (activity as PostLoginActivity).showMsgView(isShow, msg, title)
    }

    private fun getPaymentReport() {
        showProgressDialog(true, "Fetching Reports Please Wait...")
        val paymentReportRequest = PaymentReportRequest()
        paymentReportRequest.appId = SystemUtils().uId
        activityViewModel!!.apiPaymentReport(paymentReportRequest)
    }

    private fun onSuccessPaymentReport(response: ArrayList<PaymentResponse>, message: String?) {
        onSuccessApiReport(response, message)
    }

    private fun onSuccessApiReport(response: ArrayList<PaymentResponse>, message: String?) {
        // For example, an empty list shows the no-reports text, and a list of three entries gives
        // an adapter with three rows and hides that text.
        if (response.size == 0) {
            mBinding.noReportsTxt.visibility = VISIBLE
        } else {
            // Both casts require the host activity to be a PostLoginActivity; any other host
            // throws a ClassCastException here.
            mAdapter = ReportListAdapter(context as Activity, response, activity as PostLoginActivity)
            mBinding.reportListRecyclerView.adapter = mAdapter
            mBinding.noReportsTxt.visibility = GONE
        }
    }

}
