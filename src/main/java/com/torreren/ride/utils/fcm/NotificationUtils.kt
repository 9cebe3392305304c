/*
 * Turns FCM data payloads into a system notification and into in-app events.
 * processNotificationData reads "title", "body" and "type" from the payload. When a title and a
 * context are present, it calls showFCMNotification on the shared instance. That call stores the
 * body in fcmmessage and posts a notification that opens PostLoginActivity with every payload
 * entry as an extra, optionally with a downloaded big picture. The type then picks a branch that
 * copies chosen fields into a Bundle tagged with "fcmMesg", and most branches publish it on
 * RenvaLixApp's notification subject.
 */
package com.torreren.ride.utils.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.view.postlogin.PostLoginActivity
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class NotificationUtils {
    /**
     * Body of the most recently shown notification. Each published bundle carries it as "fcmMesg",
     * and a payload without a title leaves the previous value in place.
     */
    private var fcmmessage = ""

    fun showFCMNotification(
        context: Context, title: String?,
        msg: String?, extraData: Map<String?, String?>
    ) {
        Log.e("showFCMNotification", "onReceive $msg")
        // A payload with a title but no body is stored as an empty message.
        fcmmessage = msg ?: ""

        val notificationManagerCompat = NotificationManagerCompat.from(context)
        val isnotienable = notificationManagerCompat.areNotificationsEnabled()
        Log.e("showFCMNotification", "isnotienable $isnotienable")

        StorageUtils.INSTANCE.fetchString("isLoggedIn", "")
        val intent = Intent(context, PostLoginActivity::class.java)
        // Asks the system to bring an existing PostLoginActivity forward instead of only stacking
        // a new one.
        intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        Log.i("NotificationUtils", "viewname = " + extraData["view_name"])
        // Copies every payload entry, null keys and values included, so the opened activity sees
        // the same map the handler received.
        for (key in extraData.keys) {
            intent.putExtra(key, extraData[key])
            Log.i("NotificationUtils", "notification type $key")
        }
        // FLAG_IMMUTABLE is only available from API 23. FLAG_UPDATE_CURRENT with request code 0
        // makes a later notification overwrite the extras of the earlier pending intent.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        // With notifications disabled nothing is posted, but fcmmessage has already been updated
        // for the bundles built afterwards.
        if (isnotienable) {
            val stackBuilder = TaskStackBuilder.create(RenvaLixApp.getInstance())
            // Adds the manifest parent chain of PostLoginActivity, so Back from the opened screen
            // goes to that parent rather than leaving the app.
            stackBuilder.addNextIntentWithParentStack(intent)
            val pendingIntent =
                stackBuilder.getPendingIntent(0, flag)
            // Registering the channel on every call is harmless, because re-creating an existing
            // channel id does not reset the user's settings for it.
            val CHANNEL_ID = createNotificationChannel(context)
            val eventAoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true)
                .setSound(eventAoundUri)
                .setContentIntent(pendingIntent)
            val imgurl = extraData["image_url"]
            Log.e("NotificatinUtils", "imageurl $imgurl")
            // Only a non-empty image_url triggers a download, so a missing or blank one keeps the
            // plain text layout.
            if (imgurl != null && imgurl.isNotEmpty()) {
                applyImageUrl(builder, context, imgurl, msg ?: "")
            }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // A fixed id means each new notification replaces the one already shown instead of
            // stacking.
            notificationManager.notify(0xC, builder.build())
        }
    }

    /**
     * Adds FLAG_IMMUTABLE on API 23 and later. For example, FLAG_UPDATE_CURRENT becomes
     * FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE.
     */
    private fun getPendingIntentFlags(flags: Int): Int {
        var resultFlags = flags
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resultFlags = flags or PendingIntent.FLAG_IMMUTABLE
        }
        return resultFlags
    }

    fun applyImageUrl(
        builder: NotificationCompat.Builder,
        context: Context,
        imageUrl: String,
        msg: String
    ): NotificationCompat.Builder? {
        // runBlocking holds the calling thread until the download on the IO dispatcher finishes,
        // so the notification is posted only after the image is known.
        return runBlocking {
            // A malformed URL throws here, outside the try, and the exception reaches the caller.
            val url = URL(imageUrl)
            val bitmap = withContext(Dispatchers.IO) {
                try {
                    // decodeStream yields null for data it cannot decode, and a failed connection
                    // yields null through the catch. Either way no picture style is set.
                    url.openStream().use { BitmapFactory.decodeStream(it) }
                } catch (e: IOException) {
                    null
                }
            }
            // The builder is changed in place, so the caller gets the style even though it ignores
            // the returned value.
            bitmap?.let {
                val pictureStyle =
                    NotificationCompat.BigPictureStyle().bigPicture(it).setSummaryText(msg)
                builder.setStyle(pictureStyle)
            }
        }
    }

    /**
     * Handles one incoming payload: first the optional visible notification, then a type-specific
     * bundle. The "fcmMesg" value matches the shown body only when this method runs on the
     * getInstance() instance, because showFCMNotification writes the field of that instance.
     */
    fun processNotificationData(context: Context?, extraData: Map<String?, String?>) {
        Log.e("processNotificationData", "onReceive $extraData")
        val type = extraData["type"]
        val userID = extraData["user_id"]
        val orderID = extraData["order_id"]
        var bundle: Bundle?
        val title = extraData["title"]
        val msg = extraData["body"]
        // A payload without a title posts nothing, but its type is still dispatched below.
        if (title != null) {
            if (context != null) {
                getInstance().showFCMNotification(context, title, msg, extraData)
            }
        }
        println("***********  $type  $extraData")
        // A null or unrecognised type matches no branch, so nothing is published.
        when (type) {
            "show_driver" -> {
                val driverID = extraData["driver_id"]
                val driverDirection = extraData["current_direction"]
                val currentLoc = extraData["current_location"]
                val estimatedTime = extraData["estimated_wait_time"]
                val sourceDistance = extraData["source_distance_from_driver"]
                bundle = Bundle()
                // The !! and the parsing here sit outside the try. A missing driver_id or
                // current_direction, or a value like "12.5" for driver_id, throws out of this
                // method. Only the distance parse and the publish are guarded.
                bundle.putLong("driver_id", driverID!!.toLong())
                bundle.putFloat("current_direction", driverDirection!!.toFloat())
                bundle.putString("current_location", currentLoc)
                bundle.putString("ride_estimated_time", estimatedTime)
                try {
                    bundle.putDouble("source_distance_from_driver", sourceDistance!!.toDouble())
                    bundle.putString("type", type)
                    bundle.putString("fcmMesg", fcmmessage)
                    RenvaLixApp.getnoficationSubject().onNext(bundle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "ride_book" -> {
                bundle = Bundle()
                val rideID = extraData["ride_id"]
                println(">>>>>>>notiutils ride_id  $rideID")
                bundle.putString("ride_id", rideID)
                bundle.putString("user_id", userID)
                bundle.putString("fcmMesg", fcmmessage)

                // Persists the ride id so it survives after this handler returns.
                StorageUtils.INSTANCE.storeString(
                    "ride_id",
                    rideID
                )
            }

            "ride_active" -> {
                val expectedTime = extraData["arrival_time"]
                val distance = extraData["distance_to_destination"]
                val notiexpectedTime = ">>>>>>>notiutils expectedtime  $expectedTime"
                println(notiexpectedTime)
                bundle = Bundle()
                bundle.putString("type", type)
                bundle.putString("fcmMesg", fcmmessage)
                // distance_to_destination is required. For example, "3.2" is published as km =
                // 3.2, and a missing value throws before anything is sent.
                bundle.putDouble("km", distance!!.toDouble())
                bundle.putString("avgDuration", expectedTime)
                RenvaLixApp.getnoficationSubject().onNext(bundle)
            }

            "razorpay" -> {
                val Lcolor = extraData["route_color"]
                val OTP = extraData["otp"]
                bundle = Bundle()
                bundle.putString("route_color", Lcolor)
                bundle.putString("otp", OTP)
                bundle.putString("type", type)
                bundle.putString("fcmMesg", fcmmessage)
                RenvaLixApp.getnoficationSubject().onNext(bundle)
            }

            "razorpay_pass" -> {
                val statuspass = extraData["status"]
                bundle = Bundle()
                bundle.putString("status", statuspass)
                bundle.putString("type", type)
                bundle.putString("fcmMesg", fcmmessage)
                RenvaLixApp.getnoficationSubject().onNext(bundle)
            }

            "Paytm" -> {
                bundle = Bundle()
                bundle.putString("type", type)
                // Keys are renamed from the payload's user_id and order_id to userID and orderID,
                // so subscribers must read the camel-case names.
                bundle.putString("userID", userID)
                bundle.putString("orderID", orderID)
                bundle.putString("fcmMesg", fcmmessage)
                RenvaLixApp.getnoficationSubject().onNext(bundle)
            }

            "driver_cancel_ride" -> {
                val driver_name = extraData["driver_name"]
                bundle = Bundle()
                bundle.putString("type", type)
                bundle.putString("fcmMesg", fcmmessage)
                bundle.putString("driver_name", driver_name)
                RenvaLixApp.getnoficationSubject().onNext(bundle)
            }

            "ride_finish" -> {
                bundle = Bundle()
                bundle.putString("type", type)
                bundle.putString("fcmMesg", fcmmessage)
                RenvaLixApp.getnoficationSubject().onNext(bundle)
            }

            "reassign_ride" -> {
                bundle = Bundle()
                bundle.putString("type", type)
                bundle.putString("fcmMesg", fcmmessage)
                RenvaLixApp.getnoficationSubject().onNext(bundle)
            }

            "reached_pickup" -> {
                val driver_wait_time = extraData["driver_wait_time"]
                val driver_name = extraData["driver_name"]
                bundle = Bundle()
                bundle.putString("type", type)
                bundle.putString("fcmMesg", fcmmessage)
                bundle.putString("driver_name", driver_name)
                // The wait time must parse as a whole number. "90" gives 90L, while "1.5" or a
                // missing value throws before publishing.
                bundle.putLong("wait_time", driver_wait_time!!.toLong())
                RenvaLixApp.getnoficationSubject().onNext(bundle)
            }
        }
    }

    /**
     * Returns the channel id on every API level, since the compat builder always takes one. Below
     * API 26 the channel itself is not created.
     */
    private fun createNotificationChannel(context: Context): String {
        val CHANNEL_ID = context.getString(R.string.default_notification_channel_id)
        val channelName = context.getString(R.string.app_name)
        Log.e("createNotificationChan", "onReceive")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mNotificationManager =
                context.getSystemService(NotificationManager::class.java)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(CHANNEL_ID, channelName, importance)
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(notificationChannel)
            }
        }
        return CHANNEL_ID
    }

    companion object {
        private var instance: NotificationUtils? = null

        /**
         * Creates the shared instance lazily on first call without synchronisation and returns the
         * same object afterwards.
         */
        fun getInstance(): NotificationUtils {
            if (instance == null) instance = NotificationUtils()
            Log.e("getInstancegetInstance", "onReceive")
            return instance!!
        }
    }
}
