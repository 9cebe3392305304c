// Stand-in for the Places SDK's Place (no usable Places version is served: 6.x dropped these fields and the
// Autocomplete widget). As in the SDK, a field not asked for is null; this one carries the four the app asks for.
// Serializable, so an Autocomplete result Intent can carry it. The SDK's LatLng here is HERE GeoCoordinates,
// which is what the app's PlacesModel takes.
package com.google.android.libraries.places.api.model;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLngBounds;
import com.here.sdk.core.GeoCoordinates;

import java.io.Serializable;
import java.util.List;

public final class Place implements Serializable {
    public enum Field { NAME, ADDRESS, ADDRESS_COMPONENTS, LAT_LNG }

    public enum Type {
    }

    public enum BusinessStatus {
    }

    private final String id;
    private final String name;
    private final String address;
    private final GeoCoordinates latLng;
    private final AddressComponents addressComponents;

    public Place(String id, String name, String address, GeoCoordinates latLng, AddressComponents addressComponents) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
        this.addressComponents = addressComponents;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getAddress() { return address; }
    public GeoCoordinates getLatLng() { return latLng; }
    public AddressComponents getAddressComponents() { return addressComponents; }
    public List<String> getAttributions() { return null; }
    public BusinessStatus getBusinessStatus() { return null; }
    public OpeningHours getOpeningHours() { return null; }
    public String getPhoneNumber() { return null; }
    public List<PhotoMetadata> getPhotoMetadatas() { return null; }
    public PlusCode getPlusCode() { return null; }
    public Integer getPriceLevel() { return null; }
    public Double getRating() { return null; }
    public List<Type> getTypes() { return null; }
    public Integer getUserRatingsTotal() { return null; }
    public Integer getUtcOffsetMinutes() { return null; }
    public LatLngBounds getViewport() { return null; }
    public Uri getWebsiteUri() { return null; }
}
