/*
 * Sets four fields on a SignInActivity: internal intents, external intents, the Firebase user
 * manager and prefs. Each injectMembers call pulls one value from each provider in that order.
 * Like the team-selection injector, it supplies a FirebaseUserManager and no ChatManager.
 */
package com.gardaren.pokechat.ui.activity;

import com.gardaren.pokechat.ExternalIntents;
import com.gardaren.pokechat.InternalIntents;
import com.gardaren.pokechat.Prefs;
import com.gardaren.pokechat.model.firebase.user.FirebaseUserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<InternalIntents> internalIntentsProvider;

  /**
   * Its type differs from the internal-intents provider, so mixing up these two arguments would
   * not compile.
   */
  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<FirebaseUserManager> firebaseUserManagerProvider;

  private final Provider<Prefs> prefsProvider;

  public SignInActivity_MembersInjector(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<FirebaseUserManager> firebaseUserManagerProvider,
      Provider<Prefs> prefsProvider) {
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
    assert externalIntentsProvider != null;
    this.externalIntentsProvider = externalIntentsProvider;
    assert firebaseUserManagerProvider != null;
    this.firebaseUserManagerProvider = firebaseUserManagerProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SignInActivity> create(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<FirebaseUserManager> firebaseUserManagerProvider,
      Provider<Prefs> prefsProvider) {
    // The arguments are forwarded positionally to the constructor, which stores them in matching
    // fields.
    return new SignInActivity_MembersInjector(
        internalIntentsProvider,
        externalIntentsProvider,
        firebaseUserManagerProvider,
        prefsProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    if (instance == null) {
      // A null activity fails immediately, before any provider is asked for a value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.internalIntents = internalIntentsProvider.get();
    instance.externalIntents = externalIntentsProvider.get();
    // The user manager is set before prefs. If the prefs provider throws, the activity is left
    // with the user manager but its old prefs value.
    instance.firebaseUserManager = firebaseUserManagerProvider.get();
    instance.prefs = prefsProvider.get();
  }
}
