/*
 * Assembles what a ModifyBaseInfoActivity needs. initialize turns the Builder's AppComponent and
 * ModifyBaseInfoModule into a chain of providers, ending in a members injector that inject uses to
 * fill the activity. Shared services are fetched anew from AppComponent on every request. The
 * model, the contract model and view from the module, and the presenter are created on first use
 * and kept for the life of this component object. The presenter here is wired from six providers,
 * and Gson reaches only the model.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.ModifyBaseInfoModule;
import com.valvatia.louyi.di.module.ModifyBaseInfoModule_ProvideModifyBaseInfoModelFactory;
import com.valvatia.louyi.di.module.ModifyBaseInfoModule_ProvideModifyBaseInfoViewFactory;
import com.valvatia.louyi.mvp.contract.ModifyBaseInfoContract;
import com.valvatia.louyi.mvp.model.ModifyBaseInfoModel;
import com.valvatia.louyi.mvp.model.ModifyBaseInfoModel_Factory;
import com.valvatia.louyi.mvp.presenter.ModifyBaseInfoPresenter;
import com.valvatia.louyi.mvp.presenter.ModifyBaseInfoPresenter_Factory;
import com.valvatia.louyi.mvp.ui.activity.ModifyBaseInfoActivity;
import com.valvatia.louyi.mvp.ui.activity.ModifyBaseInfoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ModifyBaseInfoComponent's graph: the app-wide objects come from AppComponent, the view from
 * ModifyBaseInfoModule, and the model and presenter are made once per component.
 */
public final class DaggerModifyBaseInfoComponent implements ModifyBaseInfoComponent {
  /**
   * initialize writes these fields once, and after that they are only read. The two contract-typed
   * providers wrap the concrete model and the module's view.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<ModifyBaseInfoModel> modifyBaseInfoModelProvider;
  private Provider<ModifyBaseInfoContract.Model> provideModifyBaseInfoModelProvider;
  private Provider<ModifyBaseInfoContract.View> provideModifyBaseInfoViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<ModifyBaseInfoPresenter> modifyBaseInfoPresenterProvider;
  private MembersInjector<ModifyBaseInfoActivity> modifyBaseInfoActivityMembersInjector;

  /**
   * The assert takes effect only when assertions are enabled. By the time build reaches this
   * constructor, it has already rejected a missing module or AppComponent.
   */
  private DaggerModifyBaseInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new Factory<IRepositoryManager>() {
      @Override
      public IRepositoryManager get() {
        // The anonymous class holds the builder, not its AppComponent, so each get() reads
        // builder.appComponent at that moment. Setting another AppComponent on the same builder
        // after build would change what this component returns.
        return Preconditions.checkNotNull(builder.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.gsonProvider = new Factory<Gson>() {
      @Override
      public Gson get() {
        return Preconditions.checkNotNull(builder.appComponent.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Application is supplied in the same unscoped way and is shared by both the model factory and
    // the presenter factory below.
    this.applicationProvider = new Factory<Application>() {
      @Override
      public Application get() {
        return Preconditions.checkNotNull(builder.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The first get() builds the model from the repository manager, Gson and Application providers
    // and then stores it. DoubleCheck locks around creation, so concurrent first calls still yield
    // a single instance.
    this.modifyBaseInfoModelProvider =
        DoubleCheck.provider(
            ModifyBaseInfoModel_Factory.create(
                MembersInjectors.<ModifyBaseInfoModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Binds the contract's Model type to the cached concrete model. The DoubleCheck wrapper also
    // keeps whatever the module method returns on its first call.
    this.provideModifyBaseInfoModelProvider =
        DoubleCheck.provider(
            ModifyBaseInfoModule_ProvideModifyBaseInfoModelFactory.create(builder.modifyBaseInfoModule, modifyBaseInfoModelProvider));

    this.provideModifyBaseInfoViewProvider =
        DoubleCheck.provider(ModifyBaseInfoModule_ProvideModifyBaseInfoViewFactory.create(builder.modifyBaseInfoModule));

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

    // Takes six providers and no Gson. Because the result is cached, the presenter lives as long
    // as this component object.
    this.modifyBaseInfoPresenterProvider =
        DoubleCheck.provider(
            ModifyBaseInfoPresenter_Factory.create(
                MembersInjectors.<ModifyBaseInfoPresenter>noOp(),
                provideModifyBaseInfoModelProvider,
                provideModifyBaseInfoViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // This must stay the final step: the injector captures the presenter provider, which is
    // non-null only from the previous assignment on.
    this.modifyBaseInfoActivityMembersInjector = ModifyBaseInfoActivity_MembersInjector.create(modifyBaseInfoPresenterProvider);
  }

  /**
   * Injecting two activities with one component gives both the same presenter and view; building a
   * separate component for each activity keeps them apart.
   */
  @Override
  public void inject(ModifyBaseInfoActivity activity) {
    modifyBaseInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ModifyBaseInfoModule modifyBaseInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException that names the unset class. The module is checked
     * first, then the AppComponent.
     */
    public ModifyBaseInfoComponent build() {
      if (modifyBaseInfoModule == null) {
        throw new IllegalStateException(ModifyBaseInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerModifyBaseInfoComponent(this);
    }

    /**
     * Rejects null right away with a NullPointerException, rather than leaving the failure for
     * build.
     */
    public Builder modifyBaseInfoModule(ModifyBaseInfoModule modifyBaseInfoModule) {
      this.modifyBaseInfoModule = Preconditions.checkNotNull(modifyBaseInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
