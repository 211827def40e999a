/*
 * Lets Dagger obtain AppModule's SharedPreferences through the Factory interface, pairing the
 * module held here with a Provider for the Application argument.
 */
package com.gardaren.pokechat.inject;

import android.app.Application;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() calls the module again with the current Application. A null from provideSharedPreferences()
 * throws instead of being returned.
 */
public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideSharedPreferencesFactory(AppModule module, Provider<Application> applicationProvider) {  
    assert module != null;
    this.module = module;
    // Runs only with JVM assertions enabled; without them a null provider fails at the first
    // get().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {  
    // The Application is taken from its provider first, so a failure there throws before
    // provideSharedPreferences is reached.
    return Preconditions.checkNotNull(module.provideSharedPreferences(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(AppModule module, Provider<Application> applicationProvider) {  
    return new AppModule_ProvideSharedPreferencesFactory(module, applicationProvider);
  }
}
