/*
 * Assembles the objects that LoftFragment receives. builder() returns a Builder that needs a
 * LoftModule and an AppComponent before build() will construct the component. The constructor's
 * initialize step chains the AppComponent lookups, the model and the module's factories into one
 * presenter provider, which unlike several sibling components also takes Gson. inject() then hands
 * the fragment to a members injector fed only by that presenter provider.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.LoftModule;
import com.valvatia.louyi.di.module.LoftModule_ProvideLoftModelFactory;
import com.valvatia.louyi.di.module.LoftModule_ProvideLoftViewFactory;
import com.valvatia.louyi.mvp.contract.LoftContract;
import com.valvatia.louyi.mvp.model.LoftModel;
import com.valvatia.louyi.mvp.model.LoftModel_Factory;
import com.valvatia.louyi.mvp.presenter.LoftPresenter;
import com.valvatia.louyi.mvp.presenter.LoftPresenter_Factory;
import com.valvatia.louyi.mvp.ui.fragment.LoftFragment;
import com.valvatia.louyi.mvp.ui.fragment.LoftFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds LoftComponent's graph: the app-wide objects come from AppComponent, the view from
 * LoftModule, and the model and presenter are made once per component.
 */
public final class DaggerLoftComponent implements LoftComponent {
  /**
   * The AppComponent-backed providers, here and for Gson, Application, the error handler, the
   * image loader and the app manager, do not cache. Each get() calls AppComponent.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  /**
   * Read by both the model factory and the presenter factory. Each read is a separate AppComponent
   * call.
   */
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * The concrete model, reaching the presenter only through the module's adapter provider below.
   */
  private Provider<LoftModel> loftModelProvider;
  private Provider<LoftContract.Model> provideLoftModelProvider;
  private Provider<LoftContract.View> provideLoftViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<LoftPresenter> loftPresenterProvider;
  private MembersInjector<LoftFragment> loftFragmentMembersInjector;

  private DaggerLoftComponent(Builder builder) {
    // Only evaluated when assertions are on. The sole caller, build(), passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the current field values, so providers must be assigned before any
   * line that passes them on.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Reads builder.appComponent each time get() runs, because the builder reference itself is
    // captured.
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

    // DoubleCheck makes the LoftModel at most once per component, from the repository manager,
    // Gson and Application providers.
    this.loftModelProvider =
        DoubleCheck.provider(
            LoftModel_Factory.create(
                MembersInjectors.<LoftModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // builder.loftModule is read once here. Caching the result means the contract-typed model is
    // shared by every request.
    this.provideLoftModelProvider =
        DoubleCheck.provider(
            LoftModule_ProvideLoftModelFactory.create(builder.loftModule, loftModelProvider));

    // Built from the module alone. The first view returned is kept for later calls.
    this.provideLoftViewProvider =
        DoubleCheck.provider(LoftModule_ProvideLoftViewFactory.create(builder.loftModule));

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

    // Seven providers in the factory's order, with Gson last. Here the presenter can reach Gson
    // directly as well as through the model. One presenter is cached per component.
    this.loftPresenterProvider =
        DoubleCheck.provider(
            LoftPresenter_Factory.create(
                MembersInjectors.<LoftPresenter>noOp(),
                provideLoftModelProvider,
                provideLoftViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                gsonProvider));

    this.loftFragmentMembersInjector = LoftFragment_MembersInjector.create(loftPresenterProvider);
  }

  @Override
  public void inject(LoftFragment fragment) {
    // The injector holds only loftPresenterProvider, so any fragment injected through this
    // component gets the same cached presenter.
    loftFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The constructor is private, so instances come only from builder().
   */
  public static final class Builder {
    private LoftModule loftModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before AppComponent. A missing value throws IllegalStateException carrying
     * that class's canonical name.
     */
    public LoftComponent build() {
      if (loftModule == null) {
        throw new IllegalStateException(LoftModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoftComponent(this);
    }

    /**
     * Null throws NullPointerException at once. A later call replaces the module, and the method
     * returns this for chaining.
     */
    public Builder loftModule(LoftModule loftModule) {
      this.loftModule = Preconditions.checkNotNull(loftModule);
      return this;
    }

    /**
     * Same null rule. AppComponent lookups read this field at every call, so they use whatever
     * value it holds then.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
