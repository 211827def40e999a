/*
 * Sets four fields on an AboutActivity: intents, chat manager, prefs and analytics. The first
 * three are the same fields BaseActivity_MembersInjector writes, but this class sets them itself
 * and does not call that injector. A dependency added there has to be added here as well for it to
 * reach this activity.
 */
package com.gardaren.pokechat.ui.activity;

import com.gardaren.pokechat.Analytics;
import com.gardaren.pokechat.InternalIntents;
import com.gardaren.pokechat.Prefs;
import com.gardaren.pokechat.manager.ChatManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ChatManager> chatManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Analytics> analyticsProvider;

  public AboutActivity_MembersInjector(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<Prefs> prefsProvider,
      Provider<Analytics> analyticsProvider) {
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<Prefs> prefsProvider,
      Provider<Analytics> analyticsProvider) {
    return new AboutActivity_MembersInjector(
        internalIntentsProvider, chatManagerProvider, prefsProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // Null is rejected up front with a descriptive message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injectMembers call asks each provider again. Injecting the same activity twice may
    // therefore replace fields with different objects, depending on the providers.
    instance.internalIntents = internalIntentsProvider.get();
    instance.chatManager = chatManagerProvider.get();
    instance.prefs = prefsProvider.get();
    instance.analytics = analyticsProvider.get();
  }
}
