package com.torreren.ride.view.postlogin.ride.book

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.widget.ImageViewCompat
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.BookRideBinding
import com.torreren.ride.model.book.ShowEVSResponse
import com.torreren.ride.utils.AppConstants
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity

class RideBookNowFragment : BaseFragment() {
    private lateinit var mBinding: BookRideBinding

    private var costPerSeat: Double = 0.0
    private var evsList = ArrayList<ShowEVSResponse>()


    private var realCostPerSeat: Double = 0.0
    private var misDiscount: Int = 0

    // Highlights the selected vehicle tab (1 = auto, 2 = car, 3 = bike) and reloads seats for the current EV type
    private fun switchToYesNoLayout(layout: Int) {
        val activity = (getActivity() as PostLoginActivity)
        // A value other than 1, 2 or 3 leaves every tab as it was, but the EV loop below still
        // runs.
        when (layout) {
            1 -> {
                mBinding.imgauto.visibility = View.GONE
                mBinding.imgautoColor.visibility = View.VISIBLE
                mBinding.imgtxtauto.visibility = View.GONE
                mBinding.imgtxtautoColor.visibility = View.VISIBLE
                mBinding.viewTabauto.visibility = View.VISIBLE
                mBinding.imgcar.visibility = View.VISIBLE
                mBinding.imgcarColor.visibility = View.GONE
                mBinding.imgtxtcar.visibility = View.VISIBLE
                mBinding.imgtxtcarColor.visibility = View.GONE
                mBinding.viewTabcar.visibility = View.GONE
                mBinding.imgbike.visibility = View.VISIBLE
                mBinding.imgtxtbike.visibility = View.VISIBLE
                mBinding.imgbikeColor.visibility = View.GONE
                mBinding.imgtxtbikeColor.visibility = View.GONE
                mBinding.viewTabbike.visibility = View.GONE
                // Resets the price to 0 only when sharePivate is 0. Otherwise the shown price is
                // kept.
                if (getActivityViewModel()!!.sharePivate == 0) {
                    showPricePrivate(0)
                }
            }
            2 -> {
                mBinding.imgauto.visibility = View.VISIBLE
                mBinding.imgautoColor.visibility = View.GONE
                mBinding.imgtxtauto.visibility = View.VISIBLE
                mBinding.imgtxtautoColor.visibility = View.GONE
                mBinding.viewTabauto.visibility = View.GONE
                mBinding.imgcar.visibility = View.GONE
                mBinding.imgcarColor.visibility = View.VISIBLE
                mBinding.imgtxtcarColor.visibility = View.VISIBLE
                mBinding.imgtxtcar.visibility = View.GONE
                mBinding.viewTabcar.visibility = View.VISIBLE
                mBinding.imgbike.visibility = View.VISIBLE
                mBinding.imgtxtbike.visibility = View.VISIBLE
                mBinding.imgbikeColor.visibility = View.GONE
                mBinding.imgtxtbikeColor.visibility = View.GONE
                mBinding.viewTabbike.visibility = View.GONE
                if (getActivityViewModel()!!.sharePivate == 0) {
                    showPricePrivate(0)
                }
            }
            3 -> {
                mBinding.imgauto.visibility = View.VISIBLE
                mBinding.imgautoColor.visibility = View.GONE
                mBinding.imgtxtauto.visibility = View.VISIBLE
                mBinding.imgtxtautoColor.visibility = View.GONE
                mBinding.viewTabauto.visibility = View.GONE
                mBinding.imgcar.visibility = View.VISIBLE
                mBinding.imgcarColor.visibility = View.GONE
                mBinding.imgtxtcar.visibility = View.VISIBLE
                mBinding.imgtxtcarColor.visibility = View.GONE
                mBinding.viewTabcar.visibility = View.GONE
                mBinding.imgbike.visibility = View.GONE
                mBinding.imgtxtbike.visibility = View.GONE
                mBinding.imgbikeColor.visibility = View.VISIBLE
                mBinding.imgtxtbikeColor.visibility = View.VISIBLE
                mBinding.viewTabbike.visibility = View.VISIBLE
                if (getActivityViewModel()!!.sharePivate == 0) {
                    showPricePrivate(0)
                }
            }

        }

        // Every EV whose ev_type matches the current type stores its seat count under "noseat"
        // before callPriceEV and populateSeats run. If several match, the last one wins. If none
        // match, seats and price are not refreshed.
        for(ev in evsList){
            if(ev.ev_type.equals(AppConstants.Feature.ev_type)){
                StorageUtils.storeConfgString("noseat",ev.seats.toString())
                callPriceEV()
                populateSeats()
            }
        }
    }

    fun ImageView.setTint(color: Int?) {
        if (color == null) {
            ImageViewCompat.setImageTintList(this, null)
        } else {
            // SRC_ATOP paints the color only over the image's opaque pixels, so transparent areas
            // stay clear. A null color removes the tint altogether.
            ImageViewCompat.setImageTintMode(this, PorterDuff.Mode.SRC_ATOP)
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
        }
    }

    private fun init() {
        // These casts throw if the host activity is not a PostLoginActivity.
        val currentStopPrice = (getActivity() as PostLoginActivity).getCurrentStopPrice()
        val realPrice = (getActivity() as PostLoginActivity).getMrealPrice()
        val isDiscount = (getActivity() as PostLoginActivity).getMIsDiscount()

        //set stops and price to Ui
        if (currentStopPrice != null) {
            costPerSeat = currentStopPrice
            // A null real price or discount keeps the previous value, which starts at 0.0 or 0.
            realPrice?.let {
                realCostPerSeat = it
            }
            isDiscount?.let {
                misDiscount = it
            }
            // Runs after the three fields are set, so seats are built from the current prices.
            populateSeats()

        } else {
            goBack()
            // Uses the application instance because goBack() has already left this screen.
            Toast.makeText(RenvaLixApp.instance, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewModel()
    }

}
