/*
 * Builds the dependencies of SigningInfoActivity and injects them. The Builder must receive a
 * SigningInfoModule and an AppComponent; build() enforces both, and the private constructor
 * invokes initialize once. initialize chains the providers so each is assigned before any provider
 * that consumes it. AppComponent is asked for shared services on every request. The model, the
 * module's model and view, and the presenter are created lazily and then cached per component.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.SigningInfoModule;
import com.valvatia.louyi.di.module.SigningInfoModule_ProvideSigningInfoModelFactory;
import com.valvatia.louyi.di.module.SigningInfoModule_ProvideSigningInfoViewFactory;
import com.valvatia.louyi.mvp.contract.SigningInfoContract;
import com.valvatia.louyi.mvp.model.SigningInfoModel;
import com.valvatia.louyi.mvp.model.SigningInfoModel_Factory;
import com.valvatia.louyi.mvp.presenter.SigningInfoPresenter;
import com.valvatia.louyi.mvp.presenter.SigningInfoPresenter_Factory;
import com.valvatia.louyi.mvp.ui.activity.SigningInfoActivity;
import com.valvatia.louyi.mvp.ui.activity.SigningInfoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds SigningInfoComponent's graph: the app-wide objects come from AppComponent, the view from
 * SigningInfoModule, and the model and presenter are made once per component.
 */
public final class DaggerSigningInfoComponent implements SigningInfoComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  /**
   * Served from AppComponent and passed to both the model and the presenter.
   */
  private Provider<Application> applicationProvider;
  private Provider<SigningInfoModel> signingInfoModelProvider;
  private Provider<SigningInfoContract.Model> provideSigningInfoModelProvider;
  private Provider<SigningInfoContract.View> provideSigningInfoViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<SigningInfoPresenter> signingInfoPresenterProvider;
  private MembersInjector<SigningInfoActivity> signingInfoActivityMembersInjector;

  private DaggerSigningInfoComponent(Builder builder) {
    // Evaluated only under enabled assertions; build() passes itself, the only call.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // No cache: each get() reads builder.appComponent anew and delegates to it, throwing
    // NullPointerException with this text if the result is null.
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

    // Caching wrapper: SigningInfoModel is built once from the repository manager, Gson and
    // Application providers, then reused; noOp injects no fields.
    this.signingInfoModelProvider =
        DoubleCheck.provider(
            SigningInfoModel_Factory.create(
                MembersInjectors.<SigningInfoModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Placed after signingInfoModelProvider because create() keeps the field's current value,
    // which would be null any earlier; the module is read from the builder once, here.
    this.provideSigningInfoModelProvider =
        DoubleCheck.provider(
            SigningInfoModule_ProvideSigningInfoModelFactory.create(builder.signingInfoModule, signingInfoModelProvider));

    // Cached like the model, so one view supplied by SigningInfoModule serves this component.
    this.provideSigningInfoViewProvider =
        DoubleCheck.provider(SigningInfoModule_ProvideSigningInfoViewFactory.create(builder.signingInfoModule));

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

    // Consumes seven earlier providers, including Gson, passed by position in the order the
    // presenter's factory expects.
    this.signingInfoPresenterProvider =
        DoubleCheck.provider(
            SigningInfoPresenter_Factory.create(
                MembersInjectors.<SigningInfoPresenter>noOp(),
                provideSigningInfoModelProvider,
                provideSigningInfoViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                gsonProvider));

    // Fed only by the cached presenter provider, so activities injected through this component
    // draw from a single presenter.
    this.signingInfoActivityMembersInjector = SigningInfoActivity_MembersInjector.create(signingInfoPresenterProvider);
  }

  @Override
  public void inject(SigningInfoActivity activity) {
    // Nothing about the activity is stored; the presenter's view is the one from
    // SigningInfoModule.
    signingInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SigningInfoModule signingInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent; a missing module gives
     * "com.valvatia.louyi.di.module.SigningInfoModule must be set". Repeated calls build
     * independent components with separate caches.
     */
    public SigningInfoComponent build() {
      if (signingInfoModule == null) {
        throw new IllegalStateException(SigningInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSigningInfoComponent(this);
    }

    public Builder signingInfoModule(SigningInfoModule signingInfoModule) {
      // Null is rejected at once with NullPointerException; a second call overwrites the module
      // for components built later.
      this.signingInfoModule = Preconditions.checkNotNull(signingInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Because the app-wide factories read this field inside get(), resetting it after build()
      // also redirects that component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
