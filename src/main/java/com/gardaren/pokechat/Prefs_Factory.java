/*
 * Dagger factory for Prefs: get() reads SharedPreferences from its provider, passes it to the
 * Prefs constructor, then runs the members injector on the new object and returns it.
 */
package com.gardaren.pokechat;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Prefs_Factory implements Factory<Prefs> {
  private final MembersInjector<Prefs> prefsMembersInjector;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public Prefs_Factory(MembersInjector<Prefs> prefsMembersInjector, Provider<SharedPreferences> sharedPreferencesProvider) {  
    // These assert checks run only when JVM assertions are enabled; otherwise a null argument is
    // stored and only fails later, when get() dereferences it.
    assert prefsMembersInjector != null;
    this.prefsMembersInjector = prefsMembersInjector;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Prefs get() {  
    return MembersInjectors.injectMembers(prefsMembersInjector, new Prefs(sharedPreferencesProvider.get()));
  }

  public static Factory<Prefs> create(MembersInjector<Prefs> prefsMembersInjector, Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new Prefs_Factory(prefsMembersInjector, sharedPreferencesProvider);
  }
}
