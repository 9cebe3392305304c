/*
 * Point with nullable x and y and a metro-spinner flag that defaults to false.
 */
package com.torreren.ride.model.maps

data class CoOrdinateData(
    var x: Double? = null,
    var y: Double? = null,
    var isMetroSpinner: Boolean = false,
)
