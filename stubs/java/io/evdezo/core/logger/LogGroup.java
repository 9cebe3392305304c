// Stand-in for the Evdezo SDK's log groups (not served): the group a logged error belongs to.
package io.evdezo.core.logger;

public enum LogGroup {
    PT
}
