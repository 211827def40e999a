/*
 * Dagger factory that calls AppModule.provideAnalytics on every get(); it caches nothing itself,
 * so one shared instance depends on a wrapper such as DoubleCheck.
 */
package com.gardaren.pokechat.inject;

import com.gardaren.pokechat.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AppModule module;

  public AppModule_ProvideAnalyticsFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Analytics get() {  
    // A null from the module is not passed on: checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Analytics> create(AppModule module) {  
    return new AppModule_ProvideAnalyticsFactory(module);
  }
}
