/*
 * Supplies ReportContract.Model to a Dagger graph: get takes a ReportModel from modelProvider and
 * passes it through ReportModule.provideReportModel. create builds the factory, and the static
 * proxy calls the module method with a given model, skipping provider and null check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.ReportContract;
import com.valvatia.louyi.mvp.model.ReportModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportModule_ProvideReportModelFactory
    implements Factory<ReportContract.Model> {
  private final ReportModule module;

  private final Provider<ReportModel> modelProvider;

  public ReportModule_ProvideReportModelFactory(
      ReportModule module, Provider<ReportModel> modelProvider) {
    // Checked only with assertions enabled; otherwise null is kept and fails in get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReportContract.Model get() {
    // provideReportModel returns its argument, so a null from modelProvider is what raises this
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideReportModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReportContract.Model> create(
      ReportModule module, Provider<ReportModel> modelProvider) {
    return new ReportModule_ProvideReportModelFactory(module, modelProvider);
  }

  public static ReportContract.Model proxyProvideReportModel(
      ReportModule instance, ReportModel model) {
    return instance.provideReportModel(model);
  }
}
