/*
 * Feeds a RecyclerView from a nullable list of Discount items. It inflates a
 * ListViewDiscountBinding per row and passes each item, with the activity, to
 * DiscountViewHolder.bindTo.
 */
package com.torreren.ride.view.postlogin.ListView

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torreren.ride.databinding.ListViewDiscountBinding
import com.torreren.ride.model.payment.Discount

import java.util.ArrayList

class DiscountListAdapter(
    val activity: Activity,
    private var mEntries: ArrayList<Discount>?
) : RecyclerView.Adapter<DiscountViewHolder>() {

    /**
     * Each position is its own view type, so a holder is only reused for the row at that same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    override fun getItemCount(): Int {
        // A null list shows as an empty list.
        return mEntries?.size ?: 0
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        val itemBinding = ListViewDiscountBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DiscountViewHolder(itemBinding)
    }
    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        val discounts: Discount? = mEntries?.get(position)
        // A null entry leaves the row as inflated.
        discounts?.let {
            holder.bindTo(activity, discounts)
        }
    }
}
