/*
 * Feeds PaymentTypeViewHolder rows from a nullable list of PaymentType. onCreateViewHolder hands
 * the shared activity, view model and callback to each holder, and onBindViewHolder passes the
 * adapter-wide isClick and fromWallet flags into each bindTo call.
 */
package com.torreren.ride.view.postlogin.ride.payment

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torreren.ride.databinding.PaymentTypeItemBinding
import com.torreren.ride.model.payment.PaymentType
import com.torreren.ride.view.postlogin.PostLoginActivityViewModel

class PaymentTypesListAdapter(
        activity: Activity?,fromWallet: Boolean?,
        activityViewModel: PostLoginActivityViewModel?,
        mEntries: ArrayList<PaymentType>?,
        mCallback: PaymentTypeCallback
) : RecyclerView.Adapter<PaymentTypeViewHolder>() {

    /**
     * One flag shared by all rows. changeClick rebinds every row through notifyDataSetChanged
     * because each holder's listeners capture the value passed at bind time.
     */
    var isClick: Boolean = true

    fun changeClick(clicked: Boolean){
        isClick = clicked
        notifyDataSetChanged()
    }

    private val activity = activity
    private val mCallback: PaymentTypeCallback = mCallback
    private val activityViewModel: PostLoginActivityViewModel? = activityViewModel
    private val mEntries: ArrayList<PaymentType>? = mEntries

    private var fromWallet = fromWallet

    override fun getItemCount(): Int {
        // A null list yields zero rows.
        return mEntries?.size ?: 0
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentTypeViewHolder {
        val binding = PaymentTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentTypeViewHolder(activity, activityViewModel, binding, mCallback)
    }

    override fun onBindViewHolder(holder: PaymentTypeViewHolder, position: Int) {
        val itemPaymentType: PaymentType? = mEntries?.get(position)
        if (itemPaymentType != null) {
            // When fromWallet is null, bindTo is skipped, so the row keeps the inflated layout or
            // whatever an earlier bind left in it.
            if (fromWallet != null) {
                holder.bindTo(itemPaymentType, isClick, fromWallet!!)
            }
        }

    }

}
