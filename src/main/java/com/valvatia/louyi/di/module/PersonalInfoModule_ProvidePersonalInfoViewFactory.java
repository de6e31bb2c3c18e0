/*
 * Supplies PersonalInfoContract.View to a Dagger graph by reading the view stored in
 * PersonalInfoModule. get checks the value for null; the static proxy returns it unchecked.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.PersonalInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalInfoModule_ProvidePersonalInfoViewFactory
    implements Factory<PersonalInfoContract.View> {
  private final PersonalInfoModule module;

  public PersonalInfoModule_ProvidePersonalInfoViewFactory(PersonalInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PersonalInfoContract.View get() {
    // PersonalInfoModule stores whatever view its constructor got, so a null view there ends here
    // as a NullPointerException.
    return Preconditions.checkNotNull(
        module.providePersonalInfoView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonalInfoContract.View> create(PersonalInfoModule module) {
    return new PersonalInfoModule_ProvidePersonalInfoViewFactory(module);
  }

  public static PersonalInfoContract.View proxyProvidePersonalInfoView(PersonalInfoModule instance) {
    return instance.providePersonalInfoView();
  }
}
