/*
 * Supplies SearchContract.Model to a Dagger graph: get takes a SearchModel from modelProvider and
 * passes it through SearchModule.provideSearchModel. create builds the factory, and the static
 * proxy calls the module method with a given model, bypassing provider and null check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.SearchContract;
import com.valvatia.louyi.mvp.model.SearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchModelFactory
    implements Factory<SearchContract.Model> {
  private final SearchModule module;

  private final Provider<SearchModel> modelProvider;

  public SearchModule_ProvideSearchModelFactory(
      SearchModule module, Provider<SearchModel> modelProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument fails later in
    // get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchContract.Model get() {
    // The provider is queried on each call; a null result throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideSearchModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchContract.Model> create(
      SearchModule module, Provider<SearchModel> modelProvider) {
    return new SearchModule_ProvideSearchModelFactory(module, modelProvider);
  }

  public static SearchContract.Model proxyProvideSearchModel(
      SearchModule instance, SearchModel model) {
    return instance.provideSearchModel(model);
  }
}
