/*
 * Sets up dependency injection for EdiatProgressActivity: Builder collects EdiatProgressModule and
 * AppComponent, build() validates them and links the providers, and inject(activity) hands over
 * the presenter. Nothing is constructed until the presenter provider is first resolved, which in
 * turn resolves the module's model and view. AppComponent supplies the repository manager, Gson
 * and Application to the model. It supplies the error handler, Application, image loader, app
 * manager and Gson to the presenter.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.EdiatProgressModule;
import com.valvatia.louyi.di.module.EdiatProgressModule_ProvideEdiatProgressModelFactory;
import com.valvatia.louyi.di.module.EdiatProgressModule_ProvideEdiatProgressViewFactory;
import com.valvatia.louyi.mvp.contract.EdiatProgressContract;
import com.valvatia.louyi.mvp.model.EdiatProgressModel;
import com.valvatia.louyi.mvp.model.EdiatProgressModel_Factory;
import com.valvatia.louyi.mvp.presenter.EdiatProgressPresenter;
import com.valvatia.louyi.mvp.presenter.EdiatProgressPresenter_Factory;
import com.valvatia.louyi.mvp.ui.activity.EdiatProgressActivity;
import com.valvatia.louyi.mvp.ui.activity.EdiatProgressActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds EdiatProgressComponent's graph: the app-wide objects come from AppComponent, the view from
 * EdiatProgressModule, and the model and presenter are made once per component.
 */
public final class DaggerEdiatProgressComponent implements EdiatProgressComponent {
  /**
   * The AppComponent-backed providers, this one included, return whatever AppComponent gives at
   * each call.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<EdiatProgressModel> ediatProgressModelProvider;
  private Provider<EdiatProgressContract.Model> provideEdiatProgressModelProvider;
  private Provider<EdiatProgressContract.View> provideEdiatProgressViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<EdiatProgressPresenter> ediatProgressPresenterProvider;
  private MembersInjector<EdiatProgressActivity> ediatProgressActivityMembersInjector;

  /**
   * Runs initialize() only; the screen objects are not constructed until the first inject().
   */
  private DaggerEdiatProgressComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Later statements read fields assigned earlier, so the order of assignments is the order of
   * dependencies; none of them calls get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Non-caching: each get() goes back to builder.appComponent, and a null answer fails with
    // NullPointerException.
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

    // DoubleCheck builds this at most once per component, from the repository manager, Gson and
    // Application providers.
    this.ediatProgressModelProvider =
        DoubleCheck.provider(
            EdiatProgressModel_Factory.create(
                MembersInjectors.<EdiatProgressModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module factory receives the module and the concrete-model provider; its Contract.Model
    // is memoized too.
    this.provideEdiatProgressModelProvider =
        DoubleCheck.provider(
            EdiatProgressModule_ProvideEdiatProgressModelFactory.create(builder.ediatProgressModule, ediatProgressModelProvider));

    // One View per component, taken from the module.
    this.provideEdiatProgressViewProvider =
        DoubleCheck.provider(EdiatProgressModule_ProvideEdiatProgressViewFactory.create(builder.ediatProgressModule));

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

    // The presenter factory expects this exact order: model, view, error handler, Application,
    // image loader, app manager, Gson. Gson here is the same pass-through provider the model uses.
    this.ediatProgressPresenterProvider =
        DoubleCheck.provider(
            EdiatProgressPresenter_Factory.create(
                MembersInjectors.<EdiatProgressPresenter>noOp(),
                provideEdiatProgressModelProvider,
                provideEdiatProgressViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                gsonProvider));

    // Keeps the provider, so the presenter chain is built on the first inject() and then reused.
    this.ediatProgressActivityMembersInjector = EdiatProgressActivity_MembersInjector.create(ediatProgressPresenterProvider);
  }

  /**
   * All activities injected by this component share one presenter, since the provider is memoized.
   */
  @Override
  public void inject(EdiatProgressActivity activity) {
    ediatProgressActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private EdiatProgressModule ediatProgressModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks throw IllegalStateException with the missing class name, and the module is
     * checked first. Repeated build() calls give independent components.
     */
    public EdiatProgressComponent build() {
      if (ediatProgressModule == null) {
        throw new IllegalStateException(EdiatProgressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEdiatProgressComponent(this);
    }

    /**
     * Null triggers NullPointerException; the value held when build() runs is the one captured.
     */
    public Builder ediatProgressModule(EdiatProgressModule ediatProgressModule) {
      this.ediatProgressModule = Preconditions.checkNotNull(ediatProgressModule);
      return this;
    }

    /**
     * Null triggers NullPointerException. The AppComponent providers look this field up lazily, so
     * built components see any later replacement.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
