/*
 * Binds one payment option row by switching on the item's typeVal string ("Paytm", "Wallet",
 * "Voucher", "Razorpay"). Each branch shows one of three card groups in the binding and fills its
 * icon and labels. The same bindTo call formats the item's expiry for display. It also installs
 * click listeners that log an analytics event through RenvaLixApp and route to
 * PaymentTypeCallback: onPaymentSelected, onPaymentBuy or onPromoCodeBuy, chosen by type, balance
 * and id. Because holders are recycled, each bindTo call replaces the listeners set by the
 * previous item.
 */
package com.torreren.ride.view.postlogin.ride.payment

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.PaymentTypeItemBinding
import com.torreren.ride.model.payment.PaymentType
import com.torreren.ride.utils.Utility
import com.torreren.ride.view.postlogin.PostLoginActivityViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * When activity is null, every activity?.getDrawable call yields null, and setImageDrawable(null)
 * leaves the icon empty.
 */
class PaymentTypeViewHolder(activity: Activity?, activityViewModel: PostLoginActivityViewModel?, binding: PaymentTypeItemBinding, mCallback: PaymentTypeCallback) : RecyclerView.ViewHolder(binding.root) {

    private val binding: PaymentTypeItemBinding = binding
    private val activityViewModel: PostLoginActivityViewModel? = activityViewModel

    private val mCallback: PaymentTypeCallback = mCallback

    private val activity = activity

    /**
     * Views that a branch does not touch keep the visibility they had from the inflated layout or
     * from an earlier bind of this holder.
     */
    @SuppressLint("LongLogTag")
    fun bindTo(itemPaymentType: PaymentType, isClick: Boolean, fromWallet: Boolean) {
        Log.d("typeofpayment", itemPaymentType.typeVal.toString())
        var expire = itemPaymentType.expiry
        // The trailing Z is quoted, so it is matched as a literal character, and the time is read
        // in the device's default time zone.
        var sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        var expireTime = SimpleDateFormat("MMM dd, yyyy")
        // f stays empty when expiry is not a valid string or fails to parse, so the Wallet row
        // then shows "Expire on: " with nothing after it.
        var f = ""

        if (Utility.isValidString(expire)) {
            var a: Date? = null
            try {
                a = sdf.parse(expire)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            if (a != null) f = expireTime.format(a).toString()

        }
        // typeVal is compared exactly and case-sensitively; any other value matches no branch here
        // and only gets the row click handler below.
        if (itemPaymentType.typeVal == "Paytm") {

            Log.d("paymenttypes" , "paytm")
            binding.cardviewMcash.visibility = View.GONE
            binding.cardviewOther.visibility = View.GONE
            binding.cardviewOtherV.visibility = View.GONE
            binding.tvTitlePM.visibility = View.GONE
            binding.viewline.visibility = View.GONE
            binding.tvTitvBalance.visibility = View.VISIBLE
            if (!itemPaymentType.name.isNullOrBlank()){
                binding.tvTitvBalance.text = itemPaymentType.name
            }
            binding.tvReload.visibility = View.VISIBLE
            binding.ivIcon.setImageDrawable(activity?.getDrawable(R.drawable.ic_pay_type_paytm));

        } else if (itemPaymentType.typeVal == "Wallet") {
            Log.d("paymenttypes" , "wallet $fromWallet")
            binding.cardviewMcash.visibility = View.VISIBLE
            binding.cardviewOther.visibility = View.GONE
            binding.cardviewOtherV.visibility = View.GONE
            // When fromWallet is true the prompt is made INVISIBLE rather than GONE, so it still
            // takes up its layout space.
            if (!fromWallet){
                binding.tvClick.visibility = View.VISIBLE
                binding.tvClick.setText("Click to Select")
            } else{
                binding.tvClick.visibility = View.INVISIBLE
            }
            binding.tvTitlePM.visibility = View.GONE
            binding.viewline.visibility = View.GONE
            binding.ivIcon.setImageDrawable(activity?.getDrawable(R.drawable.passnew));
            binding.tvTitleM.setText("Renvalix Cash")

            // A null balance switches the row to the "Buy a new pass" text and leaves no reload
            // listener attached.
            if (itemPaymentType.balance != null) {
                if (!itemPaymentType.name.isNullOrBlank()){
                    binding.tvTitle.setText(itemPaymentType.name.toString())
                }
                if (itemPaymentType.balance != null)
                    // The balance is appended as a Double, so a balance of 150.0 shows as "₹
                    // 150.0".
                    binding.tvTitvBalanceMc.setText("\u20B9 " + itemPaymentType.balance)
                binding.tvTitvExpire.setText("Expire on: " + f)
                binding.tvTitvBalance.visibility = View.VISIBLE
                binding.tvTitvExpire.visibility = View.VISIBLE
                binding.tvReload.visibility = View.VISIBLE

                // The add_money_click event is logged on every tap, but onPaymentBuy runs only
                // when isClick is true for this bind.
                binding.tvReloadM.setOnClickListener {
                    val eventParams = HashMap<String? , String?>()
                    eventParams["click_name"] = "add_money_click"
                    RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent , RenvaLixApp.clickType , eventParams)
                    if (isClick) {
                        mCallback.onPaymentBuy();

                    }

                }
            } else {

                binding.tvTitvBalance.setText("Buy a new pass")
                binding.tvTitvBalance.visibility = View.VISIBLE
                binding.tvTitvExpire.visibility = View.GONE
                binding.tvReload.visibility = View.GONE
            }
        } else if (itemPaymentType.typeVal == "Voucher") {
            Log.d("paymenttypes" , "voucher")
            binding.cardviewMcash.visibility = View.GONE
            binding.cardviewOther.visibility = View.GONE
            binding.cardviewOtherV.visibility = View.VISIBLE
            binding.tvTitlePM.visibility = View.GONE

            binding.ivIconV.setImageDrawable(activity?.getDrawable(R.drawable.ic_voucher));
            binding.tvReloadV.visibility = View.VISIBLE
            binding.tvTitvBalanceV.visibility = View.VISIBLE
            binding.tvTitvBalanceV.setText("Voucher/Promo Code");

            // This listener calls onPromoCodeBuy without checking isClick.
            binding.tvReloadV.setOnClickListener {
                mCallback.onPromoCodeBuy();

            }

        }else if (itemPaymentType.typeVal == "Razorpay") {
            Log.d("paymenttypes" , "razorpay")
            binding.cardviewMcash.visibility = View.GONE
            binding.cardviewOther.visibility = View.VISIBLE
            binding.cardviewOtherV.visibility = View.GONE
            binding.tvTitlePM.visibility = View.VISIBLE
            binding.tvTitlePM.setText("Payment Methods")

            binding.tvTitvBalance.visibility = View.VISIBLE
            binding.tvTitvBalance.setText("Credit / Debit Card / Net Banking");
            binding.tvReload.visibility = View.VISIBLE
            binding.ivIcon.setImageDrawable(activity?.getDrawable(R.drawable.ic_credit_debit));

        }

        // isClick is captured at bind time, so a change only takes effect after the row is
        // rebound. When it is false, row taps do nothing.
        itemView.setOnClickListener {
            if (isClick) {
                if (itemPaymentType.typeVal == "Voucher") {
                    val eventParams = HashMap<String? , String?>()
                    eventParams["click_name"] = "voucher_click"
                    RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent , RenvaLixApp.clickType , eventParams)
                    // A null balance counts as 0.0. Only a positive balance reaches the selection
                    // check; zero or negative opens the promo code flow.
                    if ((itemPaymentType.balance ?: 0.0) > 0.0) {
                        // The id rule used in every branch: an id of exactly -1 routes to
                        // onPaymentBuy, while a null or any other id selects the item.
                        if (itemPaymentType.id == null || itemPaymentType.id != -1)
                            mCallback.onPaymentSelected(itemPaymentType)
                        else mCallback.onPaymentBuy();

                    } else {
                        mCallback.onPromoCodeBuy();

                    }
                }  else if (itemPaymentType.typeVal == "Wallet") {
                    val eventParams = HashMap<String? , String?>()
                    eventParams["click_name"] = "wallet_select_click"
                    RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent , RenvaLixApp.clickType , eventParams)
                    // A null or non-positive balance goes to onPaymentBuy. For example, balance
                    // 0.0 calls onPaymentBuy, while balance 50.0 with id 3 calls
                    // onPaymentSelected.
                    if (itemPaymentType.balance != null) {
                        if (itemPaymentType.balance!! > 0.0) {
                            if (itemPaymentType.id == null || itemPaymentType.id != -1)
                                mCallback.onPaymentSelected(itemPaymentType)
                            else{
                                mCallback.onPaymentBuy();

                            }

                        } else{
                            mCallback.onPaymentBuy();

                        }
                    } else {
                        mCallback.onPaymentBuy();

                    }
                } else if (itemPaymentType.typeVal == "Razorpay") {
                    val eventParams = HashMap<String? , String?>()
                    eventParams["click_name"] = "razor_pay_click"
                    RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent , RenvaLixApp.clickType , eventParams)
                    if (itemPaymentType.id == null || itemPaymentType.id != -1)
                        mCallback.onPaymentSelected(itemPaymentType)
                    else{
                        mCallback.onPaymentBuy();

                    }
                } else {
                    // Paytm and unrecognised types land here and log no analytics event.
                    if (itemPaymentType.id == null || itemPaymentType.id != -1)
                        mCallback.onPaymentSelected(itemPaymentType)
                    else mCallback.onPaymentBuy();

                }
            }
        }




    }

}
