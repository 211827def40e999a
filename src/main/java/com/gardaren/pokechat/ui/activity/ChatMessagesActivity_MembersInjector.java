/*
 * Sets five fields on a ChatMessagesActivity: internal intents, chat manager, prefs, common menu
 * and bus. Each injectMembers call reads every provider once, in that order. The bus supplied here
 * is separate from ChatMessagesActivitySubscriptionRegistration. That class wraps the activity so
 * a bus can deliver events to it, while this injector only fills the bus field. Until injection
 * runs, these fields hold whatever the activity set itself.
 */
package com.gardaren.pokechat.ui.activity;

import com.gardaren.pokechat.InternalIntents;
import com.gardaren.pokechat.Prefs;
import com.gardaren.pokechat.manager.ChatManager;
import com.gardaren.pokechat.ui.menu.CommonMenu;

import dagger.MembersInjector;

import javax.inject.Provider;

import pocketbus.Bus;

public final class ChatMessagesActivity_MembersInjector
    implements MembersInjector<ChatMessagesActivity> {
  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ChatManager> chatManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<CommonMenu> commonMenuProvider;

  private final Provider<Bus> busProvider;

  /**
   * The five providers are positional and must be passed in this order. The static create forwards
   * its arguments in the same order.
   */
  public ChatMessagesActivity_MembersInjector(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<Prefs> prefsProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<Bus> busProvider) {
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert commonMenuProvider != null;
    this.commonMenuProvider = commonMenuProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ChatMessagesActivity> create(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<Prefs> prefsProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<Bus> busProvider) {
    return new ChatMessagesActivity_MembersInjector(
        internalIntentsProvider,
        chatManagerProvider,
        prefsProvider,
        commonMenuProvider,
        busProvider);
  }

  @Override
  public void injectMembers(ChatMessagesActivity instance) {
    // Rejecting null here means no provider is queried for a call that could not complete.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.internalIntents = internalIntentsProvider.get();
    instance.chatManager = chatManagerProvider.get();
    instance.prefs = prefsProvider.get();
    instance.commonMenu = commonMenuProvider.get();
    // The bus is assigned last. If an earlier provider throws, the bus field is left unchanged.
    instance.bus = busProvider.get();
  }
}
