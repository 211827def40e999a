/*
 * Sets the one injectable field of a CommonMenu, internalIntents, by asking the stored provider
 * for a value on each injectMembers call; CommonMenu_Factory accepts such an injector and runs it
 * on every menu it builds.
 */
package com.gardaren.pokechat.ui.menu;

import com.gardaren.pokechat.InternalIntents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonMenu_MembersInjector implements MembersInjector<CommonMenu> {
  private final Provider<InternalIntents> internalIntentsProvider;

  public CommonMenu_MembersInjector(Provider<InternalIntents> internalIntentsProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later in
    // injectMembers.
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  public static MembersInjector<CommonMenu> create(
      Provider<InternalIntents> internalIntentsProvider) {
    return new CommonMenu_MembersInjector(internalIntentsProvider);
  }

  @Override
  public void injectMembers(CommonMenu instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.internalIntents = internalIntentsProvider.get();
  }
}
