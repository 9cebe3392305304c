package com.torreren.ride.view.postlogin

import com.torreren.ride.model.ride.Stop

internal object DescendingMrsSeqComparator : Comparator<Stop> {
    /**
     * Orders stops from lowest to highest mrsSeq; throws if either value is null.
     */
    override fun compare(o1: Stop, o2: Stop): Int {
        return o1.mrsSeq!!.compareTo(o2.mrsSeq!!)
    }

}

/** The order getStopforGrayMarker sorts by, as a function. */
fun descendingStopOrder(o1: Stop, o2: Stop): Int = DescendingMrsSeqComparator.compare(o1, o2)
