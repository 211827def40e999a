/*
 * Builds a DatabaseManager in two steps: the constructor receives a DatabaseConfig from its
 * provider, then the members injector fills the new object's injected fields before get() returns
 * it. Both the injector and the config provider are fixed when the factory is created.
 */
package com.gardaren.pokechat.model.database;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.dbtools.android.domain.config.DatabaseConfig;

public final class DatabaseManager_Factory implements Factory<DatabaseManager> {
  private final MembersInjector<DatabaseManager> databaseManagerMembersInjector;

  private final Provider<DatabaseConfig> databaseConfigProvider;

  public DatabaseManager_Factory(
      MembersInjector<DatabaseManager> databaseManagerMembersInjector,
      Provider<DatabaseConfig> databaseConfigProvider) {
    assert databaseManagerMembersInjector != null;
    this.databaseManagerMembersInjector = databaseManagerMembersInjector;
    assert databaseConfigProvider != null;
    this.databaseConfigProvider = databaseConfigProvider;
  }

  @Override
  public DatabaseManager get() {
    // Construction comes before field injection, so the DatabaseManager constructor cannot rely on
    // injected fields. MembersInjectors.injectMembers hands back the same instance it injected.
    return MembersInjectors.injectMembers(
        databaseManagerMembersInjector, new DatabaseManager(databaseConfigProvider.get()));
  }

  public static Factory<DatabaseManager> create(
      MembersInjector<DatabaseManager> databaseManagerMembersInjector,
      Provider<DatabaseConfig> databaseConfigProvider) {
    return new DatabaseManager_Factory(databaseManagerMembersInjector, databaseConfigProvider);
  }
}
