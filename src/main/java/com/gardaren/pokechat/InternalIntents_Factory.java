/*
 * Single-instance Dagger factory whose get() builds a new InternalIntents on every call.
 */
package com.gardaren.pokechat;

import dagger.internal.Factory;

public enum InternalIntents_Factory implements Factory<InternalIntents> {
  INSTANCE;

  @Override
  public InternalIntents get() {
    return new InternalIntents();
  }

  public static Factory<InternalIntents> create() {
    return INSTANCE;
  }
}
