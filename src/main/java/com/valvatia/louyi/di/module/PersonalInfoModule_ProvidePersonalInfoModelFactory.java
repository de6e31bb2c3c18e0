/*
 * Supplies PersonalInfoContract.Model to a Dagger graph: get fetches a PersonalInfoModel from
 * modelProvider and hands it to PersonalInfoModule.providePersonalInfoModel. create builds the
 * factory from a module and provider, and the static proxy calls the module method directly with a
 * given model, bypassing provider and null check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.PersonalInfoContract;
import com.valvatia.louyi.mvp.model.PersonalInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalInfoModule_ProvidePersonalInfoModelFactory
    implements Factory<PersonalInfoContract.Model> {
  private final PersonalInfoModule module;

  private final Provider<PersonalInfoModel> modelProvider;

  public PersonalInfoModule_ProvidePersonalInfoModelFactory(
      PersonalInfoModule module, Provider<PersonalInfoModel> modelProvider) {
    // These asserts are checked only with assertions enabled; otherwise null is stored and fails
    // later in get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonalInfoContract.Model get() {
    // Because providePersonalInfoModel returns its argument, a null from modelProvider reaches the
    // check and throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePersonalInfoModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonalInfoContract.Model> create(
      PersonalInfoModule module, Provider<PersonalInfoModel> modelProvider) {
    return new PersonalInfoModule_ProvidePersonalInfoModelFactory(module, modelProvider);
  }

  public static PersonalInfoContract.Model proxyProvidePersonalInfoModel(
      PersonalInfoModule instance, PersonalInfoModel model) {
    return instance.providePersonalInfoModel(model);
  }
}
