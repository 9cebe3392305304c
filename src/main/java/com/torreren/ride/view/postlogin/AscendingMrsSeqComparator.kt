package com.torreren.ride.view.postlogin

import com.torreren.ride.model.ride.Stop

internal object AscendingMrsSeqComparator : Comparator<Stop> {
    /**
     * Orders stops from highest to lowest mrsSeq; throws if either value is null.
     */
    override fun compare(o1: Stop, o2: Stop): Int {
        return o2.mrsSeq!!.compareTo(o1.mrsSeq!!)
    }

}

/** The order getStopforGrayMarker sorts by, as a function. */
fun ascendingStopOrder(o1: Stop, o2: Stop): Int = AscendingMrsSeqComparator.compare(o1, o2)
