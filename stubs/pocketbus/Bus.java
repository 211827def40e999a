/*
 * Stand-in for the pocketbus event bus (com.vikingsen:pocketbus), which no registry here serves:
 * delivers each posted event to the registered subscriptions of its class, on the thread each
 * subscription names.
 */
package pocketbus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import pocketbus.internal.Registry;

public class Bus {
    private final List<Subscription<?>> subscriptions = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor backgroundExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "pocketbus-background");
        thread.setDaemon(true);
        return thread;
    });
    private Registry registry;

    private Bus() {
    }

    public void setRegistry(Registry registry) {
        this.registry = registry;
    }

    /**
     * Adds the target's subscriptions, as the registry gives them; a target without a
     * registration hears nothing.
     */
    public void register(Object target) {
        SubscriptionRegistration registration = registry.getRegistration(target);
        if (registration == null) {
            return;
        }
        synchronized (subscriptions) {
            subscriptions.addAll(registration.getSubscriptions());
        }
    }

    public void unregister(Object target) {
        synchronized (subscriptions) {
            subscriptions.removeIf(subscription -> subscription.getTarget() == target);
        }
    }

    public void post(Object event) {
        List<Subscription<?>> current;
        synchronized (subscriptions) {
            current = new ArrayList<>(subscriptions);
        }
        for (Subscription<?> subscription : current) {
            if (subscription.getEventClass().isInstance(event)) {
                deliver(subscription, event);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(Subscription<?> subscription, Object event) {
        final Subscription<Object> target = (Subscription<Object>) subscription;
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        switch (subscription.getThreadMode()) {
            case MAIN:
                if (onMain) {
                    target.handle(event);
                } else {
                    mainHandler.post(() -> target.handle(event));
                }
                break;
            case BACKGROUND:
                if (onMain) {
                    backgroundExecutor.execute(() -> target.handle(event));
                } else {
                    target.handle(event);
                }
                break;
            default:
                target.handle(event);
                break;
        }
    }

    public static class Builder {
        public Bus build() {
            return new Bus();
        }
    }
}
