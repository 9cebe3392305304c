// Stand-in for the Evdezo SDK's MediaKeyProvider (not served): the keys of the stored images that campaigns still
// use (first) and of those still to fetch (second). The stand-in runs no campaigns, so both are empty.
package io.evdezo.mediacleaner

import android.content.Context

class MediaKeyProvider private constructor() {
    fun getImageKeyList(): Pair<Collection<String>?, Collection<String>?>? = Pair(emptySet(), emptySet())

    companion object {
        private val instance = MediaKeyProvider()

        fun getInstance(context: Context): MediaKeyProvider = instance
    }
}
