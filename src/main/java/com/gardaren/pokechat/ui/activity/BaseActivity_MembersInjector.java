/*
 * Writes internalIntents, chatManager and prefs into a BaseActivity that has already been created.
 * The providers are kept for the injector's lifetime and queried on every injectMembers call. The
 * static create method and the constructor are interchangeable ways to obtain the injector.
 */
package com.gardaren.pokechat.ui.activity;

import com.gardaren.pokechat.InternalIntents;
import com.gardaren.pokechat.Prefs;
import com.gardaren.pokechat.manager.ChatManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ChatManager> chatManagerProvider;

  private final Provider<Prefs> prefsProvider;

  public BaseActivity_MembersInjector(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<Prefs> prefsProvider) {
    // The assertions run only when assertions are enabled. Otherwise a null provider is kept and
    // fails on the first injection.
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<Prefs> prefsProvider) {
    return new BaseActivity_MembersInjector(
        internalIntentsProvider, chatManagerProvider, prefsProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Until this runs, the three fields hold whatever the activity set itself. Activity code that
    // uses them must run after injection.
    instance.internalIntents = internalIntentsProvider.get();
    instance.chatManager = chatManagerProvider.get();
    instance.prefs = prefsProvider.get();
  }
}
