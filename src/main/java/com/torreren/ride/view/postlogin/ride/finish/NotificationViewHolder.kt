/*
 * Fills one notification row with a formatted send date, a circular icon and the message text.
 * bindTo first resets the date, then parses date_sent from a timestamp with milliseconds and a
 * numeric zone offset into day, short month, year, a slash and 12-hour time with AM/PM. It uses
 * android.icu formatters on API 24 and above and java.text formatters with an English locale below
 * that. The icon is loaded through Glide or cleared, and the title is always overwritten, so no
 * field keeps a value from a row's earlier binding.
 */
package com.torreren.ride.view.postlogin.ride.finish

import android.app.Activity
import android.icu.text.SimpleDateFormat
import android.os.Build
import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.torreren.ride.databinding.NotificationItemBinding
import com.torreren.ride.model.notification.NotificationResponse

import java.util.Date
import java.util.Locale

class NotificationViewHolder(private val binding: NotificationItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(activity: Activity, itemRide: NotificationResponse) {

        // Reset first because the view holder may be rebound; on older APIs a failed parse also
        // leaves it empty.
        binding.tvDate.text = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // These ICU formatters take the device's default locale, since none is passed.
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            val sdfs = SimpleDateFormat("hh:mm a")
            val outputFormat =
                SimpleDateFormat("d MMM yyyy/hh:mm a") // set current to required format
            // tvDate is filled only when date_sent is non-blank; otherwise it stays empty.
            if (itemRide.date_sent != null && !itemRide.date_sent.isNullOrBlank()) {
                binding.tvDate.text =
                    "" + outputFormat.format(formatter.parse(itemRide.date_sent))
            }
        } else {
            Log.e("notificationholder", "VERSION.SDK_INT < N")
            // Parse errors on this path are caught and only printed, so binding carries on to the
            // icon and title.
            try {
                val inDateFormat = java.text.SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH
                )
                val outputFormat = java.text.SimpleDateFormat(
                    "d MMM yyyy/hh:mm a", Locale.ENGLISH
                )
                if (itemRide.date_sent != null && !itemRide.date_sent.isNullOrBlank()) {
                    val date: Date? = inDateFormat.parse(itemRide.date_sent!!)
                    val time: String = outputFormat.format(date!!).toString()
                    println(time)
                    binding.tvDate.text = time
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        if (itemRide.noti_image != null && !itemRide.noti_image.isNullOrBlank()) {
            // Circle-cropped, with disk caching off and the memory cache skipped, so each bind
            // loads the image again.
            Glide.with(activity).load(itemRide.noti_image)
                .apply(
                    RequestOptions.circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                )
                .into(binding.notifyIcon)
        } else {
            // Clearing cancels any load still pending for this view, so a rebound row shows no
            // earlier icon.
            Glide.with(activity).clear(binding.notifyIcon)
        }

        // A blank message clears tvNotifyTitle.
        if (itemRide.message != null && !itemRide.message.isNullOrBlank()) {
            binding.tvNotifyTitle.text = itemRide.message
        } else {
            binding.tvNotifyTitle.text = ""
        }
    }
}
