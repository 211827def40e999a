/*
 * Sets internal intents, chat manager and prefs on a SettingsActivity. These are the same three
 * fields, in the same order, that BaseActivity_MembersInjector writes. This injector sets them
 * itself rather than delegating, and reads each provider once per injectMembers call.
 */
package com.gardaren.pokechat.ui.activity;

import com.gardaren.pokechat.InternalIntents;
import com.gardaren.pokechat.Prefs;
import com.gardaren.pokechat.manager.ChatManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ChatManager> chatManagerProvider;

  private final Provider<Prefs> prefsProvider;

  public SettingsActivity_MembersInjector(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<Prefs> prefsProvider) {
    // Assertions are skipped unless enabled in the JVM. A null provider then surfaces as a
    // NullPointerException during injection.
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<Prefs> prefsProvider) {
    return new SettingsActivity_MembersInjector(
        internalIntentsProvider, chatManagerProvider, prefsProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Null is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written directly, in declaration order. An exception from a later provider leaves
    // the earlier fields already set.
    instance.internalIntents = internalIntentsProvider.get();
    instance.chatManager = chatManagerProvider.get();
    instance.prefs = prefsProvider.get();
  }
}
