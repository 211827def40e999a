/*
 * Stand-in for the pocketbus event bus (com.vikingsen:pocketbus), which no registry here serves:
 * finds the registration of a target.
 */
package pocketbus.internal;

import pocketbus.SubscriptionRegistration;

public interface Registry {
    /**
     * Returns null for a target with no subscriptions.
     */
    <T> SubscriptionRegistration getRegistration(T target);
}
