/*
 * Assembles the objects that HouseTypeActivity receives. A Builder from builder() must get a
 * HouseTypeModule and an AppComponent before build() constructs the component. The constructor
 * runs initialize, which links the AppComponent lookups, the model, and the module's model and
 * view factories into a single presenter provider. inject() then feeds the activity to a members
 * injector that draws only on that presenter provider.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.HouseTypeModule;
import com.valvatia.louyi.di.module.HouseTypeModule_ProvideHouseTypeModelFactory;
import com.valvatia.louyi.di.module.HouseTypeModule_ProvideHouseTypeViewFactory;
import com.valvatia.louyi.mvp.contract.HouseTypeContract;
import com.valvatia.louyi.mvp.model.HouseTypeModel;
import com.valvatia.louyi.mvp.model.HouseTypeModel_Factory;
import com.valvatia.louyi.mvp.presenter.HouseTypePresenter;
import com.valvatia.louyi.mvp.presenter.HouseTypePresenter_Factory;
import com.valvatia.louyi.mvp.ui.activity.HouseTypeActivity;
import com.valvatia.louyi.mvp.ui.activity.HouseTypeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds HouseTypeComponent's graph: the app-wide objects come from AppComponent, the view from
 * HouseTypeModule, and the model and presenter are made once per component.
 */
public final class DaggerHouseTypeComponent implements HouseTypeComponent {
  /**
   * This provider and those for Gson, Application, the error handler, the image loader and the app
   * manager are Factory wrappers without caching. Each get() asks AppComponent again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * The concrete model, consumed only by the module's model factory, which turns it into
   * HouseTypeContract.Model for the presenter.
   */
  private Provider<HouseTypeModel> houseTypeModelProvider;
  private Provider<HouseTypeContract.Model> provideHouseTypeModelProvider;
  private Provider<HouseTypeContract.View> provideHouseTypeViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<HouseTypePresenter> houseTypePresenterProvider;
  private MembersInjector<HouseTypeActivity> houseTypeActivityMembersInjector;

  private DaggerHouseTypeComponent(Builder builder) {
    // Checked only with assertions enabled. build() passes itself, so the argument is the builder
    // that already passed both null checks.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory's create call is handed the provider fields as they stand at that
   * moment. A provider used before its assignment would be passed as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The anonymous class keeps a reference to builder and reads builder.appComponent on each
    // get(), not once at construction.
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

    // Wrapped in DoubleCheck, so the HouseTypeModel built from the repository manager, Gson and
    // Application is made at most once for this component.
    this.houseTypeModelProvider =
        DoubleCheck.provider(
            HouseTypeModel_Factory.create(
                MembersInjectors.<HouseTypeModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module instance is taken from the builder now. Caching this adapter as well keeps one
    // contract model per component even if the module would return a new one on each call.
    this.provideHouseTypeModelProvider =
        DoubleCheck.provider(
            HouseTypeModule_ProvideHouseTypeModelFactory.create(builder.houseTypeModule, houseTypeModelProvider));

    // Depends on the module alone. The first view it yields is reused afterwards.
    this.provideHouseTypeViewProvider =
        DoubleCheck.provider(HouseTypeModule_ProvideHouseTypeViewFactory.create(builder.houseTypeModule));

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

    // Takes six providers in the factory's order, ending with the app manager. After the first
    // get(), every injection through this component shares this presenter, while each new
    // component has its own.
    this.houseTypePresenterProvider =
        DoubleCheck.provider(
            HouseTypePresenter_Factory.create(
                MembersInjectors.<HouseTypePresenter>noOp(),
                provideHouseTypeModelProvider,
                provideHouseTypeViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    this.houseTypeActivityMembersInjector = HouseTypeActivity_MembersInjector.create(houseTypePresenterProvider);
  }

  @Override
  public void inject(HouseTypeActivity activity) {
    // The members injector can supply only what comes from houseTypePresenterProvider, so repeated
    // calls give the same presenter.
    houseTypeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Reachable only through builder(), since the constructor is private.
   */
  public static final class Builder {
    private HouseTypeModule houseTypeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory and the module is checked first. Either one missing throws
     * IllegalStateException naming that class's canonical name.
     */
    public HouseTypeComponent build() {
      if (houseTypeModule == null) {
        throw new IllegalStateException(HouseTypeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHouseTypeComponent(this);
    }

    /**
     * A null argument throws NullPointerException immediately. Calling it again overwrites the
     * stored module, and it returns this for chaining.
     */
    public Builder houseTypeModule(HouseTypeModule houseTypeModule) {
      this.houseTypeModule = Preconditions.checkNotNull(houseTypeModule);
      return this;
    }

    /**
     * Null is rejected the same way. The stored value is the one every AppComponent lookup reads
     * at call time.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
