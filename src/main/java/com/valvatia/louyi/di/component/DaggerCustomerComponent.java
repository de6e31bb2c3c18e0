/*
 * Wires CustomerFragment to a presenter. The builder takes a CustomerModule and an AppComponent,
 * and build() checks that both are set. Then initialize chains the providers: AppComponent objects
 * feed the model, the module exposes that model and its view as contract types, and all of them
 * plus Gson feed the presenter. inject() hands that presenter to the fragment.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.CustomerModule;
import com.valvatia.louyi.di.module.CustomerModule_ProvideCustomerModelFactory;
import com.valvatia.louyi.di.module.CustomerModule_ProvideCustomerViewFactory;
import com.valvatia.louyi.mvp.contract.CustomerContract;
import com.valvatia.louyi.mvp.model.CustomerModel;
import com.valvatia.louyi.mvp.model.CustomerModel_Factory;
import com.valvatia.louyi.mvp.presenter.CustomerPresenter;
import com.valvatia.louyi.mvp.presenter.CustomerPresenter_Factory;
import com.valvatia.louyi.mvp.ui.fragment.CustomerFragment;
import com.valvatia.louyi.mvp.ui.fragment.CustomerFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds CustomerComponent's graph: the app-wide objects come from AppComponent, the view from
 * CustomerModule, and the model and presenter are made once per component.
 */
public final class DaggerCustomerComponent implements CustomerComponent {
  /**
   * Calls AppComponent.repositoryManager() on every get() and caches nothing. The Gson,
   * Application, RxErrorHandler, ImageLoader and AppManager providers work the same way.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * Memoized, so one model exists per component instance. The contract model, view and presenter
   * providers are memoized likewise.
   */
  private Provider<CustomerModel> customerModelProvider;
  private Provider<CustomerContract.Model> provideCustomerModelProvider;
  private Provider<CustomerContract.View> provideCustomerViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<CustomerPresenter> customerPresenterProvider;
  private MembersInjector<CustomerFragment> customerFragmentMembersInjector;

  /**
   * Private, so instances come only through Builder.build(), which has already rejected a missing
   * module or AppComponent.
   */
  private DaggerCustomerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call reads the provider fields at that moment. A provider must therefore be
   * assigned before anything built from it; moving a line up would pass null into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The factory keeps the final builder and reads builder.appComponent on each get(), so the
    // builder stays reachable as long as the component does.
    this.repositoryManagerProvider = new Factory<IRepositoryManager>() {
      @Override
      public IRepositoryManager get() {
        // If AppComponent returns null, this throws a NullPointerException with the message below
        // instead of passing null along.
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

    // The first get() builds the model from the repository manager, Gson and Application, and
    // later calls return that instance. The no-op injector sets nothing on it afterwards.
    this.customerModelProvider =
        DoubleCheck.provider(
            CustomerModel_Factory.create(
                MembersInjectors.<CustomerModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Passes the cached model through the module to get CustomerContract.Model, and caches that
    // result too.
    this.provideCustomerModelProvider =
        DoubleCheck.provider(
            CustomerModule_ProvideCustomerModelFactory.create(builder.customerModule, customerModelProvider));

    // The view comes only from the module handed to the builder.
    this.provideCustomerViewProvider =
        DoubleCheck.provider(CustomerModule_ProvideCustomerViewFactory.create(builder.customerModule));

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

    // On the first get(), combines the contract model and view with five app-wide objects, Gson
    // included, and caches the presenter.
    this.customerPresenterProvider =
        DoubleCheck.provider(
            CustomerPresenter_Factory.create(
                MembersInjectors.<CustomerPresenter>noOp(),
                provideCustomerModelProvider,
                provideCustomerViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                gsonProvider));

    this.customerFragmentMembersInjector = CustomerFragment_MembersInjector.create(customerPresenterProvider);
  }

  /**
   * The presenter provider is memoized, so injecting more than once shares one presenter and view.
   */
  @Override
  public void inject(CustomerFragment fragment) {
    customerFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CustomerModule customerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever part is missing, so initialize never reads a
     * null module or AppComponent.
     */
    public CustomerComponent build() {
      if (customerModule == null) {
        throw new IllegalStateException(CustomerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomerComponent(this);
    }

    /**
     * Rejects null right away; a second call replaces the earlier module.
     */
    public Builder customerModule(CustomerModule customerModule) {
      this.customerModule = Preconditions.checkNotNull(customerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
