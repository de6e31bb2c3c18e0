/*
 * Wires BuildSellPointActivity to a presenter. The builder takes a BuildSellPointModule and an
 * AppComponent, and build() checks that both are set. Then initialize chains the providers:
 * AppComponent objects feed the model, the module exposes that model and its view as contract
 * types, and all of them feed the presenter. inject() then hands the presenter to the activity.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.BuildSellPointModule;
import com.valvatia.louyi.di.module.BuildSellPointModule_ProvideBuildSellPointModelFactory;
import com.valvatia.louyi.di.module.BuildSellPointModule_ProvideBuildSellPointViewFactory;
import com.valvatia.louyi.mvp.contract.BuildSellPointContract;
import com.valvatia.louyi.mvp.model.BuildSellPointModel;
import com.valvatia.louyi.mvp.model.BuildSellPointModel_Factory;
import com.valvatia.louyi.mvp.presenter.BuildSellPointPresenter;
import com.valvatia.louyi.mvp.presenter.BuildSellPointPresenter_Factory;
import com.valvatia.louyi.mvp.ui.activity.BuildSellPointActivity;
import com.valvatia.louyi.mvp.ui.activity.BuildSellPointActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds BuildSellPointComponent's graph: the app-wide objects come from AppComponent, the view from
 * BuildSellPointModule, and the model and presenter are made once per component.
 */
public final class DaggerBuildSellPointComponent implements BuildSellPointComponent {
  /**
   * Calls AppComponent.repositoryManager() on every get() and caches nothing. The Gson,
   * Application, RxErrorHandler, ImageLoader and AppManager providers work the same way.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * Memoized, so one model exists per component instance. The contract model, view and presenter
   * providers are memoized the same way.
   */
  private Provider<BuildSellPointModel> buildSellPointModelProvider;
  private Provider<BuildSellPointContract.Model> provideBuildSellPointModelProvider;
  private Provider<BuildSellPointContract.View> provideBuildSellPointViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<BuildSellPointPresenter> buildSellPointPresenterProvider;
  private MembersInjector<BuildSellPointActivity> buildSellPointActivityMembersInjector;

  /**
   * Private, so instances come only through Builder.build(), which has already rejected a missing
   * module or AppComponent.
   */
  private DaggerBuildSellPointComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call reads the provider fields at that moment. A provider must therefore be
   * assigned before anything built from it; moving a line up would pass null into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The factory keeps the final builder and reads builder.appComponent on each get(), so the
    // builder stays reachable as long as the component does.
    this.repositoryManagerProvider = new Factory<IRepositoryManager>() {
      @Override
      public IRepositoryManager get() {
        // If AppComponent returns null, this throws a NullPointerException with the message below
        // instead of passing null to the model.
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

    // The first get() builds the model from the repository manager, Gson and Application, and
    // later calls return that same instance. The no-op injector means nothing is set on the model
    // after construction.
    this.buildSellPointModelProvider =
        DoubleCheck.provider(
            BuildSellPointModel_Factory.create(
                MembersInjectors.<BuildSellPointModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Passes the cached model through the module's method to get the contract type. Wrapping it
    // again keeps that result fixed even if the module would return a new object on each call.
    this.provideBuildSellPointModelProvider =
        DoubleCheck.provider(
            BuildSellPointModule_ProvideBuildSellPointModelFactory.create(builder.buildSellPointModule, buildSellPointModelProvider));

    // The view comes only from the module handed to the builder.
    this.provideBuildSellPointViewProvider =
        DoubleCheck.provider(BuildSellPointModule_ProvideBuildSellPointViewFactory.create(builder.buildSellPointModule));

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

    // On the first get(), combines the contract model and view with four app-wide objects and
    // caches the presenter.
    this.buildSellPointPresenterProvider =
        DoubleCheck.provider(
            BuildSellPointPresenter_Factory.create(
                MembersInjectors.<BuildSellPointPresenter>noOp(),
                provideBuildSellPointModelProvider,
                provideBuildSellPointViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    this.buildSellPointActivityMembersInjector = BuildSellPointActivity_MembersInjector.create(buildSellPointPresenterProvider);
  }

  /**
   * The presenter provider behind this injector is memoized, so repeated calls share one presenter
   * and view.
   */
  @Override
  public void inject(BuildSellPointActivity activity) {
    buildSellPointActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BuildSellPointModule buildSellPointModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever part is missing, so initialize never reads a
     * null module or AppComponent.
     */
    public BuildSellPointComponent build() {
      if (buildSellPointModule == null) {
        throw new IllegalStateException(BuildSellPointModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBuildSellPointComponent(this);
    }

    /**
     * Rejects null right away; a second call replaces the earlier module.
     */
    public Builder buildSellPointModule(BuildSellPointModule buildSellPointModule) {
      this.buildSellPointModule = Preconditions.checkNotNull(buildSellPointModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
