// Stand-in for the Evdezo SDK's log levels (not served): switches for its logging.
package io.evdezo.core.logger;

public enum HSLLogLevel {
    all, mid, debug;

    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
