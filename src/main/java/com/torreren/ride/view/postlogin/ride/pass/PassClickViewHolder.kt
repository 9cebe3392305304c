/*
 * Fills one pass row from a PaymentType and sets up its tap handling. The divider line is always
 * hidden and the title is only overwritten when the type has non-blank text. The icon is shown
 * only for id 1 rows, and a tap reaches the callback only if the adapter's flag was true when this
 * row was bound.
 */
package com.torreren.ride.view.postlogin.ride.pass

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.torreren.ride.R
import com.torreren.ride.databinding.PassClickItemBinding
import com.torreren.ride.model.payment.PaymentType
import com.torreren.ride.view.postlogin.PostLoginActivityViewModel

class PassClickViewHolder(private val activity: Activity?,
                          private val activityViewModel: PostLoginActivityViewModel?,
                          private val binding: PassClickItemBinding,
                          private val mCallback: PassClickCallback) : RecyclerView.ViewHolder(binding.root) {


    fun bindTo(itemPaymentType: PaymentType, isClick: Boolean) {
        binding.viewline.visibility = View.GONE
        if (!itemPaymentType.typeVal.isNullOrBlank()) {
            binding.tvTitle.text = itemPaymentType.typeVal
        }
        // Example: (1, "Setup Home Location") gets the homeloc drawable, while (1, "Setup Work
        // Location") or any other id 1 text gets workloc; rows with id 2 or 3 hide the icon.
        if (itemPaymentType.id != null && itemPaymentType.id == 1) {
            binding.ivIcon.visibility = View.VISIBLE
            if (itemPaymentType.typeVal == "Setup Home Location") {
                binding.ivIcon.setImageDrawable(activity?.getDrawable(R.drawable.homeloc))
            } else
                binding.ivIcon.setImageDrawable(activity?.getDrawable(R.drawable.workloc))
        } else
            binding.ivIcon.visibility = View.GONE

        // The listener is replaced on every bind and keeps the isClick value passed in, which is
        // why PassClickAdapter.changeClick forces a rebind.
        itemView.setOnClickListener {

            if(isClick){
                mCallback.onPaymentSelected(itemPaymentType)

            }


        }

    }
}
