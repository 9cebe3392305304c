package com.torreren.ride.view.postlogin.ride.book

import android.graphics.Paint
import android.util.Log
import android.view.View
import com.torreren.ride.databinding.BookRideNewBinding
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity

class BookRideFragment : BaseFragment() {

    private lateinit var mBinding: BookRideNewBinding

    var seat_price = 0.0

    private var realPricePerSeatsAuto = 0.0
    private var pricePerSeatAuto = 0.0

    private var isDiscountedAuto: Int? = null

    fun setAmount(position: Int) {
        (activity as PostLoginActivity).setAutoSeat(position)
        // Totals scale by seat count, e.g. 40.0 per seat and 3 seats gives 120.00.
        val real_price = (realPricePerSeatsAuto * position)
        val final_price = (pricePerSeatAuto * position)
        // seat_price only follows the total for "3w"; for any other vehicle it keeps its earlier
        // value.
        if (getActivityViewModel()?.getSelectedVehicle() == "3w") {
            Log.d("setseatprice", "3w = $final_price")
            seat_price = final_price
        }
        mBinding.tvRidePrice.text = String.format("%.2f", final_price)
        // Only a flag of 1 shows the struck-through full price; null or any other value hides it.
        if (isDiscountedAuto == 1) {
            mBinding.tvRealPrice.visibility = View.VISIBLE
            mBinding.tvRealPrice.text = String.format("%.2f", real_price)
            mBinding.tvRealPrice.paintFlags = mBinding.tvRealPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else
            mBinding.tvRealPrice.visibility = View.GONE
    }

    private fun openHomeFrag() {
        val navDirection = BookRideFragmentDirections.actionHomeFragment()
        NavigationUtils.addFragment(mBinding.ivHome, navDirection)
    }
}
