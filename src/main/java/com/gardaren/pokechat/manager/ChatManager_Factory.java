/*
 * Builds ChatManager objects through their constructor. The three providers are captured when the
 * factory is made. Each call to get() takes one value from each provider and passes them to the
 * ChatManager constructor. The static create method and the public constructor produce the same
 * factory.
 */
package com.gardaren.pokechat.manager;

import com.gardaren.pokechat.Prefs;
import com.gardaren.pokechat.model.database.main.chatmessage.ChatMessageManager;
import com.gardaren.pokechat.model.firebase.FirebaseManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatManager_Factory implements Factory<ChatManager> {
  private final Provider<FirebaseManager> firebaseManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<ChatMessageManager> chatMessageManagerProvider;

  public ChatManager_Factory(
      Provider<FirebaseManager> firebaseManagerProvider,
      Provider<Prefs> prefsProvider,
      Provider<ChatMessageManager> chatMessageManagerProvider) {
    // These checks run only when the JVM has assertions enabled. With assertions off, a null
    // provider is stored and fails with a NullPointerException on the first get().
    assert firebaseManagerProvider != null;
    this.firebaseManagerProvider = firebaseManagerProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert chatMessageManagerProvider != null;
    this.chatMessageManagerProvider = chatMessageManagerProvider;
  }

  @Override
  public ChatManager get() {
    // Each call makes a new ChatManager; whether its collaborators are shared depends on what the
    // providers return. Arguments are positional and must follow the constructor's order: firebase
    // manager, prefs, chat message manager.
    return new ChatManager(
        firebaseManagerProvider.get(), prefsProvider.get(), chatMessageManagerProvider.get());
  }

  public static Factory<ChatManager> create(
      Provider<FirebaseManager> firebaseManagerProvider,
      Provider<Prefs> prefsProvider,
      Provider<ChatMessageManager> chatMessageManagerProvider) {
    return new ChatManager_Factory(
        firebaseManagerProvider, prefsProvider, chatMessageManagerProvider);
  }
}
