/*
 * Maps a subscriber object to the pocketbus registration for its class: a ChatMessagesFragment or
 * a ChatMessagesActivity each gets a new registration that wraps that target.
 */
package com.gardaren.pokechat;

import com.gardaren.pokechat.ui.activity.ChatMessagesActivity;
import com.gardaren.pokechat.ui.activity.ChatMessagesActivitySubscriptionRegistration;
import com.gardaren.pokechat.ui.fragment.ChatMessagesFragment;
import com.gardaren.pokechat.ui.fragment.ChatMessagesFragmentSubscriptionRegistration;

import pocketbus.SubscriptionRegistration;
import pocketbus.internal.Registry;

public class BusRegistry implements Registry {
    @Override public <T> SubscriptionRegistration getRegistration(T target) {
        if (target instanceof ChatMessagesFragment) {
            return new ChatMessagesFragmentSubscriptionRegistration((ChatMessagesFragment) target);
        } else if (target instanceof ChatMessagesActivity) {
            return new ChatMessagesActivitySubscriptionRegistration((ChatMessagesActivity) target);
        }
        // Any other target type has no registration here, so the result is null.
        return null;
    }
}
