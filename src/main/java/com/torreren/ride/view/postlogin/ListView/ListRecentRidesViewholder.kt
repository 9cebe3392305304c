/*
 * Binds a recent ride's drop name into a row and routes row clicks to either FragmentHome or
 * ChooseDestinationFragment. Each route goes through that fragment's recentRideClickApiCall with
 * the ride and the row view. Both bind methods first attach a touch listener that dims the row
 * while it is pressed.
 */
package com.torreren.ride.view.postlogin.ListView

import android.util.Log
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.torreren.ride.databinding.ItemLayoutBinding
import com.torreren.ride.model.ride.RecentRides
import com.torreren.ride.view.postlogin.ride.choosedestination.ChooseDestinationFragment
import com.torreren.ride.view.postlogin.ride.home.FragmentHome

class ListRecentRidesViewholder(private val binding: ItemLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindTo(itemRide: RecentRides, fragmentHome: FragmentHome) {
        // The press dimming is attached even when the name turns out empty and nothing else gets
        // bound.
        buttonEffect(itemView)
        Log.d("recentridesview", itemRide.sel_drop_name.toString())
        itemRide.sel_drop_name.let { if (it?.isEmpty() == false) {
            Log.d("recentriesviewhold", "bidto = ${itemRide.sel_drop_name}")
            // The container is only made visible here, so a row with an empty name keeps the
            // visibility set by the layout or an earlier binding.
            binding.linRecentRides.visibility = View.VISIBLE
            binding.tvRecentRides.text = itemRide.sel_drop_name
            itemView.setOnClickListener {
                    fragmentHome.recentRideClickApiCall(itemRide, itemView)
            }
        }}
    }

    /**
     * Works like bindTo, but the click goes to ChooseDestinationFragment instead of FragmentHome.
     */
    fun bindToDest(itemRide: RecentRides, fragment: ChooseDestinationFragment) {
        buttonEffect(itemView)
        Log.d("recentridesview", itemRide.sel_drop_name.toString())
        itemRide.sel_drop_name.let { if (it?.isEmpty() == false) {
            Log.d("recentriesviewhold", "bidtodest = ${itemRide.sel_drop_name}")
            binding.linRecentRides.visibility = View.VISIBLE
            binding.tvRecentRides.text = itemRide.sel_drop_name
            itemView.setOnClickListener {
                fragment.recentRideClickApiCall(itemRide, itemView)
            }
        }}
    }

    fun buttonEffect(button: View) {
        button.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                    v.invalidate()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1f
                    v.invalidate()
                }
            }
            // Returning false leaves the event unconsumed, so the click listener set in the bind
            // methods still fires.
            false
        }
    }
}
