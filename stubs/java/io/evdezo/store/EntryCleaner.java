// Stand-in for the Evdezo SDK's EntryCleaner (not served): an entry of the stand-in keeps nothing besides its own
// record, which EntryStore.removeEntry drops, so there is nothing more to clean.
package io.evdezo.store;

import android.content.Context;

public final class EntryCleaner {
    public static void clean(Context context, String key) {
    }
}
