/*
 * Connects FeedBackActivity to its presenter through a provider graph. The order of use is
 * builder(), feedBackModule(...) and appComponent(...), build(), then inject(activity); build()
 * rejects a builder missing either part. Screen-level objects (the concrete model, the module's
 * model and view, and the presenter) are each memoized per component and created lazily.
 * AppComponent services are fetched fresh on each get(). In this graph Gson feeds only the model.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.FeedBackModule;
import com.valvatia.louyi.di.module.FeedBackModule_ProvideFeedBackModelFactory;
import com.valvatia.louyi.di.module.FeedBackModule_ProvideFeedBackViewFactory;
import com.valvatia.louyi.mvp.contract.FeedBackContract;
import com.valvatia.louyi.mvp.model.FeedBackModel;
import com.valvatia.louyi.mvp.model.FeedBackModel_Factory;
import com.valvatia.louyi.mvp.presenter.FeedBackPresenter;
import com.valvatia.louyi.mvp.presenter.FeedBackPresenter_Factory;
import com.valvatia.louyi.mvp.ui.activity.FeedBackActivity;
import com.valvatia.louyi.mvp.ui.activity.FeedBackActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds FeedBackComponent's graph: the app-wide objects come from AppComponent, the view from
 * FeedBackModule, and the model and presenter are made once per component.
 */
public final class DaggerFeedBackComponent implements FeedBackComponent {
  /**
   * Forwards to AppComponent without caching, as do the other AppComponent-backed fields.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<FeedBackModel> feedBackModelProvider;
  private Provider<FeedBackContract.Model> provideFeedBackModelProvider;
  private Provider<FeedBackContract.View> provideFeedBackViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<FeedBackPresenter> feedBackPresenterProvider;
  private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;

  /**
   * Only Builder.build() calls this, after its null checks.
   */
  private DaggerFeedBackComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the statements that pass them on; putting a use first would pass
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Resolves builder.appComponent lazily on each get(); a null service throws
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

    this.applicationProvider = new Factory<Application>() {
      @Override
      public Application get() {
        return Preconditions.checkNotNull(builder.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck ensures one FeedBackModel per component, made on the first get(); the noOp
    // injector means no member injection afterwards.
    this.feedBackModelProvider =
        DoubleCheck.provider(
            FeedBackModel_Factory.create(
                MembersInjectors.<FeedBackModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // builder.feedBackModule is read here, once, and passed to the factory; the resulting
    // Contract.Model is cached.
    this.provideFeedBackModelProvider =
        DoubleCheck.provider(
            FeedBackModule_ProvideFeedBackModelFactory.create(builder.feedBackModule, feedBackModelProvider));

    // The module's View is cached as well.
    this.provideFeedBackViewProvider =
        DoubleCheck.provider(FeedBackModule_ProvideFeedBackViewFactory.create(builder.feedBackModule));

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

    // Order must match the factory: model, view, error handler, Application, image loader, app
    // manager. This presenter takes no Gson.
    this.feedBackPresenterProvider =
        DoubleCheck.provider(
            FeedBackPresenter_Factory.create(
                MembersInjectors.<FeedBackPresenter>noOp(),
                provideFeedBackModelProvider,
                provideFeedBackViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Wraps the presenter provider, so the whole chain waits until inject() runs.
    this.feedBackActivityMembersInjector = FeedBackActivity_MembersInjector.create(feedBackPresenterProvider);
  }

  /**
   * Example: inject(a) then inject(b) on the same component leave both activities holding the
   * presenter created during inject(a).
   */
  @Override
  public void inject(FeedBackActivity activity) {
    feedBackActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FeedBackModule feedBackModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * With neither part set, the message names FeedBackModule because it is checked first; each
     * successful call returns a distinct component.
     */
    public FeedBackComponent build() {
      if (feedBackModule == null) {
        throw new IllegalStateException(FeedBackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedBackComponent(this);
    }

    /**
     * Null throws NullPointerException; a second call overrides the first.
     */
    public Builder feedBackModule(FeedBackModule feedBackModule) {
      this.feedBackModule = Preconditions.checkNotNull(feedBackModule);
      return this;
    }

    /**
     * Null throws NullPointerException. Built components read this field at each get(), so they
     * would see a replacement.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
