/*
 * Stand-in for the pocketbus event bus (com.vikingsen:pocketbus), which no registry here serves:
 * one target's handler for one event class.
 */
package pocketbus;

public interface Subscription<T> {
    /**
     * Hands the event to the target; false when the target is gone.
     */
    boolean handle(T event);

    Class<T> getEventClass();

    ThreadMode getThreadMode();

    Object getTarget();
}
