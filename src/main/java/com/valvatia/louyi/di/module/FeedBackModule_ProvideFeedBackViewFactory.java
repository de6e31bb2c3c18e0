/*
 * Wraps FeedBackModule.provideFeedBackView in a Factory. Every get() returns the view that the
 * module's constructor stored, after a null check. create() builds the factory, and the static
 * proxy skips the check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.FeedBackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view the module was built with.
 */
public final class FeedBackModule_ProvideFeedBackViewFactory implements Factory<FeedBackContract.View> {
  /**
   * This module holds the view passed to its constructor.
   */
  private final FeedBackModule module;

  public FeedBackModule_ProvideFeedBackViewFactory(FeedBackModule module) {
    // The check runs only with JVM assertions enabled; otherwise a null module fails at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedBackContract.View get() {
    // A module built with a null view makes this throw a NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideFeedBackView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedBackContract.View> create(FeedBackModule module) {
    return new FeedBackModule_ProvideFeedBackViewFactory(module);
  }

  /** Proxies {@link FeedBackModule#provideFeedBackView()}. */
  public static FeedBackContract.View proxyProvideFeedBackView(FeedBackModule instance) {
    // This returns the stored view even when it is null.
    return instance.provideFeedBackView();
  }
}
