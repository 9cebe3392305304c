/*
 * Shows a searchable list of pickup stations or drop stops passed in as JSON, and returns the
 * user's choice or a Google Places pick to the calling screen. onCreate decodes whichever of the
 * MESSAGE or Stop extras is present, MESSAGE first, into mListStations or mListStop and binds it
 * to rvRidePass. Each edit in the search bar calls filter, which builds a matching subset from
 * that full list. A row tap closes the screen from the view holder with result 2 or 3, and an
 * autocomplete pick does the same through onActivityResult, passing the Places intent back
 * unchanged.
 */
package com.torreren.ride.view.postlogin.ListView

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torreren.ride.R
import com.torreren.ride.databinding.ListViewBinding
import com.torreren.ride.model.ride.Station
import com.torreren.ride.model.ride.Stop
import java.util.Arrays
import java.util.Locale
import kotlin.math.cos

class ListViewActivity : AppCompatActivity() {
    lateinit var mBinding: ListViewBinding
    var message: String? = null
    var stop: String? = null
    /**
     * Stays 0.0 unless a latitude extra is given; callPlaceAutocompleteIntent reads 0.0 as no
     * location bias.
     */
    var lati: Double = 0.0
    var longi: Double = 0.0
    /**
     * Checked in onActivityResult to pick out results from the Places autocomplete screen.
     */
    private val AUTOCOMPLETE_REQUEST_CODE = 1
    /**
     * Full decoded lists that filter always searches, so deleting search characters brings rows
     * back; the adapters receive filtered copies.
     */
    var mListStations: ArrayList<Station> = ArrayList()
    var mListStop: ArrayList<Stop> = ArrayList()
    /**
     * Mode flag from the launching intent: 0 hides the Google search button, while 1 shows it,
     * opens autocomplete at once on an empty list and closes this screen when autocomplete is
     * cancelled.
     */
    var sharePivate = 0

    var mListViewAdapter: ListViewAdapter? = null
    var mStopAdapter: ListStopAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_list_view)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)

        val linearLayoutManager2 = LinearLayoutManager(this)
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL)

        mBinding.rvRidePass.layoutManager = linearLayoutManager
        mBinding.rvRecentSearch.layoutManager = linearLayoutManager2

        message = intent.getStringExtra("MESSAGE")
        stop = intent.getStringExtra("Stop")
        // Coordinates arrive as strings, and only the latitude extra is checked before both are
        // parsed.
        if (intent.getStringExtra("latitude").isNullOrEmpty() == false) {
            lati = intent.getStringExtra("latitude")!!.toDouble()
            longi = intent.getStringExtra("longitude")!!.toDouble()
        }
        sharePivate = intent.getIntExtra("sharePivate", 0)
        // Both modes hide the recent-search list and show the main list; they differ only in the
        // Google search button.
        if (sharePivate == 0) {
            mBinding.btnSearchwithGoogle.visibility = View.GONE
            mBinding.rvRecentSearch.visibility = View.GONE
            mBinding.rvRidePass.visibility = View.VISIBLE
        } else {
            mBinding.btnSearchwithGoogle.visibility = View.VISIBLE
            mBinding.rvRecentSearch.visibility = View.GONE
            mBinding.rvRidePass.visibility = View.VISIBLE
        }
        mBinding.btnSearchwithGoogle.setOnClickListener {
            callPlaceAutocompleteIntent()
        }

        if (message != null) {
            mBinding.tvListTitle.text = "Pickup List"
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds Station objects rather than maps.
            val top: TypeToken<List<Station?>?> = object : TypeToken<List<Station?>?>() {}
            mListStations = Gson().fromJson<ArrayList<Station>>(message, top.type)

            mListViewAdapter = ListViewAdapter(this, mListStations, sharePivate)
            mBinding.rvRidePass.adapter = mListViewAdapter

            var recentListStations = ArrayList<Station>()

            var recentViewAdapter = ListViewAdapter(this, recentListStations, sharePivate)
            mBinding.rvRecentSearch.adapter = recentViewAdapter
            // With nothing to pick from in mode 1, the autocomplete screen opens straight away
            // instead of an empty list.
            if (mListStations.size == 0 && sharePivate == 1) {
                callPlaceAutocompleteIntent()
            }


            mBinding.txtNoList.visibility = View.GONE
        } else if (stop != null) {
            mBinding.tvListTitle.text = "Drop List"

            val top: TypeToken<List<Stop?>?> = object : TypeToken<List<Stop?>?>() {}
            mListStop = Gson().fromJson<ArrayList<Stop>>(stop, top.type)

            mStopAdapter = ListStopAdapter(this, mListStop, sharePivate)
            mBinding.rvRidePass.adapter = mStopAdapter

            var recentListStop = ArrayList<Stop>()

            var recentStopAdapter = ListStopAdapter(this, recentListStop, sharePivate)
            mBinding.rvRecentSearch.adapter = recentStopAdapter

            mBinding.txtNoList.visibility = View.GONE
            if (mListStop.size == 0 && sharePivate == 1) {

                callPlaceAutocompleteIntent()
            }



        } else {
            // Neither extra was supplied, so no adapter is set and only the empty-list text shows;
            // filter then does nothing.
            mBinding.txtNoList.visibility = View.VISIBLE
        }
        mBinding.searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Runs after every edit, deletions included, with the whole current text.
            override fun afterTextChanged(s: Editable) {
                filter(s.toString())
            }
        })
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        buttonEffect(mBinding.ivBack)
    }

    private fun callPlaceAutocompleteIntent() {
        // Set the fields to specify which types of place data to return.
        val fields =
            Arrays.asList(
                Place.Field.NAME,
                Place.Field.ADDRESS,
                Place.Field.ADDRESS_COMPONENTS,
                Place.Field.LAT_LNG
            )

        // Without a known position the search has no bias. Otherwise it is biased toward a square
        // about 2 km on a side, centred on lati and longi, with corners offset 1000 m south-west
        // and north-east.
        if(lati==0.0){
            val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                .build(this)
            startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)
        }
        else{
            val coordinate: LatLng = getCoordinate(lati, longi, -1000, -1000)
            val bounds: RectangularBounds = RectangularBounds.newInstance(
                coordinate, getCoordinate(lati, longi, 1000, 1000))
            val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                .setLocationBias(bounds)
                .build(this)
            startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)
        }

    }

    /**
     * Moves a point dy metres north and dx metres east on a spherical Earth, using a flat
     * approximation suited to short distances. Example: from latitude 0, dy = 1000 gives 1000 /
     * 6378137 × 57.2958 ≈ 0.00898 degrees. At latitude 60, cos = 0.5, so dx = 1000 gives about
     * 0.01797 degrees of longitude.
     */
    fun getCoordinate(
        lat0: Double,
        lng0: Double,
        dy: Long,
        dx: Long
    ): LatLng {

        val earth = 6378137 //  earth's radius, sphere
        val pi: Double = Math.PI

        //Offset in metres:
        //  New latitude in degrees:
        val newLatitude: Double = lat0 + dy.toDouble() / earth * (180 / pi)

        // New longitude in degrees:
        val newLongitude: Double = lng0 + dx.toDouble() / earth * (180 / pi) / cos(Math.toRadians(lat0))

        return LatLng(newLatitude, newLongitude)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            when (resultCode) {
                // A chosen place goes back as the Places result intent itself, with result 2 for
                // the pickup list and 3 for the drop list, the same codes that row taps use.
                Activity.RESULT_OK -> {
                    if (data != null) {
                        if (message != null) {
                            setResult(2, data)
                            finish()
                        } else if (stop != null) {
                            setResult(3, data)
                            finish()
                        }
                    }
                }
                // On an error the failure is only logged, and this screen stays open.
                AutocompleteActivity.RESULT_ERROR -> {

                    if (data != null) {
                        val status = Autocomplete.getStatusFromIntent(data)
                        Log.i("ListviewAct", status.statusMessage ?: status.toString())
                    }
                }
                Activity.RESULT_CANCELED -> {
                            Log.i("ListviewOnActResult", "userCancelledOperation")
                            // In mode 1 a cancel closes this screen with code 0, the value of
                            // RESULT_CANCELED; in mode 0 the list stays up.
                            if (sharePivate == 1){
                                setResult(0, data)
                                finish()
                            }
                        }
            }
        }
    }

    /**
     * Dims the view to half opacity while pressed and restores it on release or cancel. Returning
     * false leaves the event unconsumed, so the view's click listener still fires.
     */
    fun buttonEffect(button: View) {
        button.setOnTouchListener { v, event ->

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                    v.invalidate()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1.0f
                    v.invalidate()
                }
            }
            false
        }
    }

    /**
     * Case-insensitive substring match on the station or stop name, lowercased with the English
     * locale so results don't change with the device language. Example: 'CEN' keeps a row named
     * 'Central', and an empty string keeps every row because every name contains it.
     */
    fun filter(text: String?) {
        if (message != null) {
            val filterdNames = ArrayList<Station>()
            for (s in mListStations) {
                if (s.metroName?.lowercase(Locale.ENGLISH)!!.contains(text!!.lowercase(Locale.ENGLISH))) {
                    filterdNames.add(s)
                }
            }
            mListViewAdapter?.updateList(filterdNames)
        } else if (stop != null) {
            val filterdNames = ArrayList<Stop>()
            for (s in mListStop) {
                if (s.mrsName?.lowercase(Locale.ENGLISH)!!.contains(text!!.lowercase(Locale.ENGLISH))) {
                    filterdNames.add(s)
                }
            }
            mStopAdapter?.updateList(filterdNames)
        }
    }
}
