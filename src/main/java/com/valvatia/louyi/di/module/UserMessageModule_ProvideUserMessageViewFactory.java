/*
 * Gives out the UserMessageContract.View kept by a UserMessageModule, checked for null in get()
 * and unchecked in the static proxy.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.UserMessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserMessageModule_ProvideUserMessageViewFactory implements Factory<UserMessageContract.View> {
  private final UserMessageModule module;

  public UserMessageModule_ProvideUserMessageViewFactory(UserMessageModule module) {
    // This null check exists only when assertions are enabled; otherwise a null module fails at
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public UserMessageContract.View get() {
    // Throws NullPointerException with this message when the module holds a null view.
    return Preconditions.checkNotNull(module.provideUserMessageView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserMessageContract.View> create(UserMessageModule module) {
    return new UserMessageModule_ProvideUserMessageViewFactory(module);
  }

  public static UserMessageContract.View proxyProvideUserMessageView(UserMessageModule instance) {
    return instance.provideUserMessageView();
  }
}
