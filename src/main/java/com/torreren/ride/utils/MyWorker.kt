/*
 * A WorkManager worker whose doWork only logs a debug message and returns success, so each run it
 * performs finishes at once.
 */
package com.torreren.ride.utils

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters

class MyWorker(appContext: Context,
               workerParams: WorkerParameters):
    Worker(appContext, workerParams) {
    override fun doWork(): Result {

        Log.d(TAG, "Performing long running task in scheduled job")
        return Result.success()
    }

    companion object {
        private const val TAG = "MyWorker"
    }
}
