/*
 * Sets up the search screen's dependencies and injects them into SearchActivity. SearchModule and
 * AppComponent must both reach the Builder before build() creates the component, whose constructor
 * runs initialize a single time. Providers for the repository manager, Gson, Application, error
 * handler, image loader and app manager forward each request to AppComponent. The search model,
 * the module's model and view, and the presenter are made once per component and then reused.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.SearchModule;
import com.valvatia.louyi.di.module.SearchModule_ProvideSearchModelFactory;
import com.valvatia.louyi.di.module.SearchModule_ProvideSearchViewFactory;
import com.valvatia.louyi.mvp.contract.SearchContract;
import com.valvatia.louyi.mvp.model.SearchModel;
import com.valvatia.louyi.mvp.model.SearchModel_Factory;
import com.valvatia.louyi.mvp.presenter.SearchPresenter;
import com.valvatia.louyi.mvp.presenter.SearchPresenter_Factory;
import com.valvatia.louyi.mvp.ui.activity.SearchActivity;
import com.valvatia.louyi.mvp.ui.activity.SearchActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds SearchComponent's graph: the app-wide objects come from AppComponent, the view from
 * SearchModule, and the model and presenter are made once per component.
 */
public final class DaggerSearchComponent implements SearchComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<SearchModel> searchModelProvider;
  private Provider<SearchContract.Model> provideSearchModelProvider;
  private Provider<SearchContract.View> provideSearchViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<SearchPresenter> searchPresenterProvider;
  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private DaggerSearchComponent(Builder builder) {
    // Active only with assertions on; build() is the one caller and never passes null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // A plain Factory with no caching: every get() goes back to builder.appComponent, and a null
    // result becomes a NullPointerException carrying this message.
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

    // Wrapped in DoubleCheck, so SearchModel is built once per component; the noOp injector adds
    // no field injection after the constructor.
    this.searchModelProvider =
        DoubleCheck.provider(
            SearchModel_Factory.create(
                MembersInjectors.<SearchModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Order matters: searchModelProvider must already be set when passed here, or the module
    // factory would hold null. builder.searchModule is captured now, not per call.
    this.provideSearchModelProvider =
        DoubleCheck.provider(
            SearchModule_ProvideSearchModelFactory.create(builder.searchModule, searchModelProvider));

    // Cached as well, so every consumer in this component sees one view object supplied by
    // SearchModule.
    this.provideSearchViewProvider =
        DoubleCheck.provider(SearchModule_ProvideSearchViewFactory.create(builder.searchModule));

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

    // Takes six providers in the factory's positional order; unlike the model, the presenter is
    // not given Gson here.
    this.searchPresenterProvider =
        DoubleCheck.provider(
            SearchPresenter_Factory.create(
                MembersInjectors.<SearchPresenter>noOp(),
                provideSearchModelProvider,
                provideSearchViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Built from the cached presenter provider alone, so each activity injected via this component
    // draws from that single presenter.
    this.searchActivityMembersInjector = SearchActivity_MembersInjector.create(searchPresenterProvider);
  }

  @Override
  public void inject(SearchActivity activity) {
    // The component stores nothing about the activity it injects.
    searchActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SearchModule searchModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing piece, checking the module before the
     * AppComponent. Each successful call yields a fresh component with new cached instances.
     */
    public SearchComponent build() {
      if (searchModule == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchComponent(this);
    }

    public Builder searchModule(SearchModule searchModule) {
      // Rejects null immediately with NullPointerException; a later call simply overwrites the
      // module and affects only components built afterwards.
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // The existing component's factories read this field on each get(), so resetting it after
      // build() redirects them too.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
