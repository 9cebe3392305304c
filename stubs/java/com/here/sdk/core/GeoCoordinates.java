// Stand-in for the HERE SDK's GeoCoordinates (the HERE SDK is not served): a latitude/longitude pair.
package com.here.sdk.core;

import java.io.Serializable;

public final class GeoCoordinates implements Serializable {
    public double latitude;
    public double longitude;

    public GeoCoordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GeoCoordinates && ((GeoCoordinates) o).latitude == latitude && ((GeoCoordinates) o).longitude == longitude;
    }

    @Override
    public int hashCode() { return Double.hashCode(latitude) * 31 + Double.hashCode(longitude); }
}
