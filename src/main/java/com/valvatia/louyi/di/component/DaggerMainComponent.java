/*
 * Assembles the objects that MainActivity receives. builder() yields a Builder that needs a
 * MainModule and an AppComponent before build() creates the component. The constructor's
 * initialize chains AppComponent lookups, the model and the module's factories into one presenter
 * provider, which here also receives Gson. inject() then gives the activity to a members injector
 * that draws only on that presenter provider.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.MainModule;
import com.valvatia.louyi.di.module.MainModule_ProvideMainModelFactory;
import com.valvatia.louyi.di.module.MainModule_ProvideMainViewFactory;
import com.valvatia.louyi.mvp.contract.MainContract;
import com.valvatia.louyi.mvp.model.MainModel;
import com.valvatia.louyi.mvp.model.MainModel_Factory;
import com.valvatia.louyi.mvp.presenter.MainPresenter;
import com.valvatia.louyi.mvp.presenter.MainPresenter_Factory;
import com.valvatia.louyi.mvp.ui.activity.MainActivity;
import com.valvatia.louyi.mvp.ui.activity.MainActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MainComponent's graph: the app-wide objects come from AppComponent, the view from
 * MainModule, and the model and presenter are made once per component.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * The six AppComponent-backed providers, this one through appManagerProvider, hold nothing
   * themselves. Each get() calls AppComponent anew.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  /**
   * Consumed by both the model and presenter factories. Each use makes its own AppComponent call.
   */
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * The concrete model, handed on only through the module's model adapter.
   */
  private Provider<MainModel> mainModelProvider;
  private Provider<MainContract.Model> provideMainModelProvider;
  private Provider<MainContract.View> provideMainViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<MainPresenter> mainPresenterProvider;
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainComponent(Builder builder) {
    // Evaluated only when assertions are enabled. build() is the only caller and passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The factories take the fields' current values, so every provider must be assigned before it is
   * passed into a later create call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Because builder itself is captured, builder.appComponent is read afresh on every get().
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

    // DoubleCheck keeps the first MainModel built from the repository manager, Gson and
    // Application, so there is one per component.
    this.mainModelProvider =
        DoubleCheck.provider(
            MainModel_Factory.create(
                MembersInjectors.<MainModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // builder.mainModule is captured at this point. The added cache keeps a single contract-typed
    // model.
    this.provideMainModelProvider =
        DoubleCheck.provider(
            MainModule_ProvideMainModelFactory.create(builder.mainModule, mainModelProvider));

    // Needs only the module. The first view returned is kept.
    this.provideMainViewProvider =
        DoubleCheck.provider(MainModule_ProvideMainViewFactory.create(builder.mainModule));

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

    // Seven providers in the factory's order, with Gson last, so the presenter reaches Gson
    // directly as well as through the model. Each component caches exactly one presenter.
    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainPresenter_Factory.create(
                MembersInjectors.<MainPresenter>noOp(),
                provideMainModelProvider,
                provideMainViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                gsonProvider));

    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPresenterProvider);
  }

  @Override
  public void inject(MainActivity activity) {
    // Only mainPresenterProvider stands behind this injector, so every activity injected by this
    // component shares one presenter.
    mainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * It cannot be constructed directly, so it is obtained through builder().
   */
  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check runs first. A missing value raises IllegalStateException naming that class.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * Null is rejected with NullPointerException at once. A later call replaces the module, and
     * the method returns this for chaining.
     */
    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    /**
     * Same null rule. Every AppComponent lookup reads this field at the time it runs.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
