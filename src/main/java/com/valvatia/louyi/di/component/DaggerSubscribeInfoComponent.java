/*
 * Turns a SubscribeInfoModule and an AppComponent into the object graph behind
 * inject(SubscribeInfoActivity). Builder collects both inputs, build() refuses to proceed without
 * either, and the constructor hands the builder to initialize, which wires every Provider from
 * ones assigned earlier. Objects from AppComponent are fetched afresh on each request. The model,
 * the module's model and view bindings and the presenter are held by DoubleCheck, so each is made
 * at most once per component.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.SubscribeInfoModule;
import com.valvatia.louyi.di.module.SubscribeInfoModule_ProvideSubscribeInfoModelFactory;
import com.valvatia.louyi.di.module.SubscribeInfoModule_ProvideSubscribeInfoViewFactory;
import com.valvatia.louyi.mvp.contract.SubscribeInfoContract;
import com.valvatia.louyi.mvp.model.SubscribeInfoModel;
import com.valvatia.louyi.mvp.model.SubscribeInfoModel_Factory;
import com.valvatia.louyi.mvp.presenter.SubscribeInfoPresenter;
import com.valvatia.louyi.mvp.presenter.SubscribeInfoPresenter_Factory;
import com.valvatia.louyi.mvp.ui.activity.SubscribeInfoActivity;
import com.valvatia.louyi.mvp.ui.activity.SubscribeInfoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds SubscribeInfoComponent's graph: the app-wide objects come from AppComponent, the view from
 * SubscribeInfoModule, and the model and presenter are made once per component.
 */
public final class DaggerSubscribeInfoComponent implements SubscribeInfoComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<SubscribeInfoModel> subscribeInfoModelProvider;
  private Provider<SubscribeInfoContract.Model> provideSubscribeInfoModelProvider;
  private Provider<SubscribeInfoContract.View> provideSubscribeInfoViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<SubscribeInfoPresenter> subscribeInfoPresenterProvider;
  private MembersInjector<SubscribeInfoActivity> subscribeInfoActivityMembersInjector;

  /**
   * Reached only through Builder.build(), which has already checked both inputs; the assert fires
   * only when JVM assertions are on.
   */
  private DaggerSubscribeInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call takes the Provider fields as they stand at that moment, so every field passed
   * as an argument is assigned above its first use; reordering could hand a factory null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Not cached: every get() asks builder.appComponent again and throws NullPointerException with
    // this message if it returns null. The anonymous class keeps the builder referenced while this
    // component lives.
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

    // The first get() builds the SubscribeInfoModel from the repository manager, Gson and
    // Application, and DoubleCheck returns that same object afterwards; noOp skips any member
    // injection on it.
    this.subscribeInfoModelProvider =
        DoubleCheck.provider(
            SubscribeInfoModel_Factory.create(
                MembersInjectors.<SubscribeInfoModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // The contract Model binding wraps the module's provide method around the cached model, and is
    // cached again itself.
    this.provideSubscribeInfoModelProvider =
        DoubleCheck.provider(
            SubscribeInfoModule_ProvideSubscribeInfoModelFactory.create(builder.subscribeInfoModule, subscribeInfoModelProvider));

    this.provideSubscribeInfoViewProvider =
        DoubleCheck.provider(SubscribeInfoModule_ProvideSubscribeInfoViewFactory.create(builder.subscribeInfoModule));

    // The error handler, image loader and app manager below are passed to the presenter alone.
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

    // The presenter gets seven Providers, Gson included, in the order its factory expects; its
    // first get() pulls them all, and later requests on this component reuse that presenter.
    this.subscribeInfoPresenterProvider =
        DoubleCheck.provider(
            SubscribeInfoPresenter_Factory.create(
                MembersInjectors.<SubscribeInfoPresenter>noOp(),
                provideSubscribeInfoModelProvider,
                provideSubscribeInfoViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                gsonProvider));

    // The injector holds only the presenter Provider, so the presenter is what it can supply to
    // the activity.
    this.subscribeInfoActivityMembersInjector = SubscribeInfoActivity_MembersInjector.create(subscribeInfoPresenterProvider);
  }

  @Override
  public void inject(SubscribeInfoActivity activity) {
    subscribeInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SubscribeInfoModule subscribeInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so with neither input set the IllegalStateException names
     * SubscribeInfoModule.
     */
    public SubscribeInfoComponent build() {
      if (subscribeInfoModule == null) {
        throw new IllegalStateException(SubscribeInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubscribeInfoComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException; a second call replaces the earlier module.
     */
    public Builder subscribeInfoModule(SubscribeInfoModule subscribeInfoModule) {
      this.subscribeInfoModule = Preconditions.checkNotNull(subscribeInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
