/*
 * Builds the dependency graph for PersonalInfoActivity. The Builder collects an AppComponent and a
 * PersonalInfoModule, and initialize links providers so that each one is assigned before a later
 * factory captures it. AppComponent-backed providers query the AppComponent on every get(). The
 * concrete model, the module's model and view, and the presenter are cached per component. The
 * presenter factory gets seven providers, including gsonProvider. inject passes the cached
 * presenter into the activity's injected members.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.PersonalInfoModule;
import com.valvatia.louyi.di.module.PersonalInfoModule_ProvidePersonalInfoModelFactory;
import com.valvatia.louyi.di.module.PersonalInfoModule_ProvidePersonalInfoViewFactory;
import com.valvatia.louyi.mvp.contract.PersonalInfoContract;
import com.valvatia.louyi.mvp.model.PersonalInfoModel;
import com.valvatia.louyi.mvp.model.PersonalInfoModel_Factory;
import com.valvatia.louyi.mvp.presenter.PersonalInfoPresenter;
import com.valvatia.louyi.mvp.presenter.PersonalInfoPresenter_Factory;
import com.valvatia.louyi.mvp.ui.activity.PersonalInfoActivity;
import com.valvatia.louyi.mvp.ui.activity.PersonalInfoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds PersonalInfoComponent's graph: the app-wide objects come from AppComponent, the view from
 * PersonalInfoModule, and the model and presenter are made once per component.
 */
public final class DaggerPersonalInfoComponent implements PersonalInfoComponent {
  /**
   * These fields form one chain. The three AppComponent providers feed the model, the model feeds
   * the contract binding, and all except the concrete model provider and repositoryManagerProvider
   * feed the presenter.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<PersonalInfoModel> personalInfoModelProvider;
  private Provider<PersonalInfoContract.Model> providePersonalInfoModelProvider;
  private Provider<PersonalInfoContract.View> providePersonalInfoViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<PersonalInfoPresenter> personalInfoPresenterProvider;
  private MembersInjector<PersonalInfoActivity> personalInfoActivityMembersInjector;

  /**
   * Only build calls this constructor, after both dependencies have been checked. The assert adds
   * a check only when assertions are on.
   */
  private DaggerPersonalInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get() repeats the AppComponent call and the null check. If the AppComponent returns
    // null, the NullPointerException carries the message below.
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

    // The AppComponent method is named Application(), and this provider forwards its result
    // unchanged after the null check.
    this.applicationProvider = new Factory<Application>() {
      @Override
      public Application get() {
        return Preconditions.checkNotNull(builder.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Created on the first get() and returned unchanged afterwards; no members are injected into
    // it beyond its constructor arguments.
    this.personalInfoModelProvider =
        DoubleCheck.provider(
            PersonalInfoModel_Factory.create(
                MembersInjectors.<PersonalInfoModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Built from the module captured at this point and from the cached model provider assigned
    // just above.
    this.providePersonalInfoModelProvider =
        DoubleCheck.provider(
            PersonalInfoModule_ProvidePersonalInfoModelFactory.create(builder.personalInfoModule, personalInfoModelProvider));

    // The module creates the view with no other inputs, and the cache keeps one instance for this
    // component.
    this.providePersonalInfoViewProvider =
        DoubleCheck.provider(PersonalInfoModule_ProvidePersonalInfoViewFactory.create(builder.personalInfoModule));

    // The three providers from here down are needed only by the presenter, and each defers to
    // AppComponent on every call.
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

    // Takes seven providers, including gsonProvider. Because of the DoubleCheck wrapper, at most
    // one presenter exists per component.
    this.personalInfoPresenterProvider =
        DoubleCheck.provider(
            PersonalInfoPresenter_Factory.create(
                MembersInjectors.<PersonalInfoPresenter>noOp(),
                providePersonalInfoModelProvider,
                providePersonalInfoViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                gsonProvider));

    // The injector receives the presenter provider itself, not a presenter, so nothing is created
    // until inject is called.
    this.personalInfoActivityMembersInjector = PersonalInfoActivity_MembersInjector.create(personalInfoPresenterProvider);
  }

  /**
   * The first call triggers creation of the presenter; later calls, even for other activities,
   * reuse it.
   */
  @Override
  public void inject(PersonalInfoActivity activity) {
    personalInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PersonalInfoModule personalInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks must pass before the graph is built. The module is checked first, so it is the
     * one named when both are missing.
     */
    public PersonalInfoComponent build() {
      if (personalInfoModule == null) {
        throw new IllegalStateException(PersonalInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalInfoComponent(this);
    }

    /**
     * A null module is refused here with a NullPointerException. A later call replaces the stored
     * module.
     */
    public Builder personalInfoModule(PersonalInfoModule personalInfoModule) {
      this.personalInfoModule = Preconditions.checkNotNull(personalInfoModule);
      return this;
    }

    /**
     * The stored AppComponent is read lazily by the anonymous providers, so replacing it after
     * build affects the component already built.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
