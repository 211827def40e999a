/*
 * Sets prefs, internal intents and the Firebase user manager on a SelectUserTeamActivity, reading
 * each provider once per injectMembers call. It is the only activity injector shown that takes a
 * FirebaseUserManager without also taking a ChatManager.
 */
package com.gardaren.pokechat.ui.activity;

import com.gardaren.pokechat.InternalIntents;
import com.gardaren.pokechat.Prefs;
import com.gardaren.pokechat.model.firebase.user.FirebaseUserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectUserTeamActivity_MembersInjector
    implements MembersInjector<SelectUserTeamActivity> {
  /**
   * Prefs comes first here, unlike the other activity injectors shown, which start with internal
   * intents. Callers of create must pass prefs as the first argument.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<FirebaseUserManager> firebaseUserManagerProvider;

  public SelectUserTeamActivity_MembersInjector(
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<FirebaseUserManager> firebaseUserManagerProvider) {
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
    assert firebaseUserManagerProvider != null;
    this.firebaseUserManagerProvider = firebaseUserManagerProvider;
  }

  public static MembersInjector<SelectUserTeamActivity> create(
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<FirebaseUserManager> firebaseUserManagerProvider) {
    return new SelectUserTeamActivity_MembersInjector(
        prefsProvider, internalIntentsProvider, firebaseUserManagerProvider);
  }

  @Override
  public void injectMembers(SelectUserTeamActivity instance) {
    // A null activity is refused before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = prefsProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
    // The user manager comes from its provider on each injection, so what the activity receives
    // depends on how that provider is scoped.
    instance.firebaseUserManager = firebaseUserManagerProvider.get();
  }
}
