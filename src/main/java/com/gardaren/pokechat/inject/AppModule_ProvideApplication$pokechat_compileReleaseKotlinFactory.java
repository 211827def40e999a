/*
 * Lets Dagger obtain the Application that AppModule provides through the Factory interface,
 * holding the one module it was built with.
 */
package com.gardaren.pokechat.inject;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls the module again. A null from provideApplication$pokechat_compileReleaseKotlin() throws instead of
 * being returned.
 */
public final class AppModule_ProvideApplication$pokechat_compileReleaseKotlinFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvideApplication$pokechat_compileReleaseKotlinFactory(AppModule module) {  
    // Checked only when the JVM runs with assertions enabled; otherwise a null module surfaces as
    // a NullPointerException at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {  
    return Preconditions.checkNotNull(module.provideApplication$pokechat_compileReleaseKotlin(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(AppModule module) {  
    return new AppModule_ProvideApplication$pokechat_compileReleaseKotlinFactory(module);
  }
}
