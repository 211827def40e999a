/*
 * Supplies CommonMenu instances: each get call builds a new CommonMenu with its no-argument
 * constructor and runs the stored members injector on it before handing it out.
 */
package com.gardaren.pokechat.ui.menu;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CommonMenu_Factory implements Factory<CommonMenu> {
  private final MembersInjector<CommonMenu> commonMenuMembersInjector;

  public CommonMenu_Factory(MembersInjector<CommonMenu> commonMenuMembersInjector) {
    assert commonMenuMembersInjector != null;
    this.commonMenuMembersInjector = commonMenuMembersInjector;
  }

  @Override
  public CommonMenu get() {
    // The menu is returned only after injection, so callers get it with its fields already set.
    return MembersInjectors.injectMembers(commonMenuMembersInjector, new CommonMenu());
  }

  public static Factory<CommonMenu> create(MembersInjector<CommonMenu> commonMenuMembersInjector) {
    return new CommonMenu_Factory(commonMenuMembersInjector);
  }
}
