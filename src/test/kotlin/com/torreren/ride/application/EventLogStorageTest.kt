/*
 * Works with the application's event-log store directly. It checks that the test application is
 * the app's own instance, that inserted records come back in insertion order with their fields,
 * and that deleting by a stamp removes records only up to that stamp.
 */
package com.torreren.ride.application

import com.torreren.ride.model.EventRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app starts and keeps its event log in SQLite until the sent part is deleted. */
@RunWith(RobolectricTestRunner::class)
class EventLogStorageTest {

    private fun record(stamp: String) = EventRecord().apply {
        app_id = "device-1"; screen_name = "Login"; event_name = "Button_click_events"; time_stamp = stamp
    }

    @Test
    fun eventLogIsStoredReadBackAndDeletedUpToTheSentStamp() {
        // Confirms the static calls below run on the Robolectric application itself.
        assertSame(RuntimeEnvironment.getApplication(), RenvaLixApp.instance)

        RenvaLixApp.insertLogIntoDB(record("1700000000001"))
        RenvaLixApp.insertLogIntoDB(record("1700000000002"))
        val stored = RenvaLixApp.getAllLogsDB()
        assertEquals(listOf("1700000000001", "1700000000002"), stored.map { it.time_stamp })
        assertEquals("Login", stored[0].screen_name)

        // After the first stamp is deleted only the later record remains, so newer records survive
        // a delete.
        RenvaLixApp.deleteDB("1700000000001")
        assertEquals(listOf("1700000000002"), RenvaLixApp.getAllLogsDB().map { it.time_stamp })
        RenvaLixApp.deleteDB("1700000000002")
        assertTrue(RenvaLixApp.getAllLogsDB().isEmpty())
    }
}
