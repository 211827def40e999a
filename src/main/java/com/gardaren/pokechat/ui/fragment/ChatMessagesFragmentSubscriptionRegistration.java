/*
 * Delivers LocationEvent objects from the pocketbus bus to a ChatMessagesFragment through a weak
 * reference, so the subscription never keeps the fragment alive. The constructor wraps the target,
 * then builds a read-only list holding the single location subscription, which getSubscriptions
 * returns.
 */
package com.gardaren.pokechat.ui.fragment;

import com.gardaren.pokechat.event.LocationEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pocketbus.Subscription;
import pocketbus.SubscriptionRegistration;
import pocketbus.ThreadMode;

public class ChatMessagesFragmentSubscriptionRegistration implements SubscriptionRegistration {

    /**
     * Each subscription method reads this reference again and must allow for null once the
     * fragment has been collected.
     */
    private final WeakReference<ChatMessagesFragment> targetRef;

    private final List<Subscription<?>> subscriptions;

    private Subscription<LocationEvent> locationSubscription = new Subscription<LocationEvent>() {
        @Override
        public boolean handle(LocationEvent event) {
            ChatMessagesFragment target = targetRef.get();
            if (null != target) {
                target.handle(event);
            }
            // Returns false after the fragment is collected, so the caller can tell the event was
            // not delivered.
            return target != null;
        }

        @Override
        public Class<LocationEvent> getEventClass() {
            return LocationEvent.class;
        }

        @Override
        public ThreadMode getThreadMode() {
            return ThreadMode.CURRENT;
        }

        @Override
        public ChatMessagesFragment getTarget() {
            return targetRef.get();
        }

        @Override
        public boolean equals(Object obj) {
            // Equal only when both subscriptions point at the same live fragment; a collected
            // target always gives false.
            return obj instanceof Subscription &&
                getTarget() != null &&
                getTarget().equals(((Subscription) obj).getTarget());
        }
    };

    public ChatMessagesFragmentSubscriptionRegistration(ChatMessagesFragment target) {
        targetRef = new WeakReference<>(target);

        List<Subscription<?>> subscriptions = new ArrayList<>();
        // The field initializer creates this subscription before targetRef is assigned, which
        // works because it reads targetRef only when its methods run.
        subscriptions.add(locationSubscription);
        this.subscriptions = Collections.unmodifiableList(subscriptions);
    }

    @Override
    public List<Subscription<?>> getSubscriptions() {
        return subscriptions;
    }
}
