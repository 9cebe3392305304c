// Stand-in for the Evdezo (Hansel-style) SDK's action listener (not served): told when a campaign asks the app to
// run a named action. The stand-in runs no campaigns; listeners are kept by Evdezo.registerEvdezoActionListener.
package io.evdezo.hanselsdk;

public interface EvdezoActionListener {
    void onActionPerformed(String action);
}
