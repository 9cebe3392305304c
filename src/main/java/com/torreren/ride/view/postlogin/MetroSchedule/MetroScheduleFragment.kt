/*
 * Shows a metro schedule picker screen, logs a page-load event when its view is created, and
 * handles its buttons in onClick, with the binding's handler set to this fragment. Each city
 * button logs a click event, navigates to the metroScheduleWebView destination and stores a
 * schedule URL under "reportUrl", with "reportType" set to "mschedule". The back button logs a
 * click and navigates up. mBinding must be set in onCreateView before onClick can compare views.
 */
package com.torreren.ride.view.postlogin.MetroSchedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController

import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.MetroScheduleBinding
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity

/**
 * Bundle keys shared by newInstance and onCreate, so both must use the same strings.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class MetroScheduleFragment : BaseFragment() {

    private var param1: String? = null
    private var param2: String? = null
    lateinit var mBinding: MetroScheduleBinding

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MetroScheduleFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment was created without newInstance, and then both
        // params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_metro_schedule,
            container,
            false
        )
        // Lets the layout's click bindings call onClick on this fragment.
        mBinding.handler = this
        return mBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pageLoadEvent = HashMap<String, String>()
        pageLoadEvent["screen_name"] = "schedule_screen"
        // This runs on every onViewCreated, so coming back to this screen from the back stack logs
        // the event again.
        RenvaLixApp.addUseCaseEvent(RenvaLixApp.pageLoadEvent, RenvaLixApp.loadType, pageLoadEvent)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Views are matched by identity against the binding's fields, and a click on any other
        // view does nothing beyond super.onClick.
        if (v == mBinding.btnBengaluru) {
            val buttonClickEvent = HashMap<String, String>()
            buttonClickEvent["click_name"] = "bengaluru_schedule_click"
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, buttonClickEvent)
            // The cast throws ClassCastException if the fragment is hosted by any other activity.
            val postLoginActivity = activity as PostLoginActivity
            NavigationUtils.goToFragment(postLoginActivity, R.id.metroScheduleWebView)
            // The two city branches differ only in the event name and this stored URL.
            StorageUtils.storeString("reportUrl", "https://transit-app.example/bangaloremetroschedule.html")
            StorageUtils.storeString("reportType", "mschedule")
        } else if (v == mBinding.btnHyderabad) {
            val buttonClickEvent = HashMap<String, String>()
            buttonClickEvent["click_name"] = "hyderabad_schedule_click"
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, buttonClickEvent)
            val postLoginActivity = activity as PostLoginActivity
            NavigationUtils.goToFragment(postLoginActivity, R.id.metroScheduleWebView)
            StorageUtils.storeString("reportUrl", "https://transit-app.example/hyderabadmetroschedule.html")
            StorageUtils.storeString("reportType", "mschedule")
        }
        else if (v == mBinding.ivReportBack){
            val buttonClickEvent = HashMap<String, String>()
            buttonClickEvent["click_name"] = "metroSchedule_back_click"
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, buttonClickEvent)
            // Goes back one step in the navigation graph rather than to a fixed destination.
            findNavController().navigateUp()
        }


    }


}
