// Stand-in for the Evdezo SDK's internal events listener (not served): told of the SDK's own events.
package io.evdezo.ujmtracker;

import java.util.HashMap;

public interface EvdezoInternalEventsListener {
    void onEvent(String eventName, HashMap<?, ?> properties);
}
