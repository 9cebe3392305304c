// Stand-in for the Evdezo SDK's EvdezoTracker (not served): keeps the listeners for the SDK's own events; the
// stand-in raises none by itself.
package io.evdezo.ujmtracker;

import java.util.ArrayList;
import java.util.List;

public final class EvdezoTracker {
    public static final List<EvdezoInternalEventsListener> listeners = new ArrayList<>();

    public static void registerListener(EvdezoInternalEventsListener listener) {
        listeners.add(listener);
    }
}
