// Stand-in for the HERE SDK's GeoPolyline (the HERE SDK is not served): the vertices of a line, at least two.
package com.here.sdk.core;

import com.here.sdk.core.errors.InstantiationErrorException;

import java.util.ArrayList;
import java.util.List;

public final class GeoPolyline {
    public final List<GeoCoordinates> vertices;

    public GeoPolyline(List<GeoCoordinates> vertices) throws InstantiationErrorException {
        if (vertices.size() < 2) {
            throw new InstantiationErrorException(InstantiationErrorException.Code.TOO_FEW_ELEMENTS);
        }
        this.vertices = new ArrayList<>(vertices);
    }
}
