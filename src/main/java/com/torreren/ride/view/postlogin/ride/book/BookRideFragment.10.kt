package com.torreren.ride.view.postlogin.ride.book

import android.app.AlertDialog
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.BookRideNewBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.utils.AppConstants
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity

class BookRideFragment : BaseFragment() {


    private lateinit var mBinding: BookRideNewBinding

    private  var act: PostLoginActivity? = null
    private var selectedprice: Double?=null
    private var paymentType: String? = null
    private var paymentTypeId: Int? = null
    private var isRazorPayTransaction: Boolean = false


       private fun gotoChooseRideFragment() {
           RenvaLixApp.insertLogIntoDB(
               EventRecord(
                   SystemUtils().getUId(),
                   "2.0.5",
                   "android",
                   "",
                   "bookride_screen",
                   "findmedriver_screenopen",
                   "After book ride api response if payment successful . Findme driver or scan qr code  screen open",
                   SystemUtils().unixTimeStamp,
                   "Choose screen open with findme driver and scan qr code  open after book ride api response"
               )
           )
        val action = BookRideFragmentDirections.actionChooseRideFragment()
        // mBinding must already be bound. Calling this before the view exists throws on the
        // lateinit access.
        NavigationUtils.addFragment(mBinding.buttonSubmit, action)

    }

       fun openBreakDownFragment() {
        // The tab is set to match the selected vehicle. Any value other than 4w, 3w or 2w leaves
        // the tab as it was.
        getActivityViewModel()?.setFareBreakdownClicked(true)
        if (getActivityViewModel()?.getSelectedVehicle() == "4w") {
            getActivityViewModel()?.setSelectedVehicleTab("4w")
        } else if (getActivityViewModel()?.getSelectedVehicle() == "3w") {
            getActivityViewModel()?.setSelectedVehicleTab("3w")
        } else if (getActivityViewModel()?.getSelectedVehicle() == "2w") {
            getActivityViewModel()?.setSelectedVehicleTab("2w")
        }
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                SystemUtils().getUId(),
                "2.0.5",
                "android",
                "",
                "bookride_screen",
                "farebreakdown_screen_open",
                "fare breakdown screen open ",
                SystemUtils().unixTimeStamp,
                "when click on info icon fare breakdwon screen open"
            )
        )

        // ev_type is copied into saveev_type before leaving for the breakdown screen.
        AppConstants.Feature.saveev_type = AppConstants.Feature.ev_type

        val action =
            BookRideFragmentDirections.actionBreakdownFragment()
        NavigationUtils.addFragment(mBinding.buttonSubmit, action)

    }

    fun openRideArrivingFragment() {
        val action =
            BookRideFragmentDirections.actionBookingFragmentToArrivingFragment()
        NavigationUtils.addFragment(mBinding.buttonSubmit, action)
    }

    /**
     * This throws if the host activity is not a PostLoginActivity.
     */
    private fun setMsgView(isShow: Int, msg: String, title: String) {
        (activity as PostLoginActivity).showMsgView(isShow, msg, title)
    }


    fun enableRootView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding.container, true)
    }

    fun disableRootView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding.container, false)
    }


    override fun perFormRetry(from: String, pos: Int) {
        super.perFormRetry(from, pos)
        // Iterates a copy of getApiList(), then clears both lists. Each pending call is retried
        // once per retry, and `from` is used only when nothing is pending.
        val newList = arrayListOf<String>().apply {
            addAll(getApiList())
        }
        if (newList.isNotEmpty()) {
            newList.forEach {
                callApiInL0op(it)
            }
        } else {
            callApiInL0op(from)
        }
        newList.clear()
        getApiList().clear()

    }

    fun showInternetDialog(msg:String) {
        val dialog = AlertDialog.Builder(context).create()
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.custom_internet_layout, null)
       dialog.window?.setLayout(
           ViewGroup.LayoutParams.MATCH_PARENT,
           ViewGroup.LayoutParams.MATCH_PARENT
       )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val edtComment = dialogView.findViewById<TextView>(R.id.edt_comment)
        val btnSubmit = dialogView.findViewById<AppCompatButton>(R.id.btnSubmit)
        val buttonCancel = dialogView.findViewById<TextView>(R.id.buttonCancel)
        val buttonOk = dialogView.findViewById<TextView>(R.id.buttonOk)
        buttonCancel.text = "CANCEL"
        buttonOk.text = "OK"
        btnSubmit.visibility = View.VISIBLE
        buttonCancel.visibility = View.GONE
        buttonOk.visibility = View.GONE
        buttonCancel.setOnClickListener {
            dialog.dismiss()

        }

        // Retry the call whose name is contained in msg
        btnSubmit.setOnClickListener {
            dialog.dismiss()
            // Only the first name found in msg is retried, in this order. A msg that matches none
            // of these names just closes the dialog.
            if (msg.contains("apiAssignDriverResultData")) {
                chooseDriverFun((context as PostLoginActivity).deeplinkData)
            }else if (msg.contains("apiPaymentType")) {
                act?.getPaymentTypes("BookRideFragment3")
            }else if (msg.contains("apibookride")) {
                bookYourTrip()
            }
            else if(msg.contains("apiCheckSDResultData")){
                callApiCheckSD()
                dimLayoutProgressBar(true)
            }
            else if(msg.contains("apiSaveProfile")){
                doSubmitProfile()
            }
            else if(msg.contains("apiShowEVSResultData")){
                // rideType must be set at this point, or the retry throws.
                callEvsDataApi(getActivityViewModel()?.rideType!!)
                dimLayoutProgressBar(true)
            }
        }

        dialog.setView(dialogView)
        // With cancel disabled and the other buttons hidden, btnSubmit is the only way to close
        // this dialog.
        dialog.setCancelable(false)
        // A failure to show the dialog is printed and swallowed, so the caller carries on without
        // a retry prompt.
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Only the first payment type is used. A null or empty list leaves paymentType, paymentTypeId,
     * selectedprice and the label unchanged. For example, a Wallet with balance 150.0 shows
     * "Renvalix cash (Rs 150.0)" and sets selectedprice to 150.0.
     */
    fun paymentMethodUpdate() {
        if(getActivityViewModel()!!.getUserPaymentTypes()!= null &&
            getActivityViewModel()!!.getUserPaymentTypes()!!.size>0) {
            paymentType = getActivityViewModel()!!.getUserPaymentTypes()!![0].typeVal
            paymentTypeId = getActivityViewModel()!!.getUserPaymentTypes()!![0].id
            if (getActivityViewModel()!!.getUserPaymentTypes()!![0].typeVal.equals("Wallet")) {

                mBinding.tvPaymentType.text = "Renvalix cash (Rs "  +getActivityViewModel()!!.getUserPaymentTypes()!![0].balance + ")"
                selectedprice = getActivityViewModel()!!.getUserPaymentTypes()!![0].balance

            } else if(getActivityViewModel()!!.getUserPaymentTypes()!![0].typeVal.equals("Voucher")) {
                mBinding.tvPaymentType.text = getActivityViewModel()
                    ?.getUserPaymentTypes()!![0].name+ "( Rs "+getActivityViewModel()
                    ?.getUserPaymentTypes()!![0].balance + ")"
                selectedprice = getActivityViewModel()!!.getUserPaymentTypes()!![0].balance
            }else{
                // For types other than Wallet and Voucher, name must be non-null or this throws.
                if(getActivityViewModel()!!.getUserPaymentTypes()!![0].name!!.contains("Razorpay")) {
                    mBinding.tvPaymentType.text = "Credit Card, Debit Card, UPI, Paytm and Net Banking"
                }else
                    mBinding.tvPaymentType.text =
                        getActivityViewModel()?.getUserPaymentTypes()!![0].name
                // Only Wallet and Voucher carry a balance into selectedprice. Every other type
                // clears it.
                selectedprice = null
            }
        }

    }
    override fun onResume() {
        super.onResume()
         // act stays null until the first resume, so act?.getPaymentTypes in the retry dialog does
         // nothing before then.
         act = activity as PostLoginActivity
        act?.setHome(false)
        (activity as PostLoginActivity).toggleToolbar(true)
        // The payment label is filled only while it is empty, so a choice already shown survives
        // later resumes. The payTm observer is registered only on this path as well.
        if(mBinding.tvPaymentType!!.text==null || mBinding.tvPaymentType!!.text.isEmpty()) {
            if(getActivityViewModel()!!.getUserPaymentTypes()!= null) {
                Log.d("paymenttypedata","${getActivityViewModel()!!.getUserPaymentTypes()!!}")
                if(getActivityViewModel()!!.getUserPaymentTypes()!!.size>0) {
                    paymentType = getActivityViewModel()!!.getUserPaymentTypes()!![0].typeVal
                    paymentTypeId = getActivityViewModel()!!.getUserPaymentTypes()!![0].id
                    if (getActivityViewModel()!!.getUserPaymentTypes()!![0].typeVal.equals("Wallet")) {
                        // When isProfileComplete() is 0, the balance is left out of the label, but
                        // selectedprice still takes it.
                        if (getActivityViewModel()?.isProfileComplete() == 0) {
                            mBinding.tvPaymentType.text = "Renvalix cash"
                            selectedprice = getActivityViewModel()!!.getUserPaymentTypes()!![0].balance
                        } else {
                            mBinding.tvPaymentType.text =
                                "Renvalix cash (Rs " + getActivityViewModel()!!.getUserPaymentTypes()!![0].balance + ")"
                            selectedprice = getActivityViewModel()!!.getUserPaymentTypes()!![0].balance
                        }
                    } else if (getActivityViewModel()!!.getUserPaymentTypes()!![0].typeVal.equals("Voucher")) {
                        if (getActivityViewModel()?.isProfileComplete() == 0) {
                            mBinding.tvPaymentType.text = getActivityViewModel()
                                ?.getUserPaymentTypes()!![0].name
                            selectedprice = getActivityViewModel()!!.getUserPaymentTypes()!![0].balance
                        } else {
                            mBinding.tvPaymentType.text = getActivityViewModel()
                                ?.getUserPaymentTypes()!![0].name + "( Rs " +getActivityViewModel()
                                ?.getUserPaymentTypes()!![0].balance + ")"
                            selectedprice = getActivityViewModel()!!.getUserPaymentTypes()!![0].balance
                        }
                    } else {
                        if(getActivityViewModel()!!.getUserPaymentTypes()!![0].name!!.contains("Razorpay")) {
                            mBinding.tvPaymentType.text = "Credit Card, Debit Card, UPI and Net Banking"
                        }else
                            mBinding.tvPaymentType.text =
                                getActivityViewModel()?.getUserPaymentTypes()!![0].name
                        selectedprice = null
                    }
                }

            }
            getActivityViewModel()!!.payTmResponse.observe(viewLifecycleOwner) {  result ->
                if (result != null) {
                    onPayTmResponseReceived(result)
                }
            }
        }
        // This is checked on every resume, so razorpayStatus() runs each time the fragment returns
        // while the flag is true.
        if (isRazorPayTransaction) {
            razorpayStatus()

        }
        handleBackStackData()


    }
}
