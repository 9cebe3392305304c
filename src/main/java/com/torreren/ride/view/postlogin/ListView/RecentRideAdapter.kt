/*
 * Shows a list of RecentRides in a RecyclerView by inflating an ItemLayoutBinding row per item.
 * Each entry that can be shown is handed, with the ChooseDestinationFragment, to the view holder.
 * updateList swaps the backing list and redraws every row, and a null list counts as zero rows.
 */
package com.torreren.ride.view.postlogin.ListView

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torreren.ride.databinding.ItemLayoutBinding
import com.torreren.ride.model.ride.RecentRides
import com.torreren.ride.view.postlogin.ride.choosedestination.ChooseDestinationFragment

class RecentRideAdapter(
    private var mEntries: ArrayList<RecentRides>?,
    private val fragment: ChooseDestinationFragment
) : RecyclerView.Adapter<ListRecentRidesViewholder>() {

    override fun getItemCount(): Int {
        // A null list yields 0, so the RecyclerView shows no rows instead of failing.
        val size: Int = if (mEntries != null) mEntries!!.size
        else 0
        return size
    }

    /**
     * Replaces the entries and refreshes the adapter
     */
    fun updateList(list: ArrayList<RecentRides>?) {
        mEntries = list
        // Full refresh with no per-item diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListRecentRidesViewholder {
        val binding: ItemLayoutBinding = ItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ListRecentRidesViewholder(binding)
    }

    override fun onBindViewHolder(holder: ListRecentRidesViewholder, position: Int) {
        var recentRides: RecentRides? = null
        if (mEntries != null) recentRides = mEntries?.get(position)
        // Only entries with a non-null, non-empty sel_drop_name are bound; for any other entry
        // bindToDest is skipped and the holder is left as it was.
        if (recentRides != null && recentRides.sel_drop_name != null && recentRides.sel_drop_name?.length != 0) holder.bindToDest(
            recentRides,
            fragment
        )
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
