/*
 * Assembles the objects that LoginActivity receives. A Builder from builder() must be given a
 * LoginModule and an AppComponent before build() creates the component. The constructor's
 * initialize links AppComponent lookups, the model and the module's model and view factories into
 * a presenter provider. inject() passes the activity to a members injector whose only source is
 * that presenter provider.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.LoginModule;
import com.valvatia.louyi.di.module.LoginModule_ProvideLoginModelFactory;
import com.valvatia.louyi.di.module.LoginModule_ProvideLoginViewFactory;
import com.valvatia.louyi.mvp.contract.LoginContract;
import com.valvatia.louyi.mvp.model.LoginModel;
import com.valvatia.louyi.mvp.model.LoginModel_Factory;
import com.valvatia.louyi.mvp.presenter.LoginPresenter;
import com.valvatia.louyi.mvp.presenter.LoginPresenter_Factory;
import com.valvatia.louyi.mvp.ui.activity.LoginActivity;
import com.valvatia.louyi.mvp.ui.activity.LoginActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds LoginComponent's graph: the app-wide objects come from AppComponent, the view from
 * LoginModule, and the model and presenter are made once per component.
 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * This provider and those for Gson, Application, the error handler, the image loader and the app
   * manager forward to AppComponent on every get(). Nothing is cached at this level.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * The concrete model, which the presenter sees only as LoginContract.Model through the module's
   * adapter.
   */
  private Provider<LoginModel> loginModelProvider;
  private Provider<LoginContract.Model> provideLoginModelProvider;
  private Provider<LoginContract.View> provideLoginViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<LoginPresenter> loginPresenterProvider;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    // Active only with assertions enabled. build() always passes itself here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order follows dependencies: the factories receive field values as they stand
   * now, so a reordered line would hand a null provider onward.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The captured builder is consulted at each get(), so the AppComponent used is the one stored
    // in it at call time.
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

    // Cached with DoubleCheck: the first LoginModel built from the repository manager, Gson and
    // Application is reused for this component.
    this.loginModelProvider =
        DoubleCheck.provider(
            LoginModel_Factory.create(
                MembersInjectors.<LoginModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module reference is fixed here from the builder. The second cache keeps one contract
    // model per component.
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginModelFactory.create(builder.loginModule, loginModelProvider));

    // Uses nothing but the module. The view returned first is reused afterwards.
    this.provideLoginViewProvider =
        DoubleCheck.provider(LoginModule_ProvideLoginViewFactory.create(builder.loginModule));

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

    // Six providers follow the factory's expected order, ending with the app manager. Every
    // injection through one component shares a single presenter, while separate components each
    // build their own.
    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginPresenter_Factory.create(
                MembersInjectors.<LoginPresenter>noOp(),
                provideLoginModelProvider,
                provideLoginViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);
  }

  @Override
  public void inject(LoginActivity activity) {
    // The only provider behind this injector is loginPresenterProvider, so repeated injections
    // reuse one presenter.
    loginActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The constructor is private, so builder() is the only entry point.
   */
  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before AppComponent. A missing one throws IllegalStateException with
     * that class's canonical name instead of failing later in a provider.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * A null argument throws NullPointerException immediately. Calling it twice keeps the last
     * module, and the method returns this for chaining.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    /**
     * Same null rule. The AppComponent lookups read this field on every call.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
