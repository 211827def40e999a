/*
 * Builds a FirebaseUserManager from two DatabaseReference providers, calling each once per get()
 * and passing the results in order. Unlike the FirebaseManager factory, it takes no
 * ChatMessageManager. Building a user manager therefore does not pull in the database manager
 * chain.
 */
package com.gardaren.pokechat.model.firebase.user;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseUserManager_Factory implements Factory<FirebaseUserManager> {
  private final Provider<DatabaseReference> firstDatabaseReferenceProvider;

  private final Provider<DatabaseReference> secondDatabaseReferenceProvider;

  public FirebaseUserManager_Factory(
      Provider<DatabaseReference> firstDatabaseReferenceProvider,
      Provider<DatabaseReference> secondDatabaseReferenceProvider) {
    assert firstDatabaseReferenceProvider != null;
    this.firstDatabaseReferenceProvider = firstDatabaseReferenceProvider;
    assert secondDatabaseReferenceProvider != null;
    this.secondDatabaseReferenceProvider = secondDatabaseReferenceProvider;
  }

  @Override
  public FirebaseUserManager get() {
    // Reordering these arguments would still compile, since both have the same type, but it would
    // swap which reference the user manager treats as first.
    return new FirebaseUserManager(
        firstDatabaseReferenceProvider.get(), secondDatabaseReferenceProvider.get());
  }

  public static Factory<FirebaseUserManager> create(
      Provider<DatabaseReference> firstDatabaseReferenceProvider,
      Provider<DatabaseReference> secondDatabaseReferenceProvider) {
    return new FirebaseUserManager_Factory(
        firstDatabaseReferenceProvider, secondDatabaseReferenceProvider);
  }
}
