/*
 * Assembles the CustomerInfoActivity graph through a fixed order of calls: builder(), the module
 * and AppComponent setters, build(), then inject(activity). Building wires providers only. The
 * concrete model, the contract model and view, and the presenter come into being lazily when the
 * presenter is first requested. The presenter receives the model and view plus the error handler,
 * Application, image loader and app manager from AppComponent; Gson reaches only the model here.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.CustomerInfoModule;
import com.valvatia.louyi.di.module.CustomerInfoModule_ProvideCustomerInfoModelFactory;
import com.valvatia.louyi.di.module.CustomerInfoModule_ProvideCustomerInfoViewFactory;
import com.valvatia.louyi.mvp.contract.CustomerInfoContract;
import com.valvatia.louyi.mvp.model.CustomerInfoModel;
import com.valvatia.louyi.mvp.model.CustomerInfoModel_Factory;
import com.valvatia.louyi.mvp.presenter.CustomerInfoPresenter;
import com.valvatia.louyi.mvp.presenter.CustomerInfoPresenter_Factory;
import com.valvatia.louyi.mvp.ui.activity.CustomerInfoActivity;
import com.valvatia.louyi.mvp.ui.activity.CustomerInfoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds CustomerInfoComponent's graph: the app-wide objects come from AppComponent, the view from
 * CustomerInfoModule, and the model and presenter are made once per component.
 */
public final class DaggerCustomerInfoComponent implements CustomerInfoComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<CustomerInfoModel> customerInfoModelProvider;
  private Provider<CustomerInfoContract.Model> provideCustomerInfoModelProvider;
  private Provider<CustomerInfoContract.View> provideCustomerInfoViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<CustomerInfoPresenter> customerInfoPresenterProvider;
  private MembersInjector<CustomerInfoActivity> customerInfoActivityMembersInjector;

  /**
   * Called only by Builder.build(), so both inputs are already non-null; the assert runs only with
   * assertions enabled.
   */
  private DaggerCustomerInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: every provider passed into a create() call must already be assigned, or the
   * later factory receives null in its place.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // A null from AppComponent throws NullPointerException with the message below;
    // builder.appComponent is read on each call, not copied.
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

    // Memoized per component: the first get() builds the model from the three AppComponent
    // providers, and later calls return that instance.
    this.customerInfoModelProvider =
        DoubleCheck.provider(
            CustomerInfoModel_Factory.create(
                MembersInjectors.<CustomerInfoModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Takes builder.customerInfoModule as it stands now; the module's result is cached, so the
    // presenter sees one Contract.Model.
    this.provideCustomerInfoModelProvider =
        DoubleCheck.provider(
            CustomerInfoModule_ProvideCustomerInfoModelFactory.create(builder.customerInfoModule, customerInfoModelProvider));

    // The view also comes from the module and is cached, so each get() returns the same View.
    this.provideCustomerInfoViewProvider =
        DoubleCheck.provider(CustomerInfoModule_ProvideCustomerInfoViewFactory.create(builder.customerInfoModule));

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

    // Parameter order follows the factory: model, view, error handler, Application, image loader,
    // app manager. No Gson is passed to this presenter.
    this.customerInfoPresenterProvider =
        DoubleCheck.provider(
            CustomerInfoPresenter_Factory.create(
                MembersInjectors.<CustomerInfoPresenter>noOp(),
                provideCustomerInfoModelProvider,
                provideCustomerInfoViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Holds the presenter provider, so the whole chain is not created until the first inject().
    this.customerInfoActivityMembersInjector = CustomerInfoActivity_MembersInjector.create(customerInfoPresenterProvider);
  }

  /**
   * Every call on this component gets the one presenter built by the first call.
   */
  @Override
  public void inject(CustomerInfoActivity activity) {
    customerInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CustomerInfoModule customerInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing part, checking the module before
     * AppComponent. Another build() gives a separate component with fresh memoized objects.
     */
    public CustomerInfoComponent build() {
      if (customerInfoModule == null) {
        throw new IllegalStateException(CustomerInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomerInfoComponent(this);
    }

    /**
     * Rejects null with NullPointerException; setting twice keeps the later module, which build()
     * captures.
     */
    public Builder customerInfoModule(CustomerInfoModule customerInfoModule) {
      this.customerInfoModule = Preconditions.checkNotNull(customerInfoModule);
      return this;
    }

    /**
     * Rejects null. Components already built keep reading this field, so replacing it after
     * build() changes what their AppComponent providers return.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
