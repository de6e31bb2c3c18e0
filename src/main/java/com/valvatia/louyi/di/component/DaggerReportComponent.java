/*
 * Assembles the report screen's objects and injects them into ReportActivity. The Builder takes a
 * ReportModule and an AppComponent, build() checks both, and the private constructor runs
 * initialize once. initialize links providers in dependency order. App-wide objects are fetched
 * from AppComponent on each request. The model, the module's model and view, and the presenter are
 * each created on first use and cached for this component.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.ReportModule;
import com.valvatia.louyi.di.module.ReportModule_ProvideReportModelFactory;
import com.valvatia.louyi.di.module.ReportModule_ProvideReportViewFactory;
import com.valvatia.louyi.mvp.contract.ReportContract;
import com.valvatia.louyi.mvp.model.ReportModel;
import com.valvatia.louyi.mvp.model.ReportModel_Factory;
import com.valvatia.louyi.mvp.presenter.ReportPresenter;
import com.valvatia.louyi.mvp.presenter.ReportPresenter_Factory;
import com.valvatia.louyi.mvp.ui.activity.ReportActivity;
import com.valvatia.louyi.mvp.ui.activity.ReportActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ReportComponent's graph: the app-wide objects come from AppComponent, the view from
 * ReportModule, and the model and presenter are made once per component.
 */
public final class DaggerReportComponent implements ReportComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<ReportModel> reportModelProvider;
  private Provider<ReportContract.Model> provideReportModelProvider;
  private Provider<ReportContract.View> provideReportViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<ReportPresenter> reportPresenterProvider;
  private MembersInjector<ReportActivity> reportActivityMembersInjector;

  private DaggerReportComponent(Builder builder) {
    // Checked only when assertions are enabled; the sole caller, build(), passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Keeps nothing: each get() reads builder.appComponent at call time and asks it again,
    // throwing NullPointerException with this message if it returns null.
    this.repositoryManagerProvider = new Factory<IRepositoryManager>() {
      @Override
      public IRepositoryManager get() {
        return Preconditions.checkNotNull(builder.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.gsonProvider = new Factory<Gson>() {
      @Override
      public Gson get() {
        return Preconditions.checkNotNull(builder.appComponent.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.applicationProvider = new Factory<Application>() {
      @Override
      public Application get() {
        return Preconditions.checkNotNull(builder.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck builds ReportModel on the first get() and returns that same instance afterwards;
    // noOp means nothing is injected after construction.
    this.reportModelProvider =
        DoubleCheck.provider(
            ReportModel_Factory.create(
                MembersInjectors.<ReportModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Has to follow the assignment of reportModelProvider, because create() takes the field's
    // current value and would otherwise get null; reportModule is read here once.
    this.provideReportModelProvider =
        DoubleCheck.provider(
            ReportModule_ProvideReportModelFactory.create(builder.reportModule, reportModelProvider));

    this.provideReportViewProvider =
        DoubleCheck.provider(ReportModule_ProvideReportViewFactory.create(builder.reportModule));

    this.rxErrorHandlerProvider = new Factory<RxErrorHandler>() {
      @Override
      public RxErrorHandler get() {
        return Preconditions.checkNotNull(builder.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.imageLoaderProvider = new Factory<ImageLoader>() {
      @Override
      public ImageLoader get() {
        return Preconditions.checkNotNull(builder.appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.appManagerProvider = new Factory<AppManager>() {
      @Override
      public AppManager get() {
        return Preconditions.checkNotNull(builder.appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Assigned after all seven providers it takes, in the positional order the presenter's factory
    // expects; this presenter also receives Gson.
    this.reportPresenterProvider =
        DoubleCheck.provider(
            ReportPresenter_Factory.create(
                MembersInjectors.<ReportPresenter>noOp(),
                provideReportModelProvider,
                provideReportViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                gsonProvider));

    // Its only input is the cached presenter provider, so activities injected through this
    // component draw their presenter from one instance.
    this.reportActivityMembersInjector = ReportActivity_MembersInjector.create(reportPresenterProvider);
  }

  @Override
  public void inject(ReportActivity activity) {
    // The activity is not kept; the presenter's view comes from ReportModule, not from this
    // argument.
    reportActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ReportModule reportModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so with neither set the message reads
     * "com.valvatia.louyi.di.module.ReportModule must be set". Each call makes a new component
     * with its own caches.
     */
    public ReportComponent build() {
      if (reportModule == null) {
        throw new IllegalStateException(ReportModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReportComponent(this);
    }

    /**
     * A null argument throws NullPointerException here, so build() fails only when this was never
     * called; a repeat call replaces the module.
     */
    public Builder reportModule(ReportModule reportModule) {
      this.reportModule = Preconditions.checkNotNull(reportModule);
      return this;
    }

    /**
     * Calling this again after build() changes what that component's app-wide factories return,
     * since they read this field on every get().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
