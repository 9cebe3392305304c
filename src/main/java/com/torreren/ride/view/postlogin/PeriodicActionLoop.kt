/*
 * Runs an action repeatedly, waiting repeatMillis after each run, until the given scope stops
 * being active.
 */
package com.torreren.ride.view.postlogin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class PeriodicActionLoop(
    private val action: () -> Unit,
    private val repeatMillis: Long
) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            action()
            delay(repeatMillis)
        }
    }
}
