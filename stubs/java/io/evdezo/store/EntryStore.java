// Stand-in for the Evdezo SDK's EntryStore (not served): its entries live in a SharedPreferences file, each key
// holding the time (ms) it was recorded.
package io.evdezo.store;

import android.content.Context;
import android.content.SharedPreferences;

public final class EntryStore {
    public static final class Entry {
        public final long timestamp;

        Entry(long timestamp) {
            this.timestamp = timestamp;
        }
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("_EVDEZO_ENTRIES", Context.MODE_PRIVATE);
    }

    public static Entry getEntry(Context context, String key) {
        final SharedPreferences preferences = getPreferences(context);
        return preferences.contains(key) ? new Entry(preferences.getLong(key, 0L)) : null;
    }

    public static void removeEntry(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }
}
