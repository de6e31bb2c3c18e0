/*
 * Wires a WelcomeGuideModule and an AppComponent into the Providers that
 * inject(WelcomeGuideActivity) relies on. The Builder gathers both, build() stops if one is
 * absent, and initialize assigns each Provider after those it depends on. Requests for
 * AppComponent objects go to AppComponent every time. The WelcomeGuideModel, the module's model
 * and view bindings and the presenter are guarded by DoubleCheck, so one component makes each at
 * most once.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.WelcomeGuideModule;
import com.valvatia.louyi.di.module.WelcomeGuideModule_ProvideWelcomeGuideModelFactory;
import com.valvatia.louyi.di.module.WelcomeGuideModule_ProvideWelcomeGuideViewFactory;
import com.valvatia.louyi.mvp.contract.WelcomeGuideContract;
import com.valvatia.louyi.mvp.model.WelcomeGuideModel;
import com.valvatia.louyi.mvp.model.WelcomeGuideModel_Factory;
import com.valvatia.louyi.mvp.presenter.WelcomeGuidePresenter;
import com.valvatia.louyi.mvp.presenter.WelcomeGuidePresenter_Factory;
import com.valvatia.louyi.mvp.ui.activity.WelcomeGuideActivity;
import com.valvatia.louyi.mvp.ui.activity.WelcomeGuideActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds WelcomeGuideComponent's graph: the app-wide objects come from AppComponent, the view from
 * WelcomeGuideModule, and the model and presenter are made once per component.
 */
public final class DaggerWelcomeGuideComponent implements WelcomeGuideComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<WelcomeGuideModel> welcomeGuideModelProvider;
  private Provider<WelcomeGuideContract.Model> provideWelcomeGuideModelProvider;
  private Provider<WelcomeGuideContract.View> provideWelcomeGuideViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<WelcomeGuidePresenter> welcomeGuidePresenterProvider;
  private MembersInjector<WelcomeGuideActivity> welcomeGuideActivityMembersInjector;

  /**
   * Private, so Builder.build() with its two checks is the only way in; the assert matters only
   * when assertions are enabled.
   */
  private DaggerWelcomeGuideComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The sequence of assignments follows the dependencies: a Provider field is read when it is
   * passed to create, so it has to be set on an earlier line, or that factory ends up holding
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Unmemoized pass-through: it consults builder.appComponent on each get() and throws
    // NullPointerException with this text on a null result.
    this.repositoryManagerProvider = new Factory<IRepositoryManager>() {
      @Override
      public IRepositoryManager get() {
        return Preconditions.checkNotNull(builder.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Gson reaches only the model here; Application reaches both the model and the presenter.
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

    // Wrapped in DoubleCheck, so the WelcomeGuideModel built from the repository manager, Gson and
    // Application on the first get() is reused after that; noOp leaves it without member
    // injection.
    this.welcomeGuideModelProvider =
        DoubleCheck.provider(
            WelcomeGuideModel_Factory.create(
                MembersInjectors.<WelcomeGuideModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Passes the cached model through the module's provide method, then caches that result.
    this.provideWelcomeGuideModelProvider =
        DoubleCheck.provider(
            WelcomeGuideModule_ProvideWelcomeGuideModelFactory.create(builder.welcomeGuideModule, welcomeGuideModelProvider));

    // The view is whatever the module passed to the Builder returns.
    this.provideWelcomeGuideViewProvider =
        DoubleCheck.provider(WelcomeGuideModule_ProvideWelcomeGuideViewFactory.create(builder.welcomeGuideModule));

    // Used only by the presenter, like the image loader and app manager that follow.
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

    // The presenter factory gets six Providers in a fixed order; the first get() creates the
    // presenter, and DoubleCheck returns it for later requests on this component.
    this.welcomeGuidePresenterProvider =
        DoubleCheck.provider(
            WelcomeGuidePresenter_Factory.create(
                MembersInjectors.<WelcomeGuidePresenter>noOp(),
                provideWelcomeGuideModelProvider,
                provideWelcomeGuideViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Takes only the presenter Provider, so the presenter is the single dependency it can supply
    // to the activity.
    this.welcomeGuideActivityMembersInjector = WelcomeGuideActivity_MembersInjector.create(welcomeGuidePresenterProvider);
  }

  @Override
  public void inject(WelcomeGuideActivity activity) {
    welcomeGuideActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WelcomeGuideModule welcomeGuideModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * WelcomeGuideModule is tested first; if either input is missing, build() throws an
     * IllegalStateException naming that class.
     */
    public WelcomeGuideComponent build() {
      if (welcomeGuideModule == null) {
        throw new IllegalStateException(WelcomeGuideModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWelcomeGuideComponent(this);
    }

    /**
     * Fails fast with NullPointerException on null; a repeat call overwrites the earlier module.
     */
    public Builder welcomeGuideModule(WelcomeGuideModule welcomeGuideModule) {
      this.welcomeGuideModule = Preconditions.checkNotNull(welcomeGuideModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
