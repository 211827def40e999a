/*
 * Dagger factory that asks AppModule.provideMessageRef for a Firebase DatabaseReference on each
 * get(), with no caching of its own.
 */
package com.gardaren.pokechat.inject;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMessageRefFactory implements Factory<DatabaseReference> {
  private final AppModule module;

  public AppModule_ProvideMessageRefFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DatabaseReference get() {  
    // A null result throws NullPointerException carrying this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(module.provideMessageRef(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseReference> create(AppModule module) {  
    return new AppModule_ProvideMessageRefFactory(module);
  }
}
