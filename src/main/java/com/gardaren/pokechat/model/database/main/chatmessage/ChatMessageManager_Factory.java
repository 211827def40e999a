/*
 * Builds a ChatMessageManager from a DatabaseManager provider, then runs the members injector over
 * the new object. This links to DatabaseManager_Factory, which makes DatabaseManager objects from
 * a config. The resulting chain is: config to database manager to chat message manager.
 */
package com.gardaren.pokechat.model.database.main.chatmessage;

import com.gardaren.pokechat.model.database.DatabaseManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatMessageManager_Factory implements Factory<ChatMessageManager> {
  private final MembersInjector<ChatMessageManager> chatMessageManagerMembersInjector;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public ChatMessageManager_Factory(
      MembersInjector<ChatMessageManager> chatMessageManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    assert chatMessageManagerMembersInjector != null;
    this.chatMessageManagerMembersInjector = chatMessageManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public ChatMessageManager get() {
    // The DatabaseManager is obtained before the chat message manager exists. If that provider
    // throws, nothing is constructed or injected.
    return MembersInjectors.injectMembers(
        chatMessageManagerMembersInjector, new ChatMessageManager(databaseManagerProvider.get()));
  }

  public static Factory<ChatMessageManager> create(
      MembersInjector<ChatMessageManager> chatMessageManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ChatMessageManager_Factory(
        chatMessageManagerMembersInjector, databaseManagerProvider);
  }
}
