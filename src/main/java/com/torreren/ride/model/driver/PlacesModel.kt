/*
 * Holds one place's details as a mutable record whose fields are all nullable and which Gson can
 * read from and write to JSON, pairing Places SDK value types with a HERE SDK coordinate for the
 * location.
 */
package com.torreren.ride.model.driver

import android.net.Uri
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.OpeningHours
import com.google.android.libraries.places.api.model.PhotoMetadata
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.PlusCode
import com.google.gson.annotations.SerializedName
import com.here.sdk.core.GeoCoordinates

data class PlacesModel(

    @SerializedName("address")
    var address: String? = null,
    @SerializedName(value = "addressComponents", alternate = ["zza"])
    var addressComponents: ArrayList<AddressComponentRider>? = null,
    @SerializedName("businessStatus")
    var businessStatus: Place.BusinessStatus? = null,
    @SerializedName("attributions")
    var attributions: List<String?>? = null,
    @SerializedName("latLng")
    var latLng: GeoCoordinates? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("openingHours")
    var openingHours: OpeningHours? = null,
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,
    @SerializedName("photoMetadatas")
    var photoMetadatas: List<PhotoMetadata?>? = null,
    @SerializedName("plusCode")
    var plusCode: PlusCode? = null,
    @SerializedName("priceLevel")
    var priceLevel: Int? = null,
    @SerializedName("rating")
    var rating: Double? = null,
    @SerializedName("types")
    var types: List<Place.Type?>? = null,
    @SerializedName("userRatingsTotal")
    var userRatingsTotal: Int? = null,
    @SerializedName("utcOffsetMinutes")
    var utcOffsetMinutes: Int? = null,
    @SerializedName("viewport")
    var viewport: LatLngBounds? = null,
    @SerializedName("websiteUri")
    var websiteUri: Uri? = null
)
