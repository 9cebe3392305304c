// Stand-in for the Evdezo SDK's user (not served, and it reports to the vendor's servers): keeps the id and
// attributes the app sets, so tests can see them.
package io.evdezo.hanselsdk;

import java.util.HashMap;
import java.util.Map;

public final class EvdezoUser {
    public String userId;
    public final Map<String, String> attributes = new HashMap<>();

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void putAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void clear() {
        userId = null;
        attributes.clear();
    }
}
