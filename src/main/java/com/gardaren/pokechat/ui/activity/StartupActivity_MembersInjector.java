/*
 * Sets analytics, the database manager and internal intents on a StartupActivity, reading each
 * provider once per injectMembers call. The DatabaseManager it receives is the type
 * DatabaseManager_Factory builds from a config and then field-injects.
 */
package com.gardaren.pokechat.ui.activity;

import com.gardaren.pokechat.Analytics;
import com.gardaren.pokechat.InternalIntents;
import com.gardaren.pokechat.model.database.DatabaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartupActivity_MembersInjector implements MembersInjector<StartupActivity> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * How many DatabaseManager objects exist depends on this provider. The factory alone builds a
   * new one on every get().
   */
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  public StartupActivity_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  public static MembersInjector<StartupActivity> create(
      Provider<Analytics> analyticsProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    return new StartupActivity_MembersInjector(
        analyticsProvider, databaseManagerProvider, internalIntentsProvider);
  }

  @Override
  public void injectMembers(StartupActivity instance) {
    // Null is refused before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
    // Getting the database manager may run its construction and field injection when this line
    // executes, so any failure there surfaces during this injection.
    instance.databaseManager = databaseManagerProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
  }
}
