/*
 * Binds one search result to a list row: it shows the title and address, dims the row while it is
 * pressed, and on tap passes the result and the row view to the fragment's setData.
 * gotoBookingFragment navigates from this row to the booking screen through addFragment.
 */
package com.torreren.ride.view.postlogin.ride.choosedestination

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torreren.ride.databinding.ItemPredicationBinding
import com.torreren.ride.model.ride.ShowSearchResult
import com.torreren.ride.utils.NavigationUtils.Companion.addFragment

class PredicationViewHolder(private val binding: ItemPredicationBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindTo(itemRide: ShowSearchResult, fragment: ChooseDestinationFragment) {

        buttonEffect(binding.linItem)
        // Title and address are written on every bind.
        binding.tvPrimaryText.text = itemRide.title
        binding.tvSecondaryText.text = itemRide.address
        // The click listener is replaced on every bind, so a recycled holder always reports the
        // item it currently shows.
        itemView.setOnClickListener(View.OnClickListener {
            fragment.setData(itemRide, itemView)
        })
    }
    fun gotoBookingFragment() {
        val action =
            ChooseDestinationFragmentDirections.actionChooseDestinationFragmentToBookingFragment()
        addFragment(itemView, action)
    }
    @SuppressLint("ClickableViewAccessibility") //Added to remove lint warning
    fun buttonEffect(button: View) {
        // Alpha drops to 0.5 on press and returns to 1.0 on release or cancel. Returning false
        // leaves the touch unconsumed, so the view's normal click handling still runs.
        button.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                    v.invalidate()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1.0f
                    v.invalidate()
                }
            }
            false
        }
    }
}
