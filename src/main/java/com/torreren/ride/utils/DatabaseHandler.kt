/*
 * Stores two SQLite tables through SQLiteOpenHelper: an event log filled from EventRecord objects
 * and a network table filled from NetworkDetail objects. Each method fetches the database again
 * and keeps it in db. Queries keep their Cursor in a shared field (cursor for events,
 * cursorNetwork for networks) and close the previous cursor before replacing it. closeDb closes
 * the database and the latest cursors. Readers copy columns by position, so the column order in
 * the CREATE statements must match the getString indices. Event rows have no key; updates, lookups
 * and deletes select rows by the text time_stamp column.
 */
package com.torreren.ride.utils

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.auth.NetworkDetail

import java.io.File
import java.util.ArrayList

class DatabaseHandler(val mContext: Context?) : SQLiteOpenHelper(mContext, DATABASE_NAME, null, DATABASE_VERSION) {
    /**
     * Last database handle obtained from the helper; SQLiteOpenHelper hands back its cached open
     * instance until it is closed.
     */
    var db: SQLiteDatabase? = null
    /**
     * Shared by allContacts, getContact, allContactsFromThreeDays and getContactsCount; each of
     * them closes the old cursor before storing a new one.
     */
    var cursor: Cursor? = null
    var cursorNetwork: Cursor? = null

    /**
     * Runs only when the database file is first created. Every column is TEXT and there is no
     * primary key, so identical rows may coexist.
     */
    override fun onCreate(db: SQLiteDatabase) {
        val CREATE_NETWORKDETAILS_TABLE =
            ("CREATE TABLE " + TABLE_NETWORK_DETAILS + "(" + SSID + " TEXT," + PASSWORD + " TEXT," + ROUTERLOCATION
                    + " TEXT," + ROUTERRADIUS + " TEXT," + NEWTORKUPDATE + " TEXT," + AREAPOLYGON + " TEXT" + ")")
        db.execSQL(CREATE_NETWORKDETAILS_TABLE)
        val CREATE_CONTACTS_TABLE =
            ("CREATE TABLE " + TABLE_CONTACTS + "(" + USER_ID + " TEXT," + APP_VERSION + " TEXT," + OS + " TEXT," + API_NAME
                    + " TEXT," + SCREEN_NAME + " TEXT," + EVENT_NAME + " TEXT," + EVENT_DESCRIPTION + " TEXT," + DATE_TIME + " TEXT," + DATA + " TEXT," + DEVICE_DETAILS + " TEXT" + ")")
        db.execSQL(CREATE_CONTACTS_TABLE)
    }

    /**
     * Any version increase drops both tables and recreates them, so all stored events and network
     * rows are lost.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Log.e("DatabaseHandler", "onUpgrade $oldVersion $newVersion")
        db.execSQL("DROP TABLE IF EXISTS $TABLE_CONTACTS")
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NETWORK_DETAILS")
        onCreate(db)
    }

    /**
     * Discards every network row by rebuilding the table; this schema must stay identical to the
     * one in onCreate, or the index-based reads in getAllNetworkDetail will shift.
     */
    fun dropNetworkDetailsTableAndCreate() {
        db = this.writableDatabase
        db?.execSQL("DROP TABLE IF EXISTS $TABLE_NETWORK_DETAILS")
        val CREATE_NETWORKDETAILS_TABLE =
            ("CREATE TABLE " + TABLE_NETWORK_DETAILS + "(" + SSID + " TEXT," + PASSWORD + " TEXT," + ROUTERLOCATION + " TEXT," + ROUTERRADIUS + " TEXT," +
                    NEWTORKUPDATE + " TEXT," + AREAPOLYGON + " TEXT" + ")")
        db?.execSQL(CREATE_NETWORKDETAILS_TABLE)
    }

    // Adding new contact
    fun addContact(contact: EventRecord) {
        // Inserts one event row; SQLiteDatabase.insert reports failure by returning -1 rather than
        // throwing, and that result is dropped here.
        db = this.writableDatabase
        val values = ContentValues()
        values.put(USER_ID, contact.app_id)
        values.put(APP_VERSION, contact.app_version)
        values.put(OS, contact.os)
        values.put(API_NAME, contact.api_name)
        values.put(SCREEN_NAME, contact.screen_name)
        values.put(EVENT_NAME, contact.event_name)
        values.put(EVENT_DESCRIPTION, contact.event_description)
        values.put(DATE_TIME, contact.time_stamp)
        values.put(DATA, contact.data)
        values.put(DEVICE_DETAILS, contact.app_devicedetails)


        // Inserting Row
        db?.insert(TABLE_CONTACTS, null, values)
        //2nd argument is String containing nullColumnHack
    }

    // Adding new network info
    fun addNetworkInfo(contact: NetworkDetail, networkupdate: String) {
        // The update marker comes from the networkupdate argument, not from the NetworkDetail
        // object.
        db = this.writableDatabase
        val values = ContentValues()
        values.put(SSID, contact.ssid)
        values.put(PASSWORD, contact.password)
        values.put(ROUTERLOCATION, contact.router_location)
        values.put(ROUTERRADIUS, contact.router_radius_meter)
        values.put(NEWTORKUPDATE, networkupdate)
        values.put(AREAPOLYGON, contact.area_polygon)

        // Inserting Row
        db?.insert(TABLE_NETWORK_DETAILS, null, values)
        //2nd argument is String containing nullColumnHack
    }

    // Getting All Contacts
    val allContacts: List<EventRecord>
        get() {
            // Copies every event row, using indices 0–9 in CREATE_CONTACTS_TABLE column order; an
            // empty table skips the loop and yields an empty list.
            val contactList: MutableList<EventRecord> = ArrayList()
            // Select All Query
            val selectQuery = "SELECT  * FROM $TABLE_CONTACTS"
            db = this.writableDatabase
            // Closing before reassignment keeps the previous query's cursor from staying open once
            // this field no longer points to it.
            cursor?.close()
            cursor = db?.rawQuery(selectQuery, null)

            // looping through all rows and adding to list
            if (cursor != null) {
                if (cursor!!.moveToFirst()) {
                    do {
                        val contact = EventRecord()
                        contact.app_id = cursor!!.getString(0)
                        contact.app_version = cursor!!.getString(1)
                        contact.os = cursor!!.getString(2)
                        contact.api_name = cursor!!.getString(3)
                        contact.screen_name = cursor!!.getString(4)
                        contact.event_name = cursor!!.getString(5)
                        contact.event_description = cursor!!.getString(6)
                        contact.time_stamp = cursor!!.getString(7)
                        contact.data = cursor!!.getString(8)
                        contact.app_devicedetails = cursor!!.getString(9)
                        // Adding contact to list
                        contactList.add(contact)
                    } while (cursor!!.moveToNext())
                }
            }

            // return contact list
            return contactList
        }

    /**
     * Despite the parameter name, id is matched as text against time_stamp; for example, id 1700
     * selects rows whose time_stamp is "1700". If no row matches, moveToFirst returns false and
     * the getString calls below throw.
     */
    fun getContact(id: Int): EventRecord {
        db = this.readableDatabase
        cursor?.close()
        cursor = db?.query(
            TABLE_CONTACTS, arrayOf(
                USER_ID,
                APP_VERSION,
                OS,
                API_NAME,
                SCREEN_NAME,
                EVENT_NAME,
                EVENT_DESCRIPTION,
                DATE_TIME,
                DATA,
                DEVICE_DETAILS
            ), "$DATE_TIME=?",
            arrayOf(
                id.toString()
            ), null, null, null, null
        )
        if (cursor != null) {
            cursor!!.moveToFirst()
        }
        // Only columns 0–8 are passed to the constructor; column 9 (device details) is not read
        // here.
        return EventRecord(
            cursor!!.getString(0),
            cursor!!.getString(1),
            cursor!!.getString(2),
            cursor!!.getString(3),
            cursor!!.getString(4),
            cursor!!.getString(5),
            cursor!!.getString(6),
            cursor!!.getString(7),
            cursor!!.getString(8)
        )
    }

    // Getting All Network Details
    fun getAllNetworkDetail(): List<NetworkDetail> {
        // Same pattern as allContacts for the network table, with indices 0–5 matching the column
        // order in CREATE_NETWORKDETAILS_TABLE.
        val contactList: MutableList<NetworkDetail> = ArrayList()
        // Select All Query
        val selectQuery = "SELECT  * FROM $TABLE_NETWORK_DETAILS"
        db = this.writableDatabase
        cursorNetwork?.close()
        cursorNetwork = db?.rawQuery(selectQuery, null)

        // looping through all rows and adding to list
        if (cursorNetwork != null) {
            if (cursorNetwork!!.moveToFirst()) {
                do {
                    val contact = NetworkDetail()
                    contact.ssid = cursorNetwork!!.getString(0)
                    contact.password = cursorNetwork!!.getString(1)
                    contact.router_location = cursorNetwork!!.getString(2)
                    contact.router_radius_meter = cursorNetwork!!.getString(3)
                    contact.network_update = cursorNetwork!!.getString(4)
                    contact.area_polygon = cursorNetwork!!.getString(5)
                    // Adding contact to list
                    contactList.add(contact)
                } while (cursorNetwork!!.moveToNext())
            }
        }

        // return contact list
        return contactList
    }

    /**
     * Deletes all rows but keeps the table and its schema, unlike
     * dropNetworkDetailsTableAndCreate.
     */
    fun clearNetworkDetailTable() {
        db = this.writableDatabase
        db?.delete(TABLE_NETWORK_DETAILS, null, null)
    }

    // Getting All Contacts from previous four days
    val allContactsFromThreeDays: List<EventRecord>
        get() {
            // The cutoff from SystemUtils().getFourDaysEarlierTimerStamp() is placed directly into
            // the SQL text rather than bound as an argument; rows with a strictly greater
            // time_stamp are returned.
            val contactList: MutableList<EventRecord> = ArrayList()
            // Select All Query
            val selectQuery =
                ("SELECT  * FROM " + TABLE_CONTACTS + " WHERE " + DATE_TIME + " > "
                        + SystemUtils().getFourDaysEarlierTimerStamp())
            // Logs the full query text on every access.
            Log.e("DBHandler", "allContactsFromThreeDays $selectQuery")
            db = this.writableDatabase
            cursor?.close()
            cursor = db?.rawQuery(selectQuery, null)

            // looping through all rows and adding to list
            if (cursor != null) {
                if (cursor!!.moveToFirst()) {
                    do {
                        val contact = EventRecord()
                        contact.app_id = cursor!!.getString(0)
                        contact.app_version = cursor!!.getString(1)
                        contact.os = cursor!!.getString(2)
                        contact.api_name = cursor!!.getString(3)
                        contact.screen_name = cursor!!.getString(4)
                        contact.event_name = cursor!!.getString(5)
                        contact.event_description = cursor!!.getString(6)
                        contact.time_stamp = cursor!!.getString(7)
                        contact.data = cursor!!.getString(8)
                        contact.app_devicedetails = cursor!!.getString(9)

                        // Adding contact to list
                        contactList.add(contact)
                    } while (cursor!!.moveToNext())
                }
            }

            // return contact list
            return contactList
        }

    // Updating single contact
    fun updateContact(contact: EventRecord): Int? {
        // Matches on time_stamp, so every row that shares contact.time_stamp is overwritten with
        // these values; for example, two events both stamped "1700" are both replaced. Returns the
        // affected row count, or null when db is null.
        db = this.writableDatabase
        val values = ContentValues()
        values.put(USER_ID, contact.app_id)
        values.put(APP_VERSION, contact.app_version)
        values.put(OS, contact.os)
        values.put(API_NAME, contact.api_name)
        values.put(SCREEN_NAME, contact.screen_name)
        values.put(EVENT_NAME, contact.event_name)
        values.put(EVENT_DESCRIPTION, contact.event_description)
        values.put(DATE_TIME, contact.time_stamp)
        values.put(DATA, contact.data)
        values.put(DEVICE_DETAILS, contact.app_devicedetails)
        // updating row
        return db?.update(
            TABLE_CONTACTS, values, DATE_TIME + " = ?",
            arrayOf(contact.time_stamp.toString())
        )
    }

    // Deleting all contacts up to the given timestamp
    fun deleteContact(timestamp: String) {
        // The bound is inclusive: timestamp "1700" removes the row stamped "1700" as well as those
        // before it.
        db = this.writableDatabase
        db?.delete(
            TABLE_CONTACTS, "$DATE_TIME <= ?",
            arrayOf(timestamp.toString())
        )
    }

    // Getting contacts Count
    fun getContactsCount(): Int {
        db = this.readableDatabase
        // Reads the whole table just to count it; the cursor stays open until closeDb or the next query.
        cursor?.close()
        cursor = db?.rawQuery("SELECT  * FROM $TABLE_CONTACTS", null)
        // Returns 0 only when rawQuery produced no cursor.
        return if (cursor != null) cursor!!.count else 0
    }

    /**
     * Closes the latest cursor in each field; earlier ones were closed when those fields were
     * reassigned.
     */
    fun closeDb() {
        // After this, a later call to writableDatabase or readableDatabase opens the database
        // again through the helper.
        db?.close()
        if (cursor != null)
            cursor?.close()
        if (cursorNetwork != null)
            cursorNetwork?.close()
    }

    /**
     * Only logs the expected database path and whether the file exists; it returns nothing. A null
     * mContext makes the !! throw a NullPointerException.
     */
    fun getFile() {
        val dbPath: String = if (android.os.Build.VERSION.SDK_INT >= 24) {
            mContext!!.dataDir
                .toString() + "/databases/"
        } else {
            "/data/data/" + mContext!!.packageName + "/databases/"
        }
        val dbFile: File = File(dbPath + DATABASE_NAME)
        Log.d("dbFile", "databse is exists ${dbFile.exists()}" + dbFile.absolutePath)
    }

    /**
     * Raising DATABASE_VERSION triggers onUpgrade, which wipes both tables.
     */
    companion object {
        // All Static variables
        // Database Version
        private const val DATABASE_VERSION = 9

        // Database Name
        private const val DATABASE_NAME = "RenvalixEvents"

        // Contacts table name
        private const val TABLE_CONTACTS = "Events"

        private const val TABLE_NETWORK_DETAILS = "NetworkDetails"

        // Network Details Table Columns names
        private const val SSID = "ssid"
        private const val PASSWORD = "password"
        /**
         * Filled from addNetworkInfo's separate networkupdate argument and read back into
         * NetworkDetail.network_update.
         */
        private const val NEWTORKUPDATE = "network_details_updated_at"
        private const val ROUTERLOCATION = "router_location"
        private const val ROUTERRADIUS = "router_radius_meter"
        private const val AREAPOLYGON = "area_polygon"

        // Contacts Table Columns names
        private const val USER_ID = "app_id"
        private const val APP_VERSION = "app_version"
        private const val OS = "os"
        private const val API_NAME = "api_name"
        private const val SCREEN_NAME = "screen_name"
        private const val EVENT_NAME = "event_name"
        private const val EVENT_DESCRIPTION = "event_description"
        private const val DATE_TIME = "time_stamp"
        /**
         * The event's data field is stored in a column named logs.
         */
        private const val DATA = "logs"
        private const val DEVICE_DETAILS = "app_devicedetails"
    }
}
