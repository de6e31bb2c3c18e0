/*
 * Fills SelectLoftActivity's presenter field by Dagger injection: the injector stores a presenter
 * provider and, in injectMembers, passes it to the base activity injector, which sets mPresenter.
 */
package com.valvatia.louyi.mvp.ui.activity;

import com.valvatia.louyi.mvp.presenter.SelectLoftPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectLoftActivity_MembersInjector implements MembersInjector<SelectLoftActivity> {
  private final Provider<SelectLoftPresenter> mPresenterProvider;

  public SelectLoftActivity_MembersInjector(Provider<SelectLoftPresenter> mPresenterProvider) {
    // Checked only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectLoftActivity> create(
      Provider<SelectLoftPresenter> mPresenterProvider) {
    return new SelectLoftActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectLoftActivity instance) {
    // A null activity is rejected before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
