/*
 * Adapts a nullable list of Stop items to a RecyclerView. Each item is passed, with the activity
 * and the sharePrivate value, to ListViewHolder.bindStopTo, and updateList replaces the list and
 * redraws all rows.
 */
package com.torreren.ride.view.postlogin.ListView

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torreren.ride.databinding.ListViewItemBinding
import com.torreren.ride.model.ride.Stop

import java.util.ArrayList

// list of stops, each bound through ListViewHolder
class ListStopAdapter(
    val activity: Activity,
    private var mStop: ArrayList<Stop>?,
    val sharePrivate: Int
) : RecyclerView.Adapter<ListViewHolder>() {
    /**
     * Position as view type means a holder is only recycled for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    override fun getItemCount(): Int {
        return mStop?.size ?: 0
    }

    fun updateList(list: ArrayList<Stop>?) {
        // The adapter keeps this reference, so later changes to the list show only after another
        // notify call.
        mStop = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val itemBinding = ListViewItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ListViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val entry: Stop? = mStop?.get(position)
        entry?.let { holder.bindStopTo(activity, entry, sharePrivate) }
    }
}
