/*
 * Wires CityPickerActivity to a presenter. The builder takes a CityPickerModule and an
 * AppComponent, and build() checks that both are set. Then initialize chains the providers:
 * AppComponent objects feed the model, the module exposes that model and its view as contract
 * types, and all of them feed the presenter. Unlike the model, the presenter also receives Gson
 * directly. inject() then hands the presenter to the activity.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.CityPickerModule;
import com.valvatia.louyi.di.module.CityPickerModule_ProvideCityPickerModelFactory;
import com.valvatia.louyi.di.module.CityPickerModule_ProvideCityPickerViewFactory;
import com.valvatia.louyi.mvp.contract.CityPickerContract;
import com.valvatia.louyi.mvp.model.CityPickerModel;
import com.valvatia.louyi.mvp.model.CityPickerModel_Factory;
import com.valvatia.louyi.mvp.presenter.CityPickerPresenter;
import com.valvatia.louyi.mvp.presenter.CityPickerPresenter_Factory;
import com.valvatia.louyi.mvp.ui.activity.CityPickerActivity;
import com.valvatia.louyi.mvp.ui.activity.CityPickerActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds CityPickerComponent's graph: the app-wide objects come from AppComponent, the view from
 * CityPickerModule, and the model and presenter are made once per component.
 */
public final class DaggerCityPickerComponent implements CityPickerComponent {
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
  private Provider<CityPickerModel> cityPickerModelProvider;
  private Provider<CityPickerContract.Model> provideCityPickerModelProvider;
  private Provider<CityPickerContract.View> provideCityPickerViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<CityPickerPresenter> cityPickerPresenterProvider;
  private MembersInjector<CityPickerActivity> cityPickerActivityMembersInjector;

  /**
   * Private, so instances come only through Builder.build(), which has already rejected a missing
   * module or AppComponent.
   */
  private DaggerCityPickerComponent(Builder builder) {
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
        // instead of passing null along.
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
    // later calls return that same instance. The no-op injector sets nothing on the model
    // afterwards.
    this.cityPickerModelProvider =
        DoubleCheck.provider(
            CityPickerModel_Factory.create(
                MembersInjectors.<CityPickerModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Passes the cached model through the module to get CityPickerContract.Model, and caches that
    // result too.
    this.provideCityPickerModelProvider =
        DoubleCheck.provider(
            CityPickerModule_ProvideCityPickerModelFactory.create(builder.cityPickerModule, cityPickerModelProvider));

    // The view comes only from the module handed to the builder.
    this.provideCityPickerViewProvider =
        DoubleCheck.provider(CityPickerModule_ProvideCityPickerViewFactory.create(builder.cityPickerModule));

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

    // On the first get(), combines the contract model and view with five app-wide objects and
    // caches the presenter. Gson is the last of those five, and its position must match the
    // factory's parameter order.
    this.cityPickerPresenterProvider =
        DoubleCheck.provider(
            CityPickerPresenter_Factory.create(
                MembersInjectors.<CityPickerPresenter>noOp(),
                provideCityPickerModelProvider,
                provideCityPickerViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                gsonProvider));

    this.cityPickerActivityMembersInjector = CityPickerActivity_MembersInjector.create(cityPickerPresenterProvider);
  }

  /**
   * The presenter provider behind this injector is memoized, so repeated calls share one presenter
   * and view.
   */
  @Override
  public void inject(CityPickerActivity activity) {
    cityPickerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CityPickerModule cityPickerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever part is missing, so initialize never reads a
     * null module or AppComponent.
     */
    public CityPickerComponent build() {
      if (cityPickerModule == null) {
        throw new IllegalStateException(CityPickerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCityPickerComponent(this);
    }

    /**
     * Rejects null right away; a second call replaces the earlier module.
     */
    public Builder cityPickerModule(CityPickerModule cityPickerModule) {
      this.cityPickerModule = Preconditions.checkNotNull(cityPickerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
