/*
 * Feeds a possibly null list of pass items into a RecyclerView, creating one binding-backed holder
 * per row and giving each the shared callback. One clickable flag is handed to every row at bind
 * time, and changing it rebinds all rows.
 */
package com.torreren.ride.view.postlogin.stats.pass

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torreren.ride.databinding.RidePassItemBinding

class RidePassListAdapter(private val mEntries: ArrayList<RidePassItem>?, private val mCallback: PassListCallback) :
    RecyclerView.Adapter<RidePassViewHolder>() {
    override fun getItemCount(): Int {
        return mEntries?.size ?: 0
    }

    /**
     * Read only in onBindViewHolder, where each holder's click listener captures the value current
     * at that moment.
     */
    var isClick: Boolean = true

    fun changeClick(isClickabe: Boolean) {
        isClick = isClickabe
        // Needed because every row's click listener kept the old flag from its last bind;
        // rebinding all rows installs listeners that see the new value.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RidePassViewHolder {
        val binding = RidePassItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RidePassViewHolder(binding, mCallback)
    }

    override fun onBindViewHolder(holder: RidePassViewHolder, position: Int) {
        // A null list or a null element at this position leaves the holder showing whatever it
        // last held.
        mEntries?.get(position)?.let { holder.bindTo(it, isClick) }
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a holder is only recycled back into the same
        // position.
        return position
    }
}
