/*
 * Wires a MineFragment to a MinePresenter. The nested Builder collects an AppComponent and a
 * MineModule, and the private constructor hands them to initialize. initialize builds a chain of
 * providers once, in dependency order. App-wide services are fetched from AppComponent on each
 * request. The model, the module's model and view, and the presenter are each cached, so one
 * component hands out one of each. After build, inject is the only entry point, and it fills the
 * fragment from the cached presenter provider.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.MineModule;
import com.valvatia.louyi.di.module.MineModule_ProvideMineModelFactory;
import com.valvatia.louyi.di.module.MineModule_ProvideMineViewFactory;
import com.valvatia.louyi.mvp.contract.MineContract;
import com.valvatia.louyi.mvp.model.MineModel;
import com.valvatia.louyi.mvp.model.MineModel_Factory;
import com.valvatia.louyi.mvp.presenter.MinePresenter;
import com.valvatia.louyi.mvp.presenter.MinePresenter_Factory;
import com.valvatia.louyi.mvp.ui.fragment.MineFragment;
import com.valvatia.louyi.mvp.ui.fragment.MineFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MineComponent's graph: the app-wide objects come from AppComponent, the view from
 * MineModule, and the model and presenter are made once per component.
 */
public final class DaggerMineComponent implements MineComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<MineModel> mineModelProvider;
  private Provider<MineContract.Model> provideMineModelProvider;
  private Provider<MineContract.View> provideMineViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<MinePresenter> minePresenterProvider;
  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private DaggerMineComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Unscoped: each get() calls repositoryManager() on the AppComponent again and throws a
    // NullPointerException with this message if it returns null. The AppComponent is read through
    // the captured builder at call time, not copied into this component.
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

    // DoubleCheck keeps the first MineModel created, so every later get() on this component
    // returns that same object. The noOp injector means nothing is set on the model after its
    // constructor runs.
    this.mineModelProvider =
        DoubleCheck.provider(
            MineModel_Factory.create(
                MembersInjectors.<MineModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // This must run after mineModelProvider is assigned, because create captures the provider
    // reference passed at this moment; if it ran earlier it would receive null. The module is read
    // from the builder here, once.
    this.provideMineModelProvider =
        DoubleCheck.provider(
            MineModule_ProvideMineModelFactory.create(builder.mineModule, mineModelProvider));

    this.provideMineViewProvider =
        DoubleCheck.provider(MineModule_ProvideMineViewFactory.create(builder.mineModule));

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

    // Assigned last among the providers because it consumes seven of them, including gsonProvider.
    // Because the result is cached, repeated inject calls on one component receive the same
    // presenter.
    this.minePresenterProvider =
        DoubleCheck.provider(
            MinePresenter_Factory.create(
                MembersInjectors.<MinePresenter>noOp(),
                provideMineModelProvider,
                provideMineViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                gsonProvider));

    this.mineFragmentMembersInjector = MineFragment_MembersInjector.create(minePresenterProvider);
  }

  /**
   * Fills the fragment's injected members from minePresenterProvider. The first call creates the
   * presenter, and later calls reuse it.
   */
  @Override
  public void inject(MineFragment fragment) {
    mineFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Holds the two required dependencies. The setters may be called in any order and return this
   * for chaining, and each one rejects null at once.
   */
  public static final class Builder {
    private MineModule mineModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the AppComponent, so when neither is set the message names
     * MineModule. Because the constructor is private, this is the only way to obtain an instance.
     */
    public MineComponent build() {
      if (mineModule == null) {
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }

    public Builder mineModule(MineModule mineModule) {
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
