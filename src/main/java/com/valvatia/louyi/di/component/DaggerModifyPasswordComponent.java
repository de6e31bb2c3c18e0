/*
 * Connects a ModifyPasswordActivity to its presenter through providers created once in initialize.
 * The Builder supplies a ModifyPasswordModule, whose model and view bindings are fixed at that
 * point. It also supplies an AppComponent, which is consulted lazily for the repository manager,
 * Gson, Application, error handler, image loader and app manager. The concrete model, the contract
 * model, the view and the presenter are cached per component. inject hands the activity the
 * presenter and is meant to be called only on an instance made by build.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.ModifyPasswordModule;
import com.valvatia.louyi.di.module.ModifyPasswordModule_ProvideModifyPasswordModelFactory;
import com.valvatia.louyi.di.module.ModifyPasswordModule_ProvideModifyPasswordViewFactory;
import com.valvatia.louyi.mvp.contract.ModifyPasswordContract;
import com.valvatia.louyi.mvp.model.ModifyPasswordModel;
import com.valvatia.louyi.mvp.model.ModifyPasswordModel_Factory;
import com.valvatia.louyi.mvp.presenter.ModifyPasswordPresenter;
import com.valvatia.louyi.mvp.presenter.ModifyPasswordPresenter_Factory;
import com.valvatia.louyi.mvp.ui.activity.ModifyPasswordActivity;
import com.valvatia.louyi.mvp.ui.activity.ModifyPasswordActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ModifyPasswordComponent's graph: the app-wide objects come from AppComponent, the view from
 * ModifyPasswordModule, and the model and presenter are made once per component.
 */
public final class DaggerModifyPasswordComponent implements ModifyPasswordComponent {
  /**
   * Every provider here is assigned exactly once, inside initialize, which the constructor calls
   * before any other method can run.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<ModifyPasswordModel> modifyPasswordModelProvider;
  private Provider<ModifyPasswordContract.Model> provideModifyPasswordModelProvider;
  private Provider<ModifyPasswordContract.View> provideModifyPasswordViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<ModifyPasswordPresenter> modifyPasswordPresenterProvider;
  private MembersInjector<ModifyPasswordActivity> modifyPasswordActivityMembersInjector;

  private DaggerModifyPasswordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder each time, so separate builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // No caching here: each call goes back to AppComponent. A null from AppComponent fails at the
    // moment a dependent object is created, not at build time.
    this.repositoryManagerProvider = new Factory<IRepositoryManager>() {
      @Override
      public IRepositoryManager get() {
        return Preconditions.checkNotNull(builder.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Gson feeds only the model factory in this component; the presenter factory below does not
    // receive it.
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

    // Cached, so the repository manager, Gson and Application are requested when the first model
    // is built and not again for this component.
    this.modifyPasswordModelProvider =
        DoubleCheck.provider(
            ModifyPasswordModel_Factory.create(
                MembersInjectors.<ModifyPasswordModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // The ordering matters: modifyPasswordModelProvider must already hold its value, because
    // create stores the reference it is given now.
    this.provideModifyPasswordModelProvider =
        DoubleCheck.provider(
            ModifyPasswordModule_ProvideModifyPasswordModelFactory.create(builder.modifyPasswordModule, modifyPasswordModelProvider));

    // The view comes from the module alone, and the cache keeps the presenter and the module
    // holding one shared view object.
    this.provideModifyPasswordViewProvider =
        DoubleCheck.provider(ModifyPasswordModule_ProvideModifyPasswordViewFactory.create(builder.modifyPasswordModule));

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

    // Wired from six providers. The noOp injector leaves the presenter as its constructor made it.
    // DoubleCheck makes the first get() the only time it is constructed.
    this.modifyPasswordPresenterProvider =
        DoubleCheck.provider(
            ModifyPasswordPresenter_Factory.create(
                MembersInjectors.<ModifyPasswordPresenter>noOp(),
                provideModifyPasswordModelProvider,
                provideModifyPasswordViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // The activity's injector depends on the presenter provider, so this assignment has to follow
    // it.
    this.modifyPasswordActivityMembersInjector = ModifyPasswordActivity_MembersInjector.create(modifyPasswordPresenterProvider);
  }

  /**
   * Sets the activity's injected members. Calling it again, or for another activity, reuses the
   * cached presenter.
   */
  @Override
  public void inject(ModifyPasswordActivity activity) {
    modifyPasswordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ModifyPasswordModule modifyPasswordModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws an IllegalStateException when either dependency is missing, reporting the module
     * before the AppComponent.
     */
    public ModifyPasswordComponent build() {
      if (modifyPasswordModule == null) {
        throw new IllegalStateException(ModifyPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerModifyPasswordComponent(this);
    }

    /**
     * Stores the module after a null check. Calling it twice keeps only the last module, and that
     * module is read when build runs initialize.
     */
    public Builder modifyPasswordModule(ModifyPasswordModule modifyPasswordModule) {
      this.modifyPasswordModule = Preconditions.checkNotNull(modifyPasswordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
