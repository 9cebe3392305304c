/*
 * Feeds Station rows to a RecyclerView by inflating a ListViewItemBinding for each row and handing
 * display and tap handling to ListViewHolder.bindTo, along with the sharePrivate mode. updateList
 * swaps in a new list and redraws every row.
 */
package com.torreren.ride.view.postlogin.ListView

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torreren.ride.databinding.ListViewItemBinding
import com.torreren.ride.model.ride.Station

class ListViewAdapter(
        val activity: Activity,
        private var mEntries: ArrayList<Station>?,
        val sharePrivate: Int
) : RecyclerView.Adapter<ListViewHolder>() {
    override fun getItemCount(): Int {
        // A null list shows as empty.
        return mEntries?.size ?: 0
    }

    fun updateList(list: ArrayList<Station>?) {
        mEntries = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val binding: ListViewItemBinding = ListViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val list: Station? = mEntries?.get(position)

        if (list != null) {
            holder.bindTo(activity, list,sharePrivate)
        }
    }

    /**
     * Each position is reported as its own view type, so holders are not reused between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


}
