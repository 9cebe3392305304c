package com.torreren.ride.view.postlogin.ride.book

import android.view.View
import com.torreren.ride.R
import com.torreren.ride.databinding.BookRideNewBinding
import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.evs.EvsDataResponse
import com.torreren.ride.view.base.BaseFragment

class BookRideFragment : BaseFragment() {

    private lateinit var mBinding: BookRideNewBinding
    /**
     * Holds the drop name last shown in tvDropLocation.
     */
    private var selDrop: String? = null
    /**
     * Holds the pickup text last shown in tvCurrentLocation.
     */
    private var selPickup: String? = null

    // Fills the book ride screen from the shared ride data: pickup and drop markers,
    // walk icons, and the pickup, ride and drop labels and distances.
    private fun setSharedRideData(response: BaseResponse<EvsDataResponse>) {

        // All six values are nullable. A missing shared block or ride_data leaves every one of
        // them null.
        val sel_pickup_to_mtride_pickup_duration: Int? =
            response.data?.shared?.ride_data?.sel_pickup_to_mtride_pickup_duration
        val mtride_pickup_to_drop_duration: Int? =
            response.data?.shared?.ride_data?.mtride_pickup_to_drop_duration
        val sel_drop_to_mtride_drop_duration: Int? =
            response.data?.shared?.ride_data?.sel_drop_to_mtride_drop_duration
        val sel_pickup_to_mtride_pickup_distance: Double? =
            response.data?.shared?.ride_data?.sel_pickup_to_mtride_pickup_distance
        val mtride_pickup_to_drop_distance: Double? =
            response.data?.shared?.ride_data?.mtride_pickup_to_drop_distance
        val sel_drop_to_mtride_drop_distance: Double? =
            response.data?.shared?.ride_data?.sel_drop_to_mtride_drop_distance


        // Only a flag of exactly 1 hides the pickup walk views. Null or any other value shows
        // them.
        if (activityViewModel!!.isPickupWalkingLong == null || activityViewModel!!.isPickupWalkingLong != 1) {
            mBinding.pickUpMarker.visibility = View.VISIBLE
            mBinding.tvCurrentLocation.visibility = View.VISIBLE
            mBinding.tvPickupWalk.visibility = View.VISIBLE
            mBinding.ivPickupLine.visibility = View.VISIBLE

        } else {

            // The marker becomes INVISIBLE and keeps its layout space, while the other views
            // become GONE and collapse.
            mBinding.pickUpMarker.visibility = View.INVISIBLE
            mBinding.tvCurrentLocation.visibility = View.GONE
            mBinding.tvPickupWalk.visibility = View.GONE
            mBinding.ivPickupLine.visibility = View.GONE

        }

        if (activityViewModel!!.isDropWalkingLong == null || activityViewModel!!.isDropWalkingLong != 1) {

            mBinding.dropMarker.visibility = View.VISIBLE

            mBinding.layoutDest.visibility = View.VISIBLE
            mBinding.tvDropWalk.visibility = View.VISIBLE
            mBinding.ivDestLine.visibility = View.VISIBLE
            // This edit icon is the inverse of the drop walk views: it is hidden while they show
            // and shown when they are removed.
            mBinding.ivEditDestShare2.visibility = View.INVISIBLE
        } else {
            mBinding.dropMarker.visibility = View.INVISIBLE

            mBinding.layoutDest.visibility = View.GONE
            mBinding.tvDropWalk.visibility = View.GONE
            mBinding.ivDestLine.visibility = View.GONE
            mBinding.ivEditDestShare2.visibility = View.VISIBLE

        }

        // The icon depends on the (drop, pickup) flags: (1,1) gives the app icon, (1,0)
        // pickup_walk_only and (0,1) drop_walk_only. Any other pair, including one with a null
        // flag or a value such as 2, falls to walk_ride_share.
        if (
            activityViewModel!!.isDropWalkingLong != null &&
            activityViewModel!!.isDropWalkingLong == 1 &&
            activityViewModel!!.isPickupWalkingLong != null &&
            activityViewModel!!.isPickupWalkingLong == 1
        ) {
            mBinding.ivtimeimage.setImageResource(R.drawable.ic_app_icon)
        } else if (
            activityViewModel!!.isDropWalkingLong != null &&
            activityViewModel!!.isDropWalkingLong == 1 &&
            activityViewModel!!.isPickupWalkingLong != null &&
            activityViewModel!!.isPickupWalkingLong == 0
            ) {
            mBinding.ivtimeimage.setImageResource(R.drawable.pickup_walk_only)
        } else if (
            activityViewModel!!.isDropWalkingLong != null &&
            activityViewModel!!.isDropWalkingLong == 0 &&
            activityViewModel!!.isPickupWalkingLong != null &&
            activityViewModel!!.isPickupWalkingLong == 1
            ) {
            mBinding.ivtimeimage.setImageResource(R.drawable.drop_walk_only)
        }
        else {
            mBinding.ivtimeimage.setImageResource(R.drawable.walk_ride_share)
        }

        // The names are stored on the view model first, and the two labels below read them back
        // from it.
        activityViewModel?.renvalixPickup = response.data?.shared?.ride_data?.mtride_pickup_name
        activityViewModel?.renvalixDrop = response.data?.shared?.ride_data?.mtride_drop_name

        mBinding.tvLabeltop.text = response.data?.shared?.ride_data?.journey_timing
        mBinding.tvPickupLocation.text = activityViewModel?.renvalixPickup
        mBinding.tvDestinationLocation.text = activityViewModel?.renvalixDrop
        mBinding.tvDropLocation.text = response.data?.shared?.ride_data?.sel_drop_name
        // selDrop always takes the drop name from the response, even when that name is null.
        selDrop = response.data?.shared?.ride_data?.sel_drop_name
        // Distances with at most three integer digits are shown in metres, longer ones in kilometres.
        if (activityViewModel?.searchFromPickUp == true) {
            mBinding.tvCurrentLocation.text = response.data?.shared?.ride_data?.sel_pickup_name
            selPickup = response.data?.shared?.ride_data?.sel_pickup_name
            // If the duration is null, this label is not touched and keeps its earlier text.
            if (sel_pickup_to_mtride_pickup_duration != null) {
                // Worked numbers: 999.5 has "999" before the dot, so it shows as "walk 999.5 m".
                // 1250.0 has "1250", so it is divided and shows as "walk 1.3 km". A null distance
                // becomes the text "null", which is four characters long, so it reaches the null
                // check below and leaves the label unchanged.
                if (sel_pickup_to_mtride_pickup_distance.toString().substringBefore(".").length <= 3) {
                    mBinding.tvPickupWalk.text = "walk ${
                        String.format(
                            "%.1f",
                            sel_pickup_to_mtride_pickup_distance
                        )
                    } m ~ ${sel_pickup_to_mtride_pickup_duration} mins"
                } else if (sel_pickup_to_mtride_pickup_distance != null) {
                    // String.format uses the default locale, so the decimal separator can be a
                    // comma.
                    mBinding.tvPickupWalk.text = "walk ${
                        String.format(
                            "%.1f",
                            sel_pickup_to_mtride_pickup_distance?.div(1000)
                        )
                    } km ~ ${sel_pickup_to_mtride_pickup_duration} mins"
                }
            }
            if (mtride_pickup_to_drop_duration != null) {
                if (mtride_pickup_to_drop_distance.toString()
                        .substringBefore(".").length <= 3
                ) {
                    mBinding.tvRideDistance.text = "Ride ${
                        String.format(
                            "%.1f",
                            mtride_pickup_to_drop_distance
                        )
                    } m ~ ${mtride_pickup_to_drop_duration} mins"
                } else if (mtride_pickup_to_drop_distance != null) {
                    mBinding.tvRideDistance.text = "Ride ${
                        String.format(
                            "%.1f",
                            mtride_pickup_to_drop_distance?.div(1000)
                        )
                    } km ~ ${mtride_pickup_to_drop_duration} mins"
                }
            }
            if (sel_drop_to_mtride_drop_duration != null) {
                if (sel_drop_to_mtride_drop_distance.toString().substringBefore(".").length <= 3) {
                    mBinding.tvDropWalk.text = "walk ${
                        String.format(
                            "%.1f",
                            sel_drop_to_mtride_drop_distance
                        )
                    } m ~ ${sel_drop_to_mtride_drop_duration} mins"
                } else if (sel_drop_to_mtride_drop_distance != null) {
                    mBinding.tvDropWalk.text = "walk ${
                        String.format(
                            "%.1f",
                            sel_drop_to_mtride_drop_distance?.div(1000)
                        )
                    } km ~ ${sel_drop_to_mtride_drop_duration} mins"
                }
            }
        } else {
            // Without a searched pickup, both the label and selPickup take the fixed text "Current
            // Location". The three distance labels below follow the same metre and kilometre rule
            // as the branch above.
            mBinding.tvCurrentLocation.text = "Current Location"
            selPickup = "Current Location"

            if (sel_pickup_to_mtride_pickup_duration != null) {
                if (sel_pickup_to_mtride_pickup_distance.toString()
                        .substringBefore(".").length <= 3
                ) {
                    mBinding.tvPickupWalk.text = "walk ${
                        String.format(
                            "%.1f",
                            sel_pickup_to_mtride_pickup_distance
                        )
                    } m ~ ${sel_pickup_to_mtride_pickup_duration} mins"
                } else if (sel_pickup_to_mtride_pickup_distance != null) {
                    mBinding.tvPickupWalk.text = "walk ${
                        String.format(
                            "%.1f",
                            sel_pickup_to_mtride_pickup_distance?.div(1000)
                        )
                    } km ~ ${sel_pickup_to_mtride_pickup_duration} mins"
                }
            }

            if (mtride_pickup_to_drop_duration != null) {
                if (mtride_pickup_to_drop_distance.toString()
                        .substringBefore(".").length <= 3
                ) {
                    mBinding.tvRideDistance.text = "Ride ${
                        String.format(
                            "%.1f",
                            mtride_pickup_to_drop_distance
                        )
                    } m ~ ${mtride_pickup_to_drop_duration} mins"
                } else if (mtride_pickup_to_drop_distance != null) {
                    mBinding.tvRideDistance.text = "Ride ${
                        String.format(
                            "%.1f",
                            mtride_pickup_to_drop_distance?.div(1000)
                        )
                    } km  ~ ${mtride_pickup_to_drop_duration} mins"
                }
            }

            if (sel_drop_to_mtride_drop_duration != null) {
                if (sel_drop_to_mtride_drop_distance.toString()
                        .substringBefore(".").length <= 3
                ) {
                    mBinding.tvDropWalk.text = "walk ${
                        String.format(
                            "%.1f",
                            sel_drop_to_mtride_drop_distance
                        )
                    } m ~ ${sel_drop_to_mtride_drop_duration} mins"
                } else if (sel_drop_to_mtride_drop_distance != null) {
                    mBinding.tvDropWalk.text = "walk ${
                        String.format(
                            "%.1f",
                            sel_drop_to_mtride_drop_distance?.div(1000)
                        )
                    } km ~ ${sel_drop_to_mtride_drop_duration} mins"
                }
            }
        }
    }
}
