/*
 * Wires SplashActivity's dependencies. Once the Builder has a SplashModule and an AppComponent,
 * build() creates the component, and its constructor runs initialize a single time. App-wide
 * providers forward each request to AppComponent. The splash model, the module's model and view,
 * and the presenter are built on first use and kept for the component's lifetime. inject passes
 * the activity to a members injector made from the presenter provider.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.SplashModule;
import com.valvatia.louyi.di.module.SplashModule_ProvideSplashModelFactory;
import com.valvatia.louyi.di.module.SplashModule_ProvideSplashViewFactory;
import com.valvatia.louyi.mvp.contract.SplashContract;
import com.valvatia.louyi.mvp.model.SplashModel;
import com.valvatia.louyi.mvp.model.SplashModel_Factory;
import com.valvatia.louyi.mvp.presenter.SplashPresenter;
import com.valvatia.louyi.mvp.presenter.SplashPresenter_Factory;
import com.valvatia.louyi.mvp.ui.activity.SplashActivity;
import com.valvatia.louyi.mvp.ui.activity.SplashActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds SplashComponent's graph: the app-wide objects come from AppComponent, the view from
 * SplashModule, and the model and presenter are made once per component.
 */
public final class DaggerSplashComponent implements SplashComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  /**
   * Used only by the model factory in this component.
   */
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<SplashModel> splashModelProvider;
  private Provider<SplashContract.Model> provideSplashModelProvider;
  private Provider<SplashContract.View> provideSplashViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<SplashPresenter> splashPresenterProvider;
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private DaggerSplashComponent(Builder builder) {
    // Checked only with assertions enabled; build() is the sole caller.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get() looks up builder.appComponent at call time and forwards to it, storing nothing; a
    // null return throws NullPointerException with this message.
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

    // DoubleCheck constructs SplashModel once per component and hands back that instance
    // afterwards; nothing is injected into it after construction.
    this.splashModelProvider =
        DoubleCheck.provider(
            SplashModel_Factory.create(
                MembersInjectors.<SplashModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Needs splashModelProvider assigned first, since create() captures its value now;
    // builder.splashModule is likewise read once here.
    this.provideSplashModelProvider =
        DoubleCheck.provider(
            SplashModule_ProvideSplashModelFactory.create(builder.splashModule, splashModelProvider));

    // One cached view from SplashModule, shared by everything in this component that asks for it.
    this.provideSplashViewProvider =
        DoubleCheck.provider(SplashModule_ProvideSplashViewFactory.create(builder.splashModule));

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

    // Takes six providers by position; Gson reaches only the model, not this presenter.
    this.splashPresenterProvider =
        DoubleCheck.provider(
            SplashPresenter_Factory.create(
                MembersInjectors.<SplashPresenter>noOp(),
                provideSplashModelProvider,
                provideSplashViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Its sole input is the cached presenter provider, so activities injected via this component
    // draw from one presenter.
    this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(splashPresenterProvider);
  }

  @Override
  public void inject(SplashActivity activity) {
    // The activity is not retained; the presenter's view comes from SplashModule, not from this
    // argument.
    splashActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SplashModule splashModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException on the first missing piece, checking the module before the
     * AppComponent. Every successful call returns a new component with fresh caches.
     */
    public SplashComponent build() {
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder splashModule(SplashModule splashModule) {
      // Null throws NullPointerException right away; calling again replaces the module, which
      // affects only components built afterwards.
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Resetting this after build() also changes what that component's app-wide factories return,
      // since they read it on every get().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
