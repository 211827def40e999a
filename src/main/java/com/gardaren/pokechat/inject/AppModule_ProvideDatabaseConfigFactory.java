/*
 * Lets Dagger obtain AppModule's DatabaseConfig through the Factory interface, pairing the module
 * held here with a Provider that supplies the Application argument.
 */
package com.gardaren.pokechat.inject;

import android.app.Application;

import org.dbtools.android.domain.config.DatabaseConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() calls the module again with the current Application. A null from provideDatabaseConfig()
 * throws instead of being returned.
 */
public final class AppModule_ProvideDatabaseConfigFactory implements Factory<DatabaseConfig> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideDatabaseConfigFactory(AppModule module, Provider<Application> applicationProvider) {  
    assert module != null;
    this.module = module;
    // Like the module check, this assert runs only with JVM assertions enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DatabaseConfig get() {  
    // The Application is fetched from its provider before provideDatabaseConfig is called, so a
    // failure there throws before the module is reached.
    return Preconditions.checkNotNull(module.provideDatabaseConfig(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseConfig> create(AppModule module, Provider<Application> applicationProvider) {  
    return new AppModule_ProvideDatabaseConfigFactory(module, applicationProvider);
  }
}
