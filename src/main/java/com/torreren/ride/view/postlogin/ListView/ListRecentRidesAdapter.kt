/*
 * Shows recent rides in a RecyclerView, binding each through ListRecentRidesViewholder.bindTo with
 * the FragmentHome that handles row clicks. updateList swaps the backing list and redraws every
 * row.
 */
package com.torreren.ride.view.postlogin.ListView

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torreren.ride.databinding.ItemLayoutBinding
import com.torreren.ride.model.ride.RecentRides
import com.torreren.ride.view.postlogin.ride.home.FragmentHome

import java.util.ArrayList

class ListRecentRidesAdapter(
    private var mEntries: ArrayList<RecentRides>?,
    private val fragment: FragmentHome
) : RecyclerView.Adapter<ListRecentRidesViewholder>() {
    override fun getItemViewType(position: Int): Int {
        // Using the position as view type ties each holder to one row position.
        return position
    }

    override fun getItemCount(): Int {
        return mEntries?.size ?: 0
    }

    fun updateList(list: ArrayList<RecentRides>?) {
        // Keeps the given list itself rather than a copy, and a null list shows no rows.
        mEntries = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListRecentRidesViewholder {
        val itemBinding = ItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ListRecentRidesViewholder(itemBinding)
    }

    override fun onBindViewHolder(holder: ListRecentRidesViewholder, position: Int) {
        val entry: RecentRides? = mEntries?.get(position)
        // Rows whose sel_drop_name is null or empty are not bound. For null the safe call gives
        // null, for "" isEmpty gives true, and neither equals false.
        entry?.let { if (it.sel_drop_name?.isEmpty() == false) holder.bindTo(it, fragment) }
    }
}
