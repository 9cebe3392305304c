/*
 * Fills one list row from a Station or a Stop and, on tap, returns the item to the hosting
 * activity as JSON and closes it. Stations and stops share the row layout. In mode 0 the name and
 * distance fields show; otherwise only tvRecentLocation shows, holding the name. Station results
 * use code 2 and Stop results use code 3, both under the MESSAGE extra.
 */
package com.torreren.ride.view.postlogin.ListView

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torreren.ride.databinding.ListViewItemBinding
import com.torreren.ride.model.ride.Station
import com.torreren.ride.model.ride.Stop

class ListViewHolder(private val binding: ListViewItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindTo(activity: Activity,
               itemRide: Station,
            sharePrivate:Int
    ) {

        // A non-blank station_type takes this path: the name shows in capitals with the type in
        // the distance field, and neither the visibility changes nor the click listener below are
        // applied.
        if (itemRide.station_type != null && !itemRide.station_type!!
                        .isBlank() ) {
            binding.tvStartLocation.text = itemRide.metroName

            binding.tvStartLocation.isAllCaps = true
            binding.tvDistance.text = itemRide.station_type

        }
        else {
            if (sharePrivate==0) {
                binding.tvDistance.visibility=View.VISIBLE
                binding.tvStartLocation.visibility= View.VISIBLE
                binding.tvRecentLocation.visibility= View.GONE
                if (itemRide.metroName != null && !itemRide.metroName!!.isBlank()) {
                    binding.tvStartLocation.text = itemRide.metroName
                }
                // Distance is a string with ' km' appended, so '2.5' shows as '2.5 km'; a null or
                // blank value leaves the field's existing text.
                if (itemRide.distance != null && !itemRide.distance!!.isBlank()) {
                    binding.tvDistance.text = itemRide.distance + " km"
                }


            }else{

           binding.tvDistance.visibility=View.GONE
                binding.tvStartLocation.visibility= View.GONE
                binding.tvRecentLocation.visibility= View.VISIBLE
                binding.tvRecentLocation.text=itemRide.metroName
            }


        // Gson serializes the whole Station. Result code 2 is the same code the activity uses for
        // a Places pick from the pickup list.
        itemView.setOnClickListener {

                Log.e("ListViewHolder","itemClick")
                val resultIntent = Intent()
                // Add the fields you wish to return and their values
                resultIntent.putExtra("MESSAGE", Gson().toJson(itemRide))
                activity.setResult(2, resultIntent)

                // close the activity
                activity.finish()
        }
        }


    }
    /**
     * Applies the same mode rules as bindTo's else branch to a Stop's mrsName, with no
     * station-type case.
     */
    fun bindStopTo(activity: Activity,
               itemRide: Stop,
            sharePrivate:Int
    ) {
        if (sharePrivate==0) {
            binding.tvDistance.visibility=View.VISIBLE
            binding.tvStartLocation.visibility= View.VISIBLE
            binding.tvRecentLocation.visibility= View.GONE

            if (itemRide.mrsName != null && !itemRide.mrsName!!.isBlank()) {
                binding.tvStartLocation.text = itemRide.mrsName
            }
            if (itemRide.distance != null && !itemRide.distance!!.isBlank()) {
                binding.tvDistance.text = itemRide.distance + " km"
            }


        }else{

            binding.tvDistance.visibility=View.GONE
            binding.tvStartLocation.visibility= View.GONE
            binding.tvRecentLocation.visibility= View.VISIBLE
            binding.tvRecentLocation.text=itemRide.mrsName
        }



        itemView.setOnClickListener {

            Log.e("ListViewHolder","itemClick")
            var resultIntent = Intent()
            // Add the fields you wish to return and their values
            resultIntent.putExtra("MESSAGE", Gson().toJson(itemRide))
            // Code 3 marks a drop-list result, though the JSON still goes under the MESSAGE key.
            activity.setResult(3, resultIntent)

            // close the activity
            activity.finish()
        }


    }


}
