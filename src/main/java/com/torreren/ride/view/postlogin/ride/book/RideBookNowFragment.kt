package com.torreren.ride.view.postlogin.ride.book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavBackStackEntry
import com.torreren.ride.R
import com.torreren.ride.databinding.BookRideBinding
import com.torreren.ride.model.book.ShowEVSResponse
import com.torreren.ride.model.payment.SharRidePrice
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.ride.home.HomeViewModel

class RideBookNowFragment : BaseFragment() {

    private var misDiscount:Int = 0
    private var seat_price:Double = 0.0
    private var paymentType: String? = null
    private var paymentTypeId: Int? = null
    private var costPerSeat : Double = 0.0
    private var selectedprice: Double? = null
    private var realCostPerSeat: Double = 0.0
    private lateinit var mBinding : BookRideBinding
    private var navBackStackEntry: NavBackStackEntry? = null
    private var mHomeViewModel : HomeViewModel? = null
    private var mViewModel : BookRideViewModel? = null
    var tnxtype: String = ""
    var isRazorPayTransaction : Boolean = false
    var counter : Int = 0
    var isTwoWheeler : Boolean = false
    var evsList : ArrayList<ShowEVSResponse> = arrayListOf()
    var prices : ArrayList<SharRidePrice>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the framework attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ride_book, container, false)
        // Lets click bindings in the layout call methods on this fragment.
        mBinding.handler = this
        (context as PostLoginActivity).changeToolbarCommonTitle("Book Your Ride",true)
        (context as PostLoginActivity).changeSourceMarkerWithText()
        // Runs before the activityViewModel!! reads below, which throw if it is still null.
        createActivityModel()
        (activity as PostLoginActivity).toggleToolbar(true)
        // Show only the first comma-separated part of the selected station and stop
        if(activityViewModel!!.selectedStation?.isNotBlank() == true){
            val station = activityViewModel!!.selectedStation!!.split(",")
            if(station.isNotEmpty()) {
                mBinding.tvStation.text = station[0]

            }
        }
        // Same trimming for the stop: text after the first comma is dropped from tvMRStop.
        if(activityViewModel!!.selectedStop?.isNotBlank() == true){
            val station = activityViewModel!!.selectedStop!!.split(",")
            if(station.isNotEmpty()) {
                mBinding.tvMRStop.text = station[0]

            }
        }
        buttonEffect(mBinding.ivHelp)
        buttonEffect(mBinding.ivHome)
        buttonEffect(mBinding.btnSubmit)
        buttonEffect(mBinding.tvSeat)
        buttonEffect(mBinding.tvPayType)
        buttonEffect(mBinding.reltabauto)
        buttonEffect(mBinding.reltabcar)
        buttonEffect(mBinding.reltabbike)
        buttonEffect(mBinding.checkboxBook)

        // The flag is written before the activity's log timer starts.
        StorageUtils.storeInt("app_logstart",1)
        (context as PostLoginActivity).callLogsTimerStart()
        return mBinding.root
    }

}
