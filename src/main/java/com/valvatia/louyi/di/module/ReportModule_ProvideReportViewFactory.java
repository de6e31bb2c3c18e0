/*
 * Supplies ReportContract.View to a Dagger graph by returning the view stored in ReportModule. get
 * checks it for null; the static proxy returns it unchecked.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.ReportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportModule_ProvideReportViewFactory
    implements Factory<ReportContract.View> {
  private final ReportModule module;

  public ReportModule_ProvideReportViewFactory(ReportModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ReportContract.View get() {
    // ReportModule keeps whatever view its constructor got, so a null there fails here with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideReportView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReportContract.View> create(ReportModule module) {
    return new ReportModule_ProvideReportViewFactory(module);
  }

  public static ReportContract.View proxyProvideReportView(ReportModule instance) {
    return instance.provideReportView();
  }
}
