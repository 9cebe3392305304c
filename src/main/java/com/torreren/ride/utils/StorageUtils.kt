/*
 * Saves and reads simple values in two private SharedPreferences files: "general" holds app state
 * and "config" holds settings, such as the "FCM_TOKEN" that SystemUtils saves. Each call looks the
 * file up again through the application instance, so the store is usable only once that instance
 * exists. Writes use apply(), so they show up in memory at once and reach disk in the background.
 * clearAll empties only "general", so config values outlive it. kioskplaces is a plain in-memory
 * map that is never written to either file.
 */
package com.torreren.ride.utils

import android.content.Context
import android.content.SharedPreferences
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.model.ride.Station

object StorageUtils {
    /**
     * Returns the object itself, so callers that expect a Java-style INSTANCE field reach the same
     * singleton.
     */
    val INSTANCE: StorageUtils get() = this

    fun storeString(key: String, value: String?) {
        RenvaLixApp.getInstance().getSharedPreferences("general", Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    fun fetchString(key: String, defaultValue: String?): String? {
        return RenvaLixApp.getInstance().getSharedPreferences("general", Context.MODE_PRIVATE).getString(key, defaultValue)
    }

    fun storeLong(key: String, value: Long?) {
        // A null value fails at !! with NullPointerException before any edit starts; the config
        // setters below do the same.
        RenvaLixApp.getInstance().getSharedPreferences("general", Context.MODE_PRIVATE).edit().putLong(key, value!!).apply()
    }

    fun storeConfgString(key: String, value: String?) {
        RenvaLixApp.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    fun storeConfgBoolean(key: String, value: Boolean?) {
        RenvaLixApp.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean(key, value!!).apply()
    }

    fun storeConfgInt(key: String, value: Int?) {
        RenvaLixApp.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putInt(key, value!!).apply()
    }


    fun fetchConfgString(key: String, defaultValue: String?): String? {
        return RenvaLixApp.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE).getString(key, defaultValue)
    }

    fun fetchConfgInt(key: String, defaultValue: Int?): Int {
        // The default passes through !! even when the key exists, so a null default throws whether
        // or not a stored value is there.
        return RenvaLixApp.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE).getInt(key, defaultValue!!)
    }


    fun fetchConfgBoolean(key: String, defaultValue: Boolean?): Boolean {
        return RenvaLixApp.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean(key, defaultValue!!)
    }

    fun storeInt(key: String, value: Int) {
        RenvaLixApp.getInstance().getSharedPreferences("general", Context.MODE_PRIVATE).edit().putInt(key, value).apply()
    }

    fun fetchInt(key: String, defaultValue: Int): Int {
        return RenvaLixApp.getInstance().getSharedPreferences("general", Context.MODE_PRIVATE).getInt(key, defaultValue)
    }

    fun storeBoolean(key: String, value: Boolean) {
        RenvaLixApp.getInstance().getSharedPreferences("general", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }

    fun fetchBoolean(key: String, defaultValue: Boolean): Boolean {
        return RenvaLixApp.getInstance().getSharedPreferences("general", Context.MODE_PRIVATE).getBoolean(key, defaultValue)
    }

    // The forms HomeFragment reads the store by.
    fun getBoolean(key: String): Boolean = fetchBoolean(key, false)
    /**
     * Returns null when the key is absent, because null is passed as the default.
     */
    fun getString(key: String): String? = fetchString(key, null)

    /** Kiosk places by the uid of the driver at them; HomeFragment looks its drivers up here. */
    val kioskplaces = HashMap<String?, Station>()

    /** Marks the stations as not loaded, so the home screen calls for them again. */
    fun getStations() = storeBoolean("isApiGetStationCall", false)
    /**
     * Resets the same flag as getStations, so both calls have the same effect.
     */
    fun getEvsStations() = getStations()

    fun removeKey(key: String?) {
        val sp: SharedPreferences = RenvaLixApp.getInstance().getSharedPreferences("general", Context.MODE_PRIVATE)

        // When the key is absent, no editor is opened and nothing is written.
        if (sp.contains(key)) {
            sp.edit().remove(key).apply()
        }
    }

    /**
     * Only "general" is emptied; "config" entries such as the saved FCM token stay in place.
     */
    fun clearAll() {
        var sp: SharedPreferences = RenvaLixApp.getInstance().getSharedPreferences("general", Context.MODE_PRIVATE)

        sp.edit().clear().apply()
    }

}
