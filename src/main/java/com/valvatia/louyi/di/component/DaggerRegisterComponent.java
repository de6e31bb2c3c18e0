/*
 * Supplies a RegisterActivity with its presenter. build validates the Builder's RegisterModule and
 * AppComponent, and initialize links providers in dependency order. AppComponent services are
 * re-read on each request. The model, the contract model and view, and the presenter are cached
 * per component. The presenter is created from six providers, without Gson. inject is the single
 * operation and fills the activity from that cached presenter.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.RegisterModule;
import com.valvatia.louyi.di.module.RegisterModule_ProvideRegisterModelFactory;
import com.valvatia.louyi.di.module.RegisterModule_ProvideRegisterViewFactory;
import com.valvatia.louyi.mvp.contract.RegisterContract;
import com.valvatia.louyi.mvp.model.RegisterModel;
import com.valvatia.louyi.mvp.model.RegisterModel_Factory;
import com.valvatia.louyi.mvp.presenter.RegisterPresenter;
import com.valvatia.louyi.mvp.presenter.RegisterPresenter_Factory;
import com.valvatia.louyi.mvp.ui.activity.RegisterActivity;
import com.valvatia.louyi.mvp.ui.activity.RegisterActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds RegisterComponent's graph: the app-wide objects come from AppComponent, the view from
 * RegisterModule, and the model and presenter are made once per component.
 */
public final class DaggerRegisterComponent implements RegisterComponent {
  /**
   * Nothing writes these fields except initialize, which the constructor runs exactly once.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<RegisterModel> registerModelProvider;
  private Provider<RegisterContract.Model> provideRegisterModelProvider;
  private Provider<RegisterContract.View> provideRegisterViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<RegisterPresenter> registerPresenterProvider;
  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  /**
   * Reachable only from Builder.build, so both builder fields are already known to be non-null
   * here.
   */
  private DaggerRegisterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Not cached: every get() asks AppComponent again and applies the null check, which throws a
    // NullPointerException with the given message.
    this.repositoryManagerProvider = new Factory<IRepositoryManager>() {
      @Override
      public IRepositoryManager get() {
        return Preconditions.checkNotNull(builder.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Used only by the model factory in this component.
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

    // DoubleCheck ensures the model is constructed at most once, on the first get(), with the
    // repository manager, Gson and Application fetched at that time.
    this.registerModelProvider =
        DoubleCheck.provider(
            RegisterModel_Factory.create(
                MembersInjectors.<RegisterModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Depends on registerModelProvider being assigned first, since the factory keeps the reference
    // passed to it now.
    this.provideRegisterModelProvider =
        DoubleCheck.provider(
            RegisterModule_ProvideRegisterModelFactory.create(builder.registerModule, registerModelProvider));

    // The module is the view's only input. Caching keeps the same view for the presenter and for
    // any later request.
    this.provideRegisterViewProvider =
        DoubleCheck.provider(RegisterModule_ProvideRegisterViewFactory.create(builder.registerModule));

    // Like the other AppComponent-backed providers, this one defers to the AppComponent at call
    // time through the captured builder.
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

    // Wired from six providers. The result is cached, so the presenter lives as long as this
    // component object.
    this.registerPresenterProvider =
        DoubleCheck.provider(
            RegisterPresenter_Factory.create(
                MembersInjectors.<RegisterPresenter>noOp(),
                provideRegisterModelProvider,
                provideRegisterViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Assigned last because it needs the presenter provider above it to be non-null.
    this.registerActivityMembersInjector = RegisterActivity_MembersInjector.create(registerPresenterProvider);
  }

  /**
   * Sets the activity's injected members from registerPresenterProvider; repeated calls reuse the
   * same presenter.
   */
  @Override
  public void inject(RegisterActivity activity) {
    registerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Rejects an incomplete builder with an IllegalStateException, checking the module before the
     * AppComponent.
     */
    public RegisterComponent build() {
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    /**
     * Null is refused immediately. The module is captured when build runs initialize, so changing
     * it afterwards has no effect on that component.
     */
    public Builder registerModule(RegisterModule registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
