/*
 * Adapts a ChatMessagesActivity to pocketbus subscriptions. The registration holds the activity
 * only through a weak reference. Its subscription forwards each RequestLocationPermissionEvent to
 * the activity's handle method while the activity is still reachable. The bus reads the
 * subscriptions through getSubscriptions.
 */
package com.gardaren.pokechat.ui.activity;

import com.gardaren.pokechat.event.RequestLocationPermissionEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pocketbus.Subscription;
import pocketbus.SubscriptionRegistration;
import pocketbus.ThreadMode;

/**
 * Exposes a single subscription, for RequestLocationPermissionEvent, tied to one
 * ChatMessagesActivity.
 */
public class ChatMessagesActivitySubscriptionRegistration implements SubscriptionRegistration {

    private final List<Subscription<?>> subscriptions;
    private final WeakReference<ChatMessagesActivity> targetRef;
    /**
     * This field initializer runs before the constructor body, so the object already exists when
     * the constructor adds it to the list. It reads targetRef only when its methods are called, so
     * it works even though targetRef is assigned later.
     */
    private Subscription<RequestLocationPermissionEvent> requestLocationPermissionSubscription= new Subscription<RequestLocationPermissionEvent>() {
        @Override
        public boolean handle(RequestLocationPermissionEvent event) {
            // The weak reference is read once into a local, so the null check and the call use the
            // same object even if collection happens in between.
            ChatMessagesActivity target= targetRef.get();
            if (target != null) {
                target.handle(event);
            }
            // The return value reports whether the event reached a live activity; it becomes false
            // once the activity has been collected.
            return target != null;
        }

        @Override
        public Class<RequestLocationPermissionEvent> getEventClass() {
            return RequestLocationPermissionEvent.class;
        }

        @Override
        public ThreadMode getThreadMode() {
            return ThreadMode.CURRENT;
        }

        @Override
        public ChatMessagesActivity getTarget() {
            return targetRef.get();
        }

        @Override
        public boolean equals(Object o) {
            // Two subscriptions are equal when their live targets are equal. Once this target is
            // collected it equals nothing, not even itself.
            return o instanceof Subscription && getTarget() != null
                    && getTarget().equals(((Subscription) o).getTarget());
        }
    };

    public ChatMessagesActivitySubscriptionRegistration(ChatMessagesActivity target) {
        // Holding the activity weakly lets it be garbage collected while the registration is still
        // referenced.
        targetRef= new WeakReference(target);
        List<Subscription<?>> subscriptions= new ArrayList<>();
        subscriptions.add(requestLocationPermissionSubscription);

        // The list is wrapped as unmodifiable, so callers of getSubscriptions cannot add or remove
        // entries.
        this.subscriptions= Collections.unmodifiableList(subscriptions);
    }

    @Override
    public List<Subscription<?>> getSubscriptions() {
        return subscriptions;
    }
}
