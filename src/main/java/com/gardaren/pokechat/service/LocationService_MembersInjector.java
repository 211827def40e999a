/*
 * Fills the chatManager, prefs and bus fields of a LocationService that already exists; the
 * service is passed in rather than created here. Each injectMembers call reads every provider
 * once. Because fields are written directly, they must be accessible from this package.
 */
package com.gardaren.pokechat.service;

import com.gardaren.pokechat.Prefs;
import com.gardaren.pokechat.manager.ChatManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import pocketbus.Bus;

public final class LocationService_MembersInjector implements MembersInjector<LocationService> {
  private final Provider<ChatManager> chatManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Bus> busProvider;

  public LocationService_MembersInjector(
      Provider<ChatManager> chatManagerProvider,
      Provider<Prefs> prefsProvider,
      Provider<Bus> busProvider) {
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<LocationService> create(
      Provider<ChatManager> chatManagerProvider,
      Provider<Prefs> prefsProvider,
      Provider<Bus> busProvider) {
    return new LocationService_MembersInjector(chatManagerProvider, prefsProvider, busProvider);
  }

  @Override
  public void injectMembers(LocationService instance) {
    // A null instance is rejected before any provider is called, so a bad call triggers no
    // provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned one after another. If a provider throws partway, the earlier fields stay
    // set and the later ones keep their previous values.
    instance.chatManager = chatManagerProvider.get();
    instance.prefs = prefsProvider.get();
    instance.bus = busProvider.get();
  }
}
