/*
 * Lets Dagger obtain the pocketbus Bus that AppModule provides through the Factory interface; it
 * holds only the module.
 */
package com.gardaren.pokechat.inject;

import pocketbus.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls the module again. A null from provideEventBus$pokechat_compileReleaseKotlin() throws instead of
 * being returned.
 */
public final class AppModule_ProvideEventBus$pokechat_compileReleaseKotlinFactory implements Factory<Bus> {
  private final AppModule module;

  public AppModule_ProvideEventBus$pokechat_compileReleaseKotlinFactory(AppModule module) {  
    // Checked only with JVM assertions enabled; a null module otherwise fails with a
    // NullPointerException at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Bus get() {  
    return Preconditions.checkNotNull(module.provideEventBus$pokechat_compileReleaseKotlin(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the module, the same as calling the constructor.
   */
  public static Factory<Bus> create(AppModule module) {  
    return new AppModule_ProvideEventBus$pokechat_compileReleaseKotlinFactory(module);
  }
}
