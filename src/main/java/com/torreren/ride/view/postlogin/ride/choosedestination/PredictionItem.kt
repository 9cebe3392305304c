/*
 * Holds one prediction row's main text and optional secondary text.
 */
package com.torreren.ride.view.postlogin.ride.choosedestination

data class PredictionItem(val primaryText: String, val secondaryText: String?)
