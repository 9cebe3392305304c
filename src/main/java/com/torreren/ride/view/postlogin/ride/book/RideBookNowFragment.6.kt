package com.torreren.ride.view.postlogin.ride.book

import android.graphics.Paint
import android.view.View
import com.torreren.ride.databinding.BookRideBinding
import com.torreren.ride.model.ride.CheckSourceDestinationInfo
import com.torreren.ride.utils.AppConstants
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity

class RideBookNowFragment : BaseFragment() {

    private lateinit var mBinding: BookRideBinding

    private var paymentType: String? = null
    private var paymentTypeId : Int?= null
    private var selectedprice : Double? = null
    private var seat_price : Double = 0.0
    private var realCostPerSeat : Double = 0.0
    private var costPerSeat : Double = 0.0
    private var misDiscount : Int = 0
    private var isRazorPayTransaction : Boolean= false

    // pos == 1 shows the private price views, anything else the per-seat price views
    fun showPricePrivate(pos:Int){
        if(pos == 1){
            mBinding.ivPriceIconp.visibility = View.VISIBLE
            mBinding.linpricep.visibility = View.VISIBLE
            mBinding.ivInfop.visibility = View.VISIBLE
            mBinding.viewAmountp.visibility = View.VISIBLE
            mBinding.ivPriceIcon.visibility = View.GONE
            mBinding.linprice.visibility = View.GONE
            mBinding.ivInfo.visibility = View.GONE
            mBinding.viewAmount.visibility = View.GONE
            mBinding.ivSeat.visibility = View.GONE
            mBinding.viewSeat.visibility = View.GONE
            mBinding.tvSeat.visibility = View.GONE
            mBinding.txtSeat.visibility = View.GONE
        }else{
            mBinding.ivPriceIconp.visibility = View.GONE
            mBinding.linpricep.visibility = View.GONE
            mBinding.ivInfop.visibility = View.GONE
            mBinding.viewAmountp.visibility = View.GONE
            mBinding.ivPriceIcon.visibility = View.VISIBLE
            mBinding.linprice.visibility = View.VISIBLE
            mBinding.ivInfo.visibility = View.VISIBLE
            mBinding.viewAmount.visibility = View.VISIBLE
            mBinding.ivSeat.visibility = View.VISIBLE
            mBinding.viewSeat.visibility = View.VISIBLE
            // For "2w", tvSeat stays INVISIBLE and still takes layout space, unlike the GONE used
            // elsewhere.
            if(AppConstants.Feature.ev_type == "2w"){
                mBinding.txtSeat.visibility = View.VISIBLE
                mBinding.tvSeat.visibility = View.INVISIBLE
            }else {
                mBinding.tvSeat.visibility = View.VISIBLE
                mBinding.txtSeat.visibility = View.GONE
            }
        }

    }

    private fun onSuccessApiPrivatePrice(checkSD: CheckSourceDestinationInfo?) {
        var activity = activity as PostLoginActivity
        // Throws if checkSD is null. Price, real price and discount flag are stored on the
        // activity before init() runs.
        activity.setCurrentStopPrice(checkSD!!.price)
        activity.setMrealPrice(checkSD.real_price)
        activity.setMIsDiscount(checkSD.is_discounted)
        init()
    }

    private fun setMsgView(isShow :Int, msg:String, title:String){
        var activity = activity as PostLoginActivity
        activity.showMsgView(isShow,msg,title)
    }

    fun enableRootView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding.container,true)
    }

    fun disableRootView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding.container,false)
    }

    override fun perFormRetry(from: String, pos: Int) {
        super.perFormRetry(from, pos)
        // Iterates over a snapshot so getApiList() can be cleared afterwards. When nothing is
        // queued, only the call named by `from` is retried.
        var listCopy : ArrayList<String> = ArrayList(getApiList())
        if(!listCopy.isEmpty()){
            for (item in listCopy) {
                callApiInL0op(item)
            }
        }else{
            callApiInL0op(from)
        }
        listCopy.clear()
        getApiList().clear()
    }

    override fun onResume() {
        super.onResume()
        (activity as PostLoginActivity).toggleToolbar(true)

        // The default payment method is picked only while the label is empty, so a label already
        // set survives resume.
        if(mBinding.tvPayType.text.isNullOrEmpty()){
            val list = getActivityViewModel()!!.getUserPaymentTypes()
            if(list != null && list.size > 0){
                // The first payment type is the default.
                paymentType = list[0].getTypeVal()
                paymentTypeId = list[0].getId()
                // For Wallet and Voucher, selectedprice holds that entry's balance. For every
                // other type it stays null.
                if(list[0].getTypeVal() == "Wallet"){
                    mBinding.tvPayType.text= "Renvalix cash (Rs ${list[0].getBalance()})"
                    selectedprice = (list[0].getBalance())
                } else if(list[0].getTypeVal() == "Voucher"){
                    mBinding.tvPayType.text= "${list[0].getName()}( Rs ${list[0].getBalance()})"
                    selectedprice = (list[0].getBalance())
                }else{
                    // Throws if the name is null.
                    if(list[0].getName()!!.contains("Razorpay")){
                        mBinding.tvPayType.text = "Credit Card, Debit Card, UPI and Net Banking"
                    }else {
                        mBinding.tvPayType.text = (list[0].getName())
                    }
                    selectedprice = null
                }
            }
            // The observer is registered only inside this branch, which runs while the label is
            // empty.
            getActivityViewModel()!!.getPayTmResponse().observe(viewLifecycleOwner
            ) { result ->
                result?.let { it ->
                    onPayTmResponseReceived(it)
                }
            }
        }
        if(isRazorPayTransaction){
            razorpayStatus()
        }
        handleBackStackData()
    }

    private fun populateAmount(pos:Int){
        (activity as PostLoginActivity).setSeat(pos)
        mBinding.txtSeat.text = pos.toString() + " Seat"
        // Totals scale linearly with the seat count. For example, 2 seats at a costPerSeat of 45.5
        // gives 91.00 in both amount views.
        val amount = pos * costPerSeat
        val real_price = pos * realCostPerSeat
        seat_price = amount
        mBinding.tvAmount.text = String.format("%.2f", amount)
        mBinding.tvAmountp.text = String.format("%.2f", amount)
        // Only a value of exactly 1 shows the undiscounted total struck through beside the charged
        // amount.
        if(misDiscount==1){
            mBinding.tvCutAmount.visibility = View.VISIBLE
            mBinding.tvCutAmount.text = String.format("%.2f",real_price)
            // The strike-through flag is OR-ed in, so repeated calls keep the other paint flags.
            // Hiding the view in the else branch does not clear the flag.
            mBinding.tvCutAmount.paintFlags = mBinding.tvCutAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            mBinding.tvCutAmountp.visibility = View.VISIBLE
            mBinding.tvCutAmountp.text = String.format("%.2f",real_price)
            mBinding.tvCutAmountp.paintFlags = mBinding.tvCutAmountp.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }else{
            mBinding.tvCutAmount.visibility = View.GONE
            mBinding.tvCutAmountp.visibility = View.GONE
        }

    }

}
