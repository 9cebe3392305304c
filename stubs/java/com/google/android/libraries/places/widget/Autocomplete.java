// Stand-in for the Places SDK's Autocomplete (no usable Places version is served, and its search needs Google's
// servers). IntentBuilder makes an Intent with ACTION and the request in its extras; no screen of this app answers
// it, so the caller's result comes from whoever answers it (a test): a picked Place travels in EXTRA_PLACE, an
// error Status in EXTRA_STATUS.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
    public static final String ACTION = "com.google.android.libraries.places.widget.AUTOCOMPLETE";
    public static final String EXTRA_PLACE = "places/selected_place";
    public static final String EXTRA_STATUS = "places/status";

    public static class IntentBuilder {
        private final Intent intent = new Intent(ACTION);

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            intent.putExtra("places/mode", mode).putExtra("places/fields", new ArrayList<>(fields));
        }

        public IntentBuilder setLocationBias(RectangularBounds bounds) {
            intent.putExtra("places/bias_southwest", bounds.getSouthwest()).putExtra("places/bias_northeast", bounds.getNortheast());
            return this;
        }

        public Intent build(Context context) {
            return intent.setPackage(context.getPackageName());
        }
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return (Place) intent.getSerializableExtra(EXTRA_PLACE);
    }

    public static Status getStatusFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_STATUS);
    }
}
