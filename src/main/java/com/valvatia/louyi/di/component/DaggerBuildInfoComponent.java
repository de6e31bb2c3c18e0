/*
 * Wires BuildInfoActivity to a presenter. The builder takes a BuildInfoModule and an AppComponent,
 * and build() refuses to continue unless both are present. initialize then links the providers:
 * AppComponent objects feed the model, the module presents that model and its view as contract
 * types, and all of them feed the presenter. inject() passes the presenter to the activity.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.BuildInfoModule;
import com.valvatia.louyi.di.module.BuildInfoModule_ProvideBuildInfoModelFactory;
import com.valvatia.louyi.di.module.BuildInfoModule_ProvideBuildInfoViewFactory;
import com.valvatia.louyi.mvp.contract.BuildInfoContract;
import com.valvatia.louyi.mvp.model.BuildInfoModel;
import com.valvatia.louyi.mvp.model.BuildInfoModel_Factory;
import com.valvatia.louyi.mvp.presenter.BuildInfoPresenter;
import com.valvatia.louyi.mvp.presenter.BuildInfoPresenter_Factory;
import com.valvatia.louyi.mvp.ui.activity.BuildInfoActivity;
import com.valvatia.louyi.mvp.ui.activity.BuildInfoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds BuildInfoComponent's graph: the app-wide objects come from AppComponent, the view from
 * BuildInfoModule, and the model and presenter are made once per component.
 */
public final class DaggerBuildInfoComponent implements BuildInfoComponent {
  /**
   * Asks AppComponent for the repository manager on every get(), without caching. The Gson,
   * Application, RxErrorHandler, ImageLoader and AppManager providers behave alike.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * Memoized, giving one model per component instance. The contract model, view and presenter
   * providers are memoized too.
   */
  private Provider<BuildInfoModel> buildInfoModelProvider;
  private Provider<BuildInfoContract.Model> provideBuildInfoModelProvider;
  private Provider<BuildInfoContract.View> provideBuildInfoViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<BuildInfoPresenter> buildInfoPresenterProvider;
  private MembersInjector<BuildInfoActivity> buildInfoActivityMembersInjector;

  /**
   * Reachable only from Builder.build(), which has already checked that the module and
   * AppComponent are set.
   */
  private DaggerBuildInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every create call reads the current value of the provider fields it is given. Dependencies are
   * therefore assigned first; reordering these steps would hand null to a later factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Holds on to the final builder and reads builder.appComponent at each get(), so the builder
    // lives as long as the component.
    this.repositoryManagerProvider = new Factory<IRepositoryManager>() {
      @Override
      public IRepositoryManager get() {
        // A null answer from AppComponent becomes a NullPointerException with the message below
        // rather than reaching the model.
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

    // The first get() constructs the model from the repository manager, Gson and Application;
    // every later get() returns that instance. The no-op injector sets nothing on the model
    // afterwards.
    this.buildInfoModelProvider =
        DoubleCheck.provider(
            BuildInfoModel_Factory.create(
                MembersInjectors.<BuildInfoModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Runs the cached model through the module to obtain BuildInfoContract.Model, and caches that
    // result as well.
    this.provideBuildInfoModelProvider =
        DoubleCheck.provider(
            BuildInfoModule_ProvideBuildInfoModelFactory.create(builder.buildInfoModule, buildInfoModelProvider));

    // The view is supplied by the module the builder received, not by AppComponent.
    this.provideBuildInfoViewProvider =
        DoubleCheck.provider(BuildInfoModule_ProvideBuildInfoViewFactory.create(builder.buildInfoModule));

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

    // The first get() builds the presenter from the contract model and view plus four app-wide
    // objects, then keeps it.
    this.buildInfoPresenterProvider =
        DoubleCheck.provider(
            BuildInfoPresenter_Factory.create(
                MembersInjectors.<BuildInfoPresenter>noOp(),
                provideBuildInfoModelProvider,
                provideBuildInfoViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    this.buildInfoActivityMembersInjector = BuildInfoActivity_MembersInjector.create(buildInfoPresenterProvider);
  }

  /**
   * Because the presenter provider is memoized, injecting more than once yields the same presenter
   * and view.
   */
  @Override
  public void inject(BuildInfoActivity activity) {
    buildInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BuildInfoModule buildInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing part, so initialize never sees a null module
     * or AppComponent.
     */
    public BuildInfoComponent build() {
      if (buildInfoModule == null) {
        throw new IllegalStateException(BuildInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBuildInfoComponent(this);
    }

    /**
     * Null is rejected immediately, and calling this again overwrites the earlier module.
     */
    public Builder buildInfoModule(BuildInfoModule buildInfoModule) {
      this.buildInfoModule = Preconditions.checkNotNull(buildInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
