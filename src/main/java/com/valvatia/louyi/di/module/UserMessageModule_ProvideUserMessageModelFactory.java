/*
 * Supplies UserMessageContract.Model for Dagger: get() obtains a UserMessageModel from
 * modelProvider, passes it to UserMessageModule.provideUserMessageModel and throws
 * NullPointerException if the result is null. create() is a static route to the same constructor,
 * and the proxy calls the module method on a given model without checking.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.UserMessageContract;
import com.valvatia.louyi.mvp.model.UserMessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserMessageModule_ProvideUserMessageModelFactory implements Factory<UserMessageContract.Model> {
  private final UserMessageModule module;

  /**
   * Asked again on every get(), because this factory holds no model itself.
   */
  private final Provider<UserMessageModel> modelProvider;

  public UserMessageModule_ProvideUserMessageModelFactory(UserMessageModule module,
      Provider<UserMessageModel> modelProvider) {
    assert module != null;
    this.module = module;
    // Only active with JVM assertions on, so a null provider may otherwise pass and fail on get().
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserMessageContract.Model get() {
    return Preconditions.checkNotNull(module.provideUserMessageModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserMessageContract.Model> create(UserMessageModule module,
      Provider<UserMessageModel> modelProvider) {
    return new UserMessageModule_ProvideUserMessageModelFactory(module, modelProvider);
  }

  /**
   * No null check is applied to what the module returns here.
   */
  public static UserMessageContract.Model proxyProvideUserMessageModel(UserMessageModule instance,
      UserMessageModel model) {
    return instance.provideUserMessageModel(model);
  }
}
