/*
 * Adapter that shows a possibly null list of ride history responses as rows: each row is inflated
 * from RideHistoryItemBinding and filled by RideHistoryViewHolder.bindTo, which receives the
 * activity and fragment passed in here.
 */
package com.torreren.ride.view.postlogin.stats.history

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torreren.ride.databinding.RideHistoryItemBinding
import com.torreren.ride.model.ride.RideHistoryResponse

class RideHistoryListAdapter(
    val activity: Activity,
    val fragmerntContext: RideHistoryFragment,
    private val mEntries: ArrayList<RideHistoryResponse>?
) : RecyclerView.Adapter<RideHistoryViewHolder>() {

    override fun getItemCount(): Int {
        // A null list shows as an empty list, with zero rows.
        return mEntries?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RideHistoryViewHolder {
        val binding = RideHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return RideHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RideHistoryViewHolder, position: Int) {
        val item = mEntries?.get(position)
        // A null entry leaves the holder as it was inflated or last bound.
        item?.let {
            holder.bindTo(activity, fragmerntContext, it)
        }
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
