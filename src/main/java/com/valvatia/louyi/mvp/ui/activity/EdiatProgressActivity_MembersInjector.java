/*
 * Puts the presenter into EdiatProgressActivity when Dagger injects it. It keeps the presenter
 * provider and hands it to the base activity's injector, which sets mPresenter.
 */
package com.valvatia.louyi.mvp.ui.activity;

import com.valvatia.louyi.mvp.presenter.EdiatProgressPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EdiatProgressActivity_MembersInjector implements MembersInjector<EdiatProgressActivity> {
  private final Provider<EdiatProgressPresenter> mPresenterProvider;

  public EdiatProgressActivity_MembersInjector(
      Provider<EdiatProgressPresenter> mPresenterProvider) {
    // The null check is an assert, so it applies only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EdiatProgressActivity> create(
      Provider<EdiatProgressPresenter> mPresenterProvider) {
    return new EdiatProgressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EdiatProgressActivity instance) {
    // Injecting into null throws at once instead of failing inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector takes the provider itself rather than a ready presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
