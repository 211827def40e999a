/*
 * Stand-in for the pocketbus event bus (com.vikingsen:pocketbus), which no registry here serves:
 * the thread a subscription hears its events on.
 */
package pocketbus;

public enum ThreadMode {
    /** The thread that posted the event. */
    CURRENT,
    /** The main thread. */
    MAIN,
    /** A background thread. */
    BACKGROUND
}
