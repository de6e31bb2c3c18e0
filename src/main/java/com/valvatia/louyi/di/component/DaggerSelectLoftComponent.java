/*
 * Creates the object graph behind SelectLoftActivity and injects it. A Builder gathers
 * SelectLoftModule and AppComponent; build() validates both, and the private constructor calls
 * initialize exactly once. Inside, app-wide services are pulled from AppComponent whenever asked.
 * The SelectLoftModel, the module-supplied model and view, and the SelectLoftPresenter are single
 * instances held by this component. inject then fills the activity through a members injector fed
 * by the presenter provider.
 */
package com.valvatia.louyi.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.valvatia.louyi.di.module.SelectLoftModule;
import com.valvatia.louyi.di.module.SelectLoftModule_ProvideSelectLoftModelFactory;
import com.valvatia.louyi.di.module.SelectLoftModule_ProvideSelectLoftViewFactory;
import com.valvatia.louyi.mvp.contract.SelectLoftContract;
import com.valvatia.louyi.mvp.model.SelectLoftModel;
import com.valvatia.louyi.mvp.model.SelectLoftModel_Factory;
import com.valvatia.louyi.mvp.presenter.SelectLoftPresenter;
import com.valvatia.louyi.mvp.presenter.SelectLoftPresenter_Factory;
import com.valvatia.louyi.mvp.ui.activity.SelectLoftActivity;
import com.valvatia.louyi.mvp.ui.activity.SelectLoftActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds SelectLoftComponent's graph: the app-wide objects come from AppComponent, the view from
 * SelectLoftModule, and the model and presenter are made once per component.
 */
public final class DaggerSelectLoftComponent implements SelectLoftComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * Holds the concrete model; the presenter does not take it directly but gets the module's model
   * from provideSelectLoftModelProvider, which is built from this one.
   */
  private Provider<SelectLoftModel> selectLoftModelProvider;
  private Provider<SelectLoftContract.Model> provideSelectLoftModelProvider;
  private Provider<SelectLoftContract.View> provideSelectLoftViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<SelectLoftPresenter> selectLoftPresenterProvider;
  private MembersInjector<SelectLoftActivity> selectLoftActivityMembersInjector;

  private DaggerSelectLoftComponent(Builder builder) {
    // Only evaluated with assertions enabled; build() always passes itself, so it cannot fail
    // there.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Delegates on every call, caching nothing; builder.appComponent is looked up inside get(),
    // and a null answer raises NullPointerException with this message.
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

    // The first get() constructs SelectLoftModel from the three providers above, and DoubleCheck
    // returns the same object after that; noOp injects no fields.
    this.selectLoftModelProvider =
        DoubleCheck.provider(
            SelectLoftModel_Factory.create(
                MembersInjectors.<SelectLoftModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Must run after selectLoftModelProvider is set, since the field's value at this moment is
    // what create() keeps.
    this.provideSelectLoftModelProvider =
        DoubleCheck.provider(
            SelectLoftModule_ProvideSelectLoftModelFactory.create(builder.selectLoftModule, selectLoftModelProvider));

    this.provideSelectLoftViewProvider =
        DoubleCheck.provider(SelectLoftModule_ProvideSelectLoftViewFactory.create(builder.selectLoftModule));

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

    // The last provider to be built, because it consumes seven earlier ones in the factory's
    // argument order, Gson among them.
    this.selectLoftPresenterProvider =
        DoubleCheck.provider(
            SelectLoftPresenter_Factory.create(
                MembersInjectors.<SelectLoftPresenter>noOp(),
                provideSelectLoftModelProvider,
                provideSelectLoftViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                gsonProvider));

    // Depends only on the presenter provider, so activities injected by this component draw from
    // one cached presenter.
    this.selectLoftActivityMembersInjector = SelectLoftActivity_MembersInjector.create(selectLoftPresenterProvider);
  }

  @Override
  public void inject(SelectLoftActivity activity) {
    // SelectLoftActivity is not stored; the view handed to the presenter comes from
    // SelectLoftModule instead.
    selectLoftActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SelectLoftModule selectLoftModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * With both fields missing, the module check fires first:
     * "com.valvatia.louyi.di.module.SelectLoftModule must be set". Each call returns a separate
     * component with its own single model and presenter.
     */
    public SelectLoftComponent build() {
      if (selectLoftModule == null) {
        throw new IllegalStateException(SelectLoftModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectLoftComponent(this);
    }

    public Builder selectLoftModule(SelectLoftModule selectLoftModule) {
      // checkNotNull throws NullPointerException on null, so the unset case in build() means this
      // setter was skipped; repeat calls replace the module for later builds only.
      this.selectLoftModule = Preconditions.checkNotNull(selectLoftModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Also changes an already built component's app-wide factories, since they read this field
      // afresh on each get().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
