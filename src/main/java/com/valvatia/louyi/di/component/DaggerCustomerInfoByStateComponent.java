/*
 * Wires the object graph for CustomerInfoByStateActivity: a caller gets a Builder, sets the screen
 * module and AppComponent, calls build(), then calls inject(activity). build() only links
 * providers together, and the model, view and presenter are created the first time the activity
 * injector asks for the presenter. The presenter takes the contract model and view plus five
 * AppComponent services, Gson among them. The concrete model takes the repository manager, Gson
 * and the Application.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.CustomerInfoByStateModule;
import com.valvatia.louyi.di.module.CustomerInfoByStateModule_ProvideCustomerInfoByStateModelFactory;
import com.valvatia.louyi.di.module.CustomerInfoByStateModule_ProvideCustomerInfoByStateViewFactory;
import com.valvatia.louyi.mvp.contract.CustomerInfoByStateContract;
import com.valvatia.louyi.mvp.model.CustomerInfoByStateModel;
import com.valvatia.louyi.mvp.model.CustomerInfoByStateModel_Factory;
import com.valvatia.louyi.mvp.presenter.CustomerInfoByStatePresenter;
import com.valvatia.louyi.mvp.presenter.CustomerInfoByStatePresenter_Factory;
import com.valvatia.louyi.mvp.ui.activity.CustomerInfoByStateActivity;
import com.valvatia.louyi.mvp.ui.activity.CustomerInfoByStateActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds CustomerInfoByStateComponent's graph: the app-wide objects come from AppComponent, the view from
 * CustomerInfoByStateModule, and the model and presenter are made once per component.
 */
public final class DaggerCustomerInfoByStateComponent implements CustomerInfoByStateComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<CustomerInfoByStateModel> customerInfoByStateModelProvider;
  private Provider<CustomerInfoByStateContract.Model> provideCustomerInfoByStateModelProvider;
  private Provider<CustomerInfoByStateContract.View> provideCustomerInfoByStateViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<CustomerInfoByStatePresenter> customerInfoByStatePresenterProvider;
  private MembersInjector<CustomerInfoByStateActivity> customerInfoByStateActivityMembersInjector;

  /**
   * Reached only from Builder.build(), after both required parts are checked; the assert has
   * effect only when assertions are enabled.
   */
  private DaggerCustomerInfoByStateComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order, because each field is read when it is passed to a later
   * create(); moving an assignment below its first use would hand null onward. No model, view or
   * presenter is created here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Reads builder.appComponent on each get() instead of caching it; a null from AppComponent
    // becomes a NullPointerException with this message.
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

    // DoubleCheck keeps the first model built and returns it on every later get(); noOp means no
    // field injection follows construction.
    this.customerInfoByStateModelProvider =
        DoubleCheck.provider(
            CustomerInfoByStateModel_Factory.create(
                MembersInjectors.<CustomerInfoByStateModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module is captured now, unlike appComponent, and its Contract.Model result is memoized
    // as well.
    this.provideCustomerInfoByStateModelProvider =
        DoubleCheck.provider(
            CustomerInfoByStateModule_ProvideCustomerInfoByStateModelFactory.create(builder.customerInfoByStateModule, customerInfoByStateModelProvider));

    this.provideCustomerInfoByStateViewProvider =
        DoubleCheck.provider(CustomerInfoByStateModule_ProvideCustomerInfoByStateViewFactory.create(builder.customerInfoByStateModule));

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

    // Arguments must follow the factory's create() order: model, view, error handler, Application,
    // image loader, app manager, Gson. Because the result is memoized, two activities injected
    // from one component share one presenter.
    this.customerInfoByStatePresenterProvider =
        DoubleCheck.provider(
            CustomerInfoByStatePresenter_Factory.create(
                MembersInjectors.<CustomerInfoByStatePresenter>noOp(),
                provideCustomerInfoByStateModelProvider,
                provideCustomerInfoByStateViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                gsonProvider));

    // Holds the provider rather than a presenter, so the presenter is built on the first inject().
    this.customerInfoByStateActivityMembersInjector = CustomerInfoByStateActivity_MembersInjector.create(customerInfoByStatePresenterProvider);
  }

  /**
   * Each call reuses the presenter made by the first call.
   */
  @Override
  public void inject(CustomerInfoByStateActivity activity) {
    customerInfoByStateActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CustomerInfoByStateModule customerInfoByStateModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before AppComponent, so when both are missing the message names the
     * module class. Each build() yields a new component with its own memoized objects.
     */
    public CustomerInfoByStateComponent build() {
      if (customerInfoByStateModule == null) {
        throw new IllegalStateException(CustomerInfoByStateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomerInfoByStateComponent(this);
    }

    /**
     * Null fails at once with a NullPointerException; the last module set before build() is the
     * one captured.
     */
    public Builder customerInfoByStateModule(CustomerInfoByStateModule customerInfoByStateModule) {
      this.customerInfoByStateModule = Preconditions.checkNotNull(customerInfoByStateModule);
      return this;
    }

    /**
     * Null fails at once. The app-wide providers read this field on every get(), so a value set
     * after build() is seen by components already built.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
