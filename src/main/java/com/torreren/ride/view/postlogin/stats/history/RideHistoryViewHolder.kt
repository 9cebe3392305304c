/*
 * Fills one ride history row from a RideHistoryResponse and wires up its amount area. bindTo
 * reformats the start time, shows either the driver views or tvCancel depending on whether
 * driver_pic is null, loads the driver picture and copies the text fields. A click on linAmount
 * goes through the host PostLoginActivity: it sets the seat count, requests a private or shared
 * price, then asks the fragment to open the breakdown.
 */
package com.torreren.ride.view.postlogin.stats.history

import android.app.Activity
import android.icu.text.SimpleDateFormat
import android.os.Build
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.torreren.ride.databinding.RideHistoryItemBinding
import com.torreren.ride.model.driver.ShowDriversRequest
import com.torreren.ride.model.ride.RideHistoryResponse
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.postlogin.PostLoginActivity

import java.util.Locale

 class RideHistoryViewHolder(private val binding: RideHistoryItemBinding) :
    RecyclerView.ViewHolder(binding.root) {


    fun bindTo(activity: Activity, fragmentcontext: RideHistoryFragment, itemRide: RideHistoryResponse) {
        var formatdate: String? = ""
        Log.e("start_time==>", "" + itemRide.start_time)
        if (itemRide.start_time != null) {
            // android.icu.text.SimpleDateFormat needs API N; older devices take the java.text
            // branch below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The input must carry milliseconds and a numeric zone offset such as +0530. The
                // output is the day, abbreviated month and year, a slash, then 12-hour time with
                // AM/PM.
                val formatOne = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                val formatTwo = SimpleDateFormat("d MMM yyyy/hh:mm a")
                formatdate = formatTwo.format(formatOne.parse(itemRide.start_time.toString()))
                binding.tvDate.setText("" + formatdate)
            } else {
                Log.e("ridehistory", "VERSION.SDK_INT < N")
                // android.icu is unavailable below N, so fall back to java.text
                try {

                    // A fixed Locale.ENGLISH keeps the month abbreviation and AM/PM in English
                    // whatever the device locale is.
                    val sdf1 = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH)
                    val startdate = sdf1.parse(itemRide.start_time.toString())
                    val sdf2 = java.text.SimpleDateFormat("d MMM yyyy/hh:mm a", Locale.ENGLISH)

                    formatdate = sdf2.format(startdate!!)
                    println(formatdate)
                    binding.tvDate.setText("" + formatdate)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // A null driver_pic is treated as a ride with no driver, so tvCancel replaces the picture,
        // rating and name.
        if (itemRide.driver_pic == null) {
            binding.driverImg.visibility = View.GONE
            binding.rating.visibility = View.GONE
            binding.tvDrivername.visibility = View.GONE
            binding.tvCancel.visibility = View.VISIBLE

        } else {
            binding.driverImg.visibility = View.VISIBLE
            binding.rating.visibility = View.VISIBLE
            binding.tvDrivername.visibility = View.VISIBLE
            binding.tvCancel.visibility = View.GONE
        }

        binding.linAmount.setOnClickListener {
            // The cast throws if the host activity is not a PostLoginActivity, and seats!! throws
            // if seats is null.
            var fragmentP = activity as PostLoginActivity
            fragmentP.setSeat(itemRide.seats!!)
            // The comparison is case-sensitive because ignoreCase is false. A null ride_type fails
            // it and takes the shared branch.
            if (itemRide.ride_type.equals("private", false)) {
                // A private price request carries no route id, only the user id and the source and
                // destination ids.
                var driverRequest = ShowDriversRequest(
                    SystemUtils().uId,
                    null,
                    null,
                    null, null, null, null, null, null, null,
                    itemRide.source_id,
                    itemRide.destination_id
                )
                fragmentP.apiPrivateRidePrice(driverRequest)

            } else {
                // A shared price request also carries routeid in the second slot.
                var driverRequest =
                    ShowDriversRequest(
                        SystemUtils().uId,
                        itemRide.routeid, null, null, null,
                        null, null, null, null, null,
                        itemRide.source_id,
                        itemRide.destination_id
                    )
                fragmentP.apiGetSharedPrice(driverRequest)
            }
            // The breakdown opens in the same click, right after the price call is made.
            fragmentcontext.openBreakDownFragment()
        }
        // Caching is off on both disk and memory, so the picture is loaded again on every bind.
        when (itemRide.driver_pic) {
            null -> {}
            else ->{Glide.with(activity).load(itemRide.driver_pic).apply(RequestOptions.circleCropTransform().diskCacheStrategy (
                DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(binding.driverImg)}
        }

        // Null or blank fields in this method are skipped, so those views keep their existing
        // text.
        if (itemRide.driver_name != null) {
            binding.tvDrivername.setText(itemRide.driver_name)

        }
        if (itemRide.driver_rating != null) {
            binding.rating.rating = itemRide.driver_rating!!
        }


        val editText = itemRide.source_name
        if (editText != null && !editText.isBlank()) {
            binding.tvStartLocation.setText(itemRide.source_name)

        }
        val editText1 = itemRide.destination_name
        if (editText1 != null && !editText1.isBlank()) {
            binding.tvEndLocation.setText(itemRide.destination_name)

        }
        val editText3 = itemRide.payment_mode
        if (editText3 != null && !editText3.isBlank()) {
            binding.tvPaymentMode.setText(itemRide.payment_mode)

        }
        val editText4 = itemRide.payment_status
        if (editText4 != null && !editText4.isBlank()) {
            // A trailing space is appended after the status.
            binding.tvPaymentStatus.setText(itemRide.payment_status + " ")

        }
        if (itemRide.price != null) {
            // The price follows the rupee sign and a space, so a price of 250 shows as the sign
            // then " 250".
            binding.tvAmount.setText("\u20B9 " + itemRide.price)

        }

    }


}
