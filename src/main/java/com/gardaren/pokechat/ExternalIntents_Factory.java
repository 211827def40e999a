/*
 * Single-instance Dagger factory whose get() builds a new ExternalIntents on every call.
 */
package com.gardaren.pokechat;

import dagger.internal.Factory;

public enum ExternalIntents_Factory implements Factory<ExternalIntents> {
  INSTANCE;

  @Override
  public ExternalIntents get() {
    return new ExternalIntents();
  }

  public static Factory<ExternalIntents> create() {
    return INSTANCE;
  }
}
