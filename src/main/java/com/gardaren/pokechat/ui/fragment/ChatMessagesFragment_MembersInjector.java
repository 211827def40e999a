/*
 * Fills the injectable fields of a ChatMessagesFragment from six providers: preferences,
 * analytics, internal intents, the chat message manager, the chat manager and the event bus. The
 * constructor or create stores the providers once. Each injectMembers call then asks every
 * provider for a value and writes it into the matching field of the given fragment. Whether
 * repeated calls share instances depends on the providers.
 */
package com.gardaren.pokechat.ui.fragment;

import com.gardaren.pokechat.Analytics;
import com.gardaren.pokechat.InternalIntents;
import com.gardaren.pokechat.Prefs;
import com.gardaren.pokechat.manager.ChatManager;
import com.gardaren.pokechat.model.database.main.chatmessage.ChatMessageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import pocketbus.Bus;

public final class ChatMessagesFragment_MembersInjector
    implements MembersInjector<ChatMessagesFragment> {
  private final Provider<Prefs> prefsProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<InternalIntents> internalIntentsProvider;
  private final Provider<ChatMessageManager> chatMessageManagerProvider;
  private final Provider<ChatManager> chatManagerProvider;
  private final Provider<Bus> busProvider;

  public ChatMessagesFragment_MembersInjector(
      Provider<Prefs> prefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ChatMessageManager> chatMessageManagerProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<Bus> busProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException inside injectMembers.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
    assert chatMessageManagerProvider != null;
    this.chatMessageManagerProvider = chatMessageManagerProvider;
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ChatMessagesFragment> create(
      Provider<Prefs> prefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ChatMessageManager> chatMessageManagerProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<Bus> busProvider) {
    return new ChatMessagesFragment_MembersInjector(
        prefsProvider,
        analyticsProvider,
        internalIntentsProvider,
        chatMessageManagerProvider,
        chatManagerProvider,
        busProvider);
  }

  @Override
  public void injectMembers(ChatMessagesFragment instance) {
    // Rejects null before any provider is asked for a value, with a message naming the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in this order; if a provider throws, the fields before it stay set and
    // the later ones keep their old values.
    instance.prefs = prefsProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
    instance.chatMessageManager = chatMessageManagerProvider.get();
    instance.chatManager = chatManagerProvider.get();
    instance.bus = busProvider.get();
  }
}
