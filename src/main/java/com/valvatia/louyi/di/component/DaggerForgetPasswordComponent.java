/*
 * Assembles the objects that ForgetPasswordActivity receives. The static builder() hands out a
 * Builder that needs both a ForgetPasswordModule and an AppComponent before build() will construct
 * the component. The constructor runs initialize, which chains providers from the AppComponent
 * lookups through the model and module factories into one presenter provider. After that, inject()
 * is the only operation: it passes the activity to a members injector whose only input is that
 * presenter provider.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.ForgetPasswordModule;
import com.valvatia.louyi.di.module.ForgetPasswordModule_ProvideForgetPasswordModelFactory;
import com.valvatia.louyi.di.module.ForgetPasswordModule_ProvideForgetPasswordViewFactory;
import com.valvatia.louyi.mvp.contract.ForgetPasswordContract;
import com.valvatia.louyi.mvp.model.ForgetPasswordModel;
import com.valvatia.louyi.mvp.model.ForgetPasswordModel_Factory;
import com.valvatia.louyi.mvp.presenter.ForgetPasswordPresenter;
import com.valvatia.louyi.mvp.presenter.ForgetPasswordPresenter_Factory;
import com.valvatia.louyi.mvp.ui.activity.ForgetPasswordActivity;
import com.valvatia.louyi.mvp.ui.activity.ForgetPasswordActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ForgetPasswordComponent's graph: the app-wide objects come from AppComponent, the view from
 * ForgetPasswordModule, and the model and presenter are made once per component.
 */
public final class DaggerForgetPasswordComponent implements ForgetPasswordComponent {
  /**
   * Six providers here are plain Factory wrappers over AppComponent: this one, Gson, Application,
   * the error handler, the image loader and the app manager. Each get() calls AppComponent again,
   * so whether those objects are shared depends on AppComponent, not on this class.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * Holds the concrete model. The presenter never receives it directly; it reaches the presenter
   * through provideForgetPasswordModelProvider as the contract type.
   */
  private Provider<ForgetPasswordModel> forgetPasswordModelProvider;
  private Provider<ForgetPasswordContract.Model> provideForgetPasswordModelProvider;
  private Provider<ForgetPasswordContract.View> provideForgetPasswordViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider;
  private MembersInjector<ForgetPasswordActivity> forgetPasswordActivityMembersInjector;

  private DaggerForgetPasswordComponent(Builder builder) {
    // Only evaluated when JVM assertions are enabled. build() is the only caller shown and always
    // passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each create call receives the field's current
   * value. Moving a line above a provider it reads would pass null into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // builder is captured, not copied, so this lookup reads builder.appComponent at every get()
    // and sees whatever the builder holds at that moment.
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

    // DoubleCheck keeps the first ForgetPasswordModel it obtains, so the model is made at most
    // once per component. The noOp injector adds no member injection on top of what the factory
    // does.
    this.forgetPasswordModelProvider =
        DoubleCheck.provider(
            ForgetPasswordModel_Factory.create(
                MembersInjectors.<ForgetPasswordModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // builder.forgetPasswordModule is read once here, at initialize time. The second DoubleCheck
    // means the contract-typed model is also computed once and shared by every request.
    this.provideForgetPasswordModelProvider =
        DoubleCheck.provider(
            ForgetPasswordModule_ProvideForgetPasswordModelFactory.create(builder.forgetPasswordModule, forgetPasswordModelProvider));

    // Takes only the module, so the view is whatever the module supplies, fixed after the first
    // get().
    this.provideForgetPasswordViewProvider =
        DoubleCheck.provider(ForgetPasswordModule_ProvideForgetPasswordViewFactory.create(builder.forgetPasswordModule));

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

    // Arguments follow the factory's create order: model, view, error handler, application, image
    // loader, app manager. The cached presenter serves every injection through this component, but
    // another component from a new builder() gets its own model, view and presenter.
    this.forgetPasswordPresenterProvider =
        DoubleCheck.provider(
            ForgetPasswordPresenter_Factory.create(
                MembersInjectors.<ForgetPasswordPresenter>noOp(),
                provideForgetPasswordModelProvider,
                provideForgetPasswordViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    this.forgetPasswordActivityMembersInjector = ForgetPasswordActivity_MembersInjector.create(forgetPasswordPresenterProvider);
  }

  @Override
  public void inject(ForgetPasswordActivity activity) {
    // The injector was given only the presenter provider, so injecting the same or another
    // activity through this component reuses the cached presenter.
    forgetPasswordActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Its constructor is private, so builder() is the only way to obtain one.
   */
  public static final class Builder {
    private ForgetPasswordModule forgetPasswordModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so if both values are missing the message names
     * ForgetPasswordModule. A missing value fails here with IllegalStateException instead of later
     * inside a provider.
     */
    public ForgetPasswordComponent build() {
      if (forgetPasswordModule == null) {
        throw new IllegalStateException(ForgetPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPasswordComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null at once. A second call replaces the earlier
     * module, and returning this allows builder().forgetPasswordModule(m).appComponent(c).build().
     */
    public Builder forgetPasswordModule(ForgetPasswordModule forgetPasswordModule) {
      this.forgetPasswordModule = Preconditions.checkNotNull(forgetPasswordModule);
      return this;
    }

    /**
     * Same null rule. Because the AppComponent lookups read this field at each call, the value set
     * here is the one they use.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
