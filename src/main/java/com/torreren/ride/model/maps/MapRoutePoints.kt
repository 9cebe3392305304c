/*
 * Pairs an optional map center with a population count that defaults to 0.
 */
package com.torreren.ride.model.maps

data class MapRoutePoints(
    var center: Center? = null,
    var population: Int = 0,
)
