// Stand-in for the Places SDK's AddressComponent (no usable Places version is served). The fields carry the SDK's
// own (obfuscated) names, because the app turns these objects into its AddressComponentRider through Gson, which
// reads "zza", "zzb" and "zzc".
package com.google.android.libraries.places.api.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class AddressComponent implements Serializable {
    private final String zza; // name
    private final String zzb; // short name
    private final ArrayList<String> zzc; // types

    public AddressComponent(String name, String shortName, List<String> types) {
        zza = name;
        zzb = shortName;
        zzc = new ArrayList<>(types);
    }
}
