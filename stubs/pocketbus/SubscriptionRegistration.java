/*
 * Stand-in for the pocketbus event bus (com.vikingsen:pocketbus), which no registry here serves:
 * the subscriptions of one target.
 */
package pocketbus;

import java.util.List;

public interface SubscriptionRegistration {
    List<Subscription<?>> getSubscriptions();
}
