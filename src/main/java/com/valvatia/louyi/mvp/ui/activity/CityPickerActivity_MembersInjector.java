/*
 * Dagger member injector for CityPickerActivity: it keeps a presenter provider and fills the
 * activity's presenter through the base activity's injector.
 */
package com.valvatia.louyi.mvp.ui.activity;

import com.valvatia.louyi.mvp.presenter.CityPickerPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityPickerActivity_MembersInjector implements MembersInjector<CityPickerActivity> {
  private final Provider<CityPickerPresenter> mPresenterProvider;

  public CityPickerActivity_MembersInjector(Provider<CityPickerPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CityPickerActivity> create(
      Provider<CityPickerPresenter> mPresenterProvider) {
    return new CityPickerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CityPickerActivity instance) {
    // A null activity fails at once with NullPointerException; otherwise the provider is handed to
    // the base injector, which sets the presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
