/*
 * Feeds a nullable list of notification responses into a RecyclerView. Each row inflates a
 * NotificationItemBinding and hands its entry, together with the activity, to
 * NotificationViewHolder.bindTo.
 */
package com.torreren.ride.view.postlogin.stats.history

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torreren.ride.databinding.NotificationItemBinding
import com.torreren.ride.model.notification.NotificationResponse
import com.torreren.ride.view.postlogin.ride.finish.NotificationViewHolder

class NotificationListAdapter(val activity: Activity, private val mEntries: ArrayList<NotificationResponse>?) : RecyclerView.Adapter<NotificationViewHolder>() {

    /**
     * A null list shows as zero rows rather than failing.
     */
    override fun getItemCount(): Int {
        return mEntries?.size?:0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        return NotificationViewHolder(NotificationItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        mEntries?.get(position)?.let { entry -> holder.bindTo(activity, entry)}
    }

    /**
     * Returning the position makes every row its own view type, so a holder is recycled only for
     * the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
