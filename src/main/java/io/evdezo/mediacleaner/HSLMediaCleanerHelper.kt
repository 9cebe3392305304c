package io.evdezo.mediacleaner

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import io.evdezo.core.logger.HSLLogger
import io.evdezo.core.logger.LogGroup
import io.evdezo.store.EntryCleaner
import io.evdezo.store.EntryStore
import io.evdezo.userjourney.HSLMediaCleanerService
import io.evdezo.utils.ExpiryUtils
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Responsible for deleting unused media files from the device and recording the cleanup time.
 *
 * @param map map of image keys to file paths of unused images
 * @param context is the context of the application
 */
internal fun deleteImages(map: Map<String, *>, context: Context) {
    val jsonEditor: SharedPreferences.Editor? = context.getSharedPreferences("IMAGES", Context.MODE_PRIVATE).edit()
    map.entries.forEach { entry ->
        HSLLogger.d("HSLMediaCleanerHelper: Deleting unused image, Name".plus(entry.value))
        jsonEditor?.remove(entry.key)
        // A non-String value throws here, outside the inner try. That ends the loop before
        // apply(), so no keys are removed.
        val f = File(entry.value as String)
        try {
            if (f.exists()) {
                f.delete()
            }
        } catch (t: Throwable) {
            HSLLogger.printStackTrace(t, "HSLMediaCleanerHelper: Something went wrong." + " While Evdezo sdk is trying to delete file: ${f.name}", LogGroup.PT)
        }
    }
    // Keys are removed in one batch after every file is tried. A file that fails to delete still
    // loses its key.
    jsonEditor?.apply()

    // Storing the cleanup time restarts the window that checkTtl measures.
    val expiry: Long = System.currentTimeMillis()
    context.getSharedPreferences("_EVDEZO_MEDIA_EXPIRY_SP", 0)?.edit()?.putLong("_EVDEZO_MEDIA_EXPIRY_TIMESTAMP", expiry)?.apply()
}

/**
 * this util is used to check whether the TTL for image has expired or not,
 * and starts the media cleaner service if it has
 *
 * @param context is the context of the application
 */
internal fun checkTtl(context: Context) {
    val storedtTl: Long = context.getSharedPreferences("_EVDEZO_MEDIA_EXPIRY_SP", 0)?.getLong("_EVDEZO_MEDIA_EXPIRY_TIMESTAMP", 0L) ?: 0L
    // The default TTL of 302400000 ms is 3.5 days (302400000 / 86400000).
    if (ExpiryUtils.isExpired(storedtTl, context.getSharedPreferences("_EVDEZO_MEDIA_EXPIRY_SP", Context.MODE_PRIVATE).getLong("_EVDEZO_MEDIA_EXPIRY_KEY", 302400000L))) {
        HSLLogger.d("HSLMediaCleanerHelper: Ttl expired ")
        context.startService(Intent(context, HSLMediaCleanerService::class.java))
    } else {
        HSLLogger.d("HSLMediaCleanerHelper: Ttl not Expired ")
    }
}

/**
 * This function removes stored images whose keys are no longer in use
 *
 * @param context is the context of the application
 */
internal fun removeUnusedImages(context: Context) {
    try {
        val another = context.getSharedPreferences("IMAGES", Context.MODE_PRIVATE)
        val entires = another.all
        val pair = MediaKeyProvider.getInstance(context).getImageKeyList()

        val unusedKeys = pair?.first
        if (unusedKeys != null) {
            // Keys listed in pair.first are dropped from the map, and every remaining image is
            // deleted. A null list deletes nothing.
            entires.keys.removeAll(unusedKeys)
            if (entires.isNotEmpty()) {
                deleteImages(entires, context)
            }
        }
    } catch (throwable: Throwable) {
        HSLLogger.printStackTrace(throwable)
    }
}

/**
 * Set TTL to provided value
 *
 * @param context is the context of the application
 * @param timestamp TTL in milliseconds
 *
 */
internal fun setTtl(context: Context, timestamp: Long) {
    // This stores the TTL length under _KEY, separate from the last-cleanup time kept under
    // _TIMESTAMP.
    context.getSharedPreferences("_EVDEZO_MEDIA_EXPIRY_SP", 0).edit().putLong("_EVDEZO_MEDIA_EXPIRY_KEY", timestamp).apply()
}

/**
 * Clean entries older than 15 days
 *
 * @param context is the context of the application
 *
 */
internal fun cleanExpiredEntries(
    context: Context,
) {
    try {
        val sharedPreff = EntryStore.getPreferences(context)
        // Keys are copied to a list first because entries are removed while looping.
        val allKeys = sharedPreff.all.keys.toList()
        val currentTime = System.currentTimeMillis()

        allKeys.forEach {
            val data = EntryStore.getEntry(context, it)
            // Entries with no recorded time (timestamp 0 or less) are kept. toDays truncates, so
            // an entry must be at least 16 full days old: 15.9 days is kept.
            if (data != null && data.timestamp > 0 && TimeUnit.MILLISECONDS.toDays(currentTime - data.timestamp) > 15) {
                EntryCleaner.clean(context, it)
                EntryStore.removeEntry(context, it)
            }
        }
    } catch (t: Throwable) {
        HSLLogger.printStackTrace(t)
    }
}
