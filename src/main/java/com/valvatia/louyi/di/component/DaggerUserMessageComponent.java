/*
 * Builds, for each Builder.build() call, a fresh set of Providers ending in the injector for
 * UserMessageActivity. The Builder must hold a UserMessageModule and an AppComponent; initialize
 * then links the Providers in dependency order. AppComponent objects pass straight through on
 * every get(). The UserMessageModel, the module's model and view bindings and the presenter sit
 * behind DoubleCheck and are created once per component instance.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.UserMessageModule;
import com.valvatia.louyi.di.module.UserMessageModule_ProvideUserMessageModelFactory;
import com.valvatia.louyi.di.module.UserMessageModule_ProvideUserMessageViewFactory;
import com.valvatia.louyi.mvp.contract.UserMessageContract;
import com.valvatia.louyi.mvp.model.UserMessageModel;
import com.valvatia.louyi.mvp.model.UserMessageModel_Factory;
import com.valvatia.louyi.mvp.presenter.UserMessagePresenter;
import com.valvatia.louyi.mvp.presenter.UserMessagePresenter_Factory;
import com.valvatia.louyi.mvp.ui.activity.UserMessageActivity;
import com.valvatia.louyi.mvp.ui.activity.UserMessageActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds UserMessageComponent's graph: the app-wide objects come from AppComponent, the view from
 * UserMessageModule, and the model and presenter are made once per component.
 */
public final class DaggerUserMessageComponent implements UserMessageComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<UserMessageModel> userMessageModelProvider;
  private Provider<UserMessageContract.Model> provideUserMessageModelProvider;
  private Provider<UserMessageContract.View> provideUserMessageViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<UserMessagePresenter> userMessagePresenterProvider;
  private MembersInjector<UserMessageActivity> userMessageActivityMembersInjector;

  /**
   * Only build() calls this, after both inputs were verified; the assert is checked only with JVM
   * assertions enabled.
   */
  private DaggerUserMessageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories capture the Provider references passed to create at that point, so a field must be
   * assigned before any line that passes it on; otherwise the factory would keep null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get() goes back to builder.appComponent and stores nothing, and a null return becomes a
    // NullPointerException carrying this message.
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

    // Application is handed to both the model and the presenter factories, Gson only to the model.
    this.applicationProvider = new Factory<Application>() {
      @Override
      public Application get() {
        return Preconditions.checkNotNull(builder.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck makes the first get() construct the UserMessageModel and every later get()
    // return it; noOp means no fields are injected into it afterwards.
    this.userMessageModelProvider =
        DoubleCheck.provider(
            UserMessageModel_Factory.create(
                MembersInjectors.<UserMessageModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module's provide method receives the cached model, and its result is cached too.
    this.provideUserMessageModelProvider =
        DoubleCheck.provider(
            UserMessageModule_ProvideUserMessageModelFactory.create(builder.userMessageModule, userMessageModelProvider));

    // Comes from the very module instance given to the Builder.
    this.provideUserMessageViewProvider =
        DoubleCheck.provider(UserMessageModule_ProvideUserMessageViewFactory.create(builder.userMessageModule));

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

    // Six Providers feed the presenter, with no Gson among them; after the first get() the same
    // presenter is returned for this component.
    this.userMessagePresenterProvider =
        DoubleCheck.provider(
            UserMessagePresenter_Factory.create(
                MembersInjectors.<UserMessagePresenter>noOp(),
                provideUserMessageModelProvider,
                provideUserMessageViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Created from the presenter Provider alone, so the presenter is the one dependency it can
    // place into the activity.
    this.userMessageActivityMembersInjector = UserMessageActivity_MembersInjector.create(userMessagePresenterProvider);
  }

  @Override
  public void inject(UserMessageActivity activity) {
    userMessageActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private UserMessageModule userMessageModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before AppComponent; a missing input ends in an IllegalStateException
     * naming its class.
     */
    public UserMessageComponent build() {
      if (userMessageModule == null) {
        throw new IllegalStateException(UserMessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserMessageComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException rather than later in build().
     */
    public Builder userMessageModule(UserMessageModule userMessageModule) {
      this.userMessageModule = Preconditions.checkNotNull(userMessageModule);
      return this;
    }

    /**
     * Same null rule as the module setter; the last value set wins.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
