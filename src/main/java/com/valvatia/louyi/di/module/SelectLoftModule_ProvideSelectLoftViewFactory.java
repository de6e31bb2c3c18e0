/*
 * Supplies SelectLoftContract.View to a Dagger graph by returning the view held in
 * SelectLoftModule. get checks it for null; the static proxy returns it unchecked.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.SelectLoftContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectLoftModule_ProvideSelectLoftViewFactory
    implements Factory<SelectLoftContract.View> {
  private final SelectLoftModule module;

  public SelectLoftModule_ProvideSelectLoftViewFactory(SelectLoftModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectLoftContract.View get() {
    // SelectLoftModule stores its constructor argument as is, so a null view there becomes a
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideSelectLoftView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectLoftContract.View> create(SelectLoftModule module) {
    return new SelectLoftModule_ProvideSelectLoftViewFactory(module);
  }

  public static SelectLoftContract.View proxyProvideSelectLoftView(SelectLoftModule instance) {
    return instance.provideSelectLoftView();
  }
}
