/*
 * Produces the injector for CustomerInfoDetailsActivity. Callers must set both the details module
 * and AppComponent on the Builder before build(), or build() fails; inject(activity) then supplies
 * the presenter. Providers are linked in initialize() but resolve lazily. Asking for the presenter
 * first builds the concrete model, then the module's contract model and view, then the presenter
 * itself, each once per component. App-wide services are fetched from AppComponent on demand and
 * never cached here.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.CustomerInfoDetailsModule;
import com.valvatia.louyi.di.module.CustomerInfoDetailsModule_ProvideCustomerInfoDetailsModelFactory;
import com.valvatia.louyi.di.module.CustomerInfoDetailsModule_ProvideCustomerInfoDetailsViewFactory;
import com.valvatia.louyi.mvp.contract.CustomerInfoDetailsContract;
import com.valvatia.louyi.mvp.model.CustomerInfoDetailsModel;
import com.valvatia.louyi.mvp.model.CustomerInfoDetailsModel_Factory;
import com.valvatia.louyi.mvp.presenter.CustomerInfoDetailsPresenter;
import com.valvatia.louyi.mvp.presenter.CustomerInfoDetailsPresenter_Factory;
import com.valvatia.louyi.mvp.ui.activity.CustomerInfoDetailsActivity;
import com.valvatia.louyi.mvp.ui.activity.CustomerInfoDetailsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds CustomerInfoDetailsComponent's graph: the app-wide objects come from AppComponent, the view from
 * CustomerInfoDetailsModule, and the model and presenter are made once per component.
 */
public final class DaggerCustomerInfoDetailsComponent implements CustomerInfoDetailsComponent {
  /**
   * The six AppComponent-backed providers are plain Factory objects; only the four screen-specific
   * ones are wrapped in DoubleCheck.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<CustomerInfoDetailsModel> customerInfoDetailsModelProvider;
  private Provider<CustomerInfoDetailsContract.Model> provideCustomerInfoDetailsModelProvider;
  private Provider<CustomerInfoDetailsContract.View> provideCustomerInfoDetailsViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<CustomerInfoDetailsPresenter> customerInfoDetailsPresenterProvider;
  private MembersInjector<CustomerInfoDetailsActivity> customerInfoDetailsActivityMembersInjector;

  /**
   * Private: the only path in is Builder.build(), which has already rejected missing parts.
   */
  private DaggerCustomerInfoDetailsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment depends only on fields set above it; reordering would pass a null field into a
   * create() call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Evaluated per get(): it reads builder.appComponent at that moment and throws
    // NullPointerException if AppComponent returns null.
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

    // Only the module factory below reads this provider. DoubleCheck makes its first get() build
    // the one CustomerInfoDetailsModel and return it thereafter, and the model gets no member
    // injection.
    this.customerInfoDetailsModelProvider =
        DoubleCheck.provider(
            CustomerInfoDetailsModel_Factory.create(
                MembersInjectors.<CustomerInfoDetailsModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Uses the module object the builder holds at this moment; a later change to that builder
    // field does not reach this provider.
    this.provideCustomerInfoDetailsModelProvider =
        DoubleCheck.provider(
            CustomerInfoDetailsModule_ProvideCustomerInfoDetailsModelFactory.create(builder.customerInfoDetailsModule, customerInfoDetailsModelProvider));

    // Cached view from the module, shared by every get() on this component.
    this.provideCustomerInfoDetailsViewProvider =
        DoubleCheck.provider(CustomerInfoDetailsModule_ProvideCustomerInfoDetailsViewFactory.create(builder.customerInfoDetailsModule));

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

    // Six providers, in the order the presenter factory declares; Gson is not among them here.
    this.customerInfoDetailsPresenterProvider =
        DoubleCheck.provider(
            CustomerInfoDetailsPresenter_Factory.create(
                MembersInjectors.<CustomerInfoDetailsPresenter>noOp(),
                provideCustomerInfoDetailsModelProvider,
                provideCustomerInfoDetailsViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // The presenter is not built here; the injector calls its provider during inject().
    this.customerInfoDetailsActivityMembersInjector = CustomerInfoDetailsActivity_MembersInjector.create(customerInfoDetailsPresenterProvider);
  }

  /**
   * Fills the activity's injected fields; repeated calls hand out the presenter made the first
   * time.
   */
  @Override
  public void inject(CustomerInfoDetailsActivity activity) {
    customerInfoDetailsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CustomerInfoDetailsModule customerInfoDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the missing class, checking the module first. On
     * success, each call returns a new component with its own cached objects.
     */
    public CustomerInfoDetailsComponent build() {
      if (customerInfoDetailsModule == null) {
        throw new IllegalStateException(CustomerInfoDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomerInfoDetailsComponent(this);
    }

    /**
     * Null is rejected immediately; if the module is set twice, the later one wins.
     */
    public Builder customerInfoDetailsModule(CustomerInfoDetailsModule customerInfoDetailsModule) {
      this.customerInfoDetailsModule = Preconditions.checkNotNull(customerInfoDetailsModule);
      return this;
    }

    /**
     * Null is rejected immediately. Because the AppComponent-backed providers read this field on
     * each get(), a later replacement is seen by components already built.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
