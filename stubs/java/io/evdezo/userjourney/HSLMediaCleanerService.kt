// Stand-in for the Evdezo SDK's media cleaner service (not served): deletes the stored images no longer in use,
// through the vendored HSLMediaCleanerHelper, and stops.
package io.evdezo.userjourney

import android.app.Service
import android.content.Intent
import android.os.IBinder
import io.evdezo.mediacleaner.removeUnusedImages

class HSLMediaCleanerService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        removeUnusedImages(this)
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
