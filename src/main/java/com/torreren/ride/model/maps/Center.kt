/*
 * Map coordinate whose lat and lng default to 0.0, so a missing value reads as zero, not null.
 */
package com.torreren.ride.model.maps

data class Center(
    var lat: Double = 0.0,
    var lng: Double = 0.0,
)
