/*
 * Builds a FirebaseManager from two DatabaseReference values and a ChatMessageManager, taking one
 * value from each provider per get(). ChatManager_Factory takes a FirebaseManager in turn. A
 * ChatManager therefore reaches ChatMessageManager both directly and through this object.
 */
package com.gardaren.pokechat.model.firebase;

import com.gardaren.pokechat.model.database.main.chatmessage.ChatMessageManager;
import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseManager_Factory implements Factory<FirebaseManager> {
  /**
   * Both reference providers have the same type, so the compiler cannot catch a swap; only their
   * position separates first from second.
   */
  private final Provider<DatabaseReference> firstDatabaseReferenceProvider;

  private final Provider<DatabaseReference> secondDatabaseReferenceProvider;

  private final Provider<ChatMessageManager> chatMessageManagerProvider;

  public FirebaseManager_Factory(
      Provider<DatabaseReference> firstDatabaseReferenceProvider,
      Provider<DatabaseReference> secondDatabaseReferenceProvider,
      Provider<ChatMessageManager> chatMessageManagerProvider) {
    assert firstDatabaseReferenceProvider != null;
    this.firstDatabaseReferenceProvider = firstDatabaseReferenceProvider;
    assert secondDatabaseReferenceProvider != null;
    this.secondDatabaseReferenceProvider = secondDatabaseReferenceProvider;
    assert chatMessageManagerProvider != null;
    this.chatMessageManagerProvider = chatMessageManagerProvider;
  }

  @Override
  public FirebaseManager get() {
    // Values are pulled in declared order (first reference, second reference, chat message
    // manager) and passed positionally to the constructor.
    return new FirebaseManager(
        firstDatabaseReferenceProvider.get(),
        secondDatabaseReferenceProvider.get(),
        chatMessageManagerProvider.get());
  }

  public static Factory<FirebaseManager> create(
      Provider<DatabaseReference> firstDatabaseReferenceProvider,
      Provider<DatabaseReference> secondDatabaseReferenceProvider,
      Provider<ChatMessageManager> chatMessageManagerProvider) {
    return new FirebaseManager_Factory(
        firstDatabaseReferenceProvider,
        secondDatabaseReferenceProvider,
        chatMessageManagerProvider);
  }
}
