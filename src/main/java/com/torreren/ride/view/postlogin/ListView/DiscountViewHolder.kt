/*
 * Writes a Discount's name, shown in all caps, and its value into one list row.
 */
package com.torreren.ride.view.postlogin.ListView

import android.app.Activity

import androidx.recyclerview.widget.RecyclerView

import com.torreren.ride.databinding.ListViewDiscountBinding
import com.torreren.ride.model.payment.Discount

class DiscountViewHolder(private val binding: ListViewDiscountBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindTo(activity: Activity, itemRide: Discount) {

        // When discount_value is null or blank, both text views keep whatever the layout or an
        // earlier binding left in them.
        if (!itemRide.discount_value.isNullOrBlank()) {
            binding.tvdiscountName.text = itemRide.discount_name
            binding.tvdiscountName.isAllCaps = true
            binding.tvDiscountValue.text = itemRide.discount_value
        }

    }
}
