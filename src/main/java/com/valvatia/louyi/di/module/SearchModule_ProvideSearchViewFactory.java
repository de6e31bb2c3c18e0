/*
 * Supplies SearchContract.View to a Dagger graph by reading it from the SearchModule given at
 * construction. get checks for null; the static proxy returns the value as it is.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideSearchViewFactory
    implements Factory<SearchContract.View> {
  private final SearchModule module;

  public SearchModule_ProvideSearchViewFactory(SearchModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchContract.View get() {
    // A null view held by the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideSearchView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchContract.View> create(SearchModule module) {
    return new SearchModule_ProvideSearchViewFactory(module);
  }

  public static SearchContract.View proxyProvideSearchView(SearchModule instance) {
    return instance.provideSearchView();
  }
}
