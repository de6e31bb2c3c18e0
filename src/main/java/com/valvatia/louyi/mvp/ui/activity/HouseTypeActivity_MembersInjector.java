/*
 * Sets the presenter field of a HouseTypeActivity for Dagger. create and the constructor both keep
 * the given Provider, and injectMembers forwards it to the base activity's injector to fill
 * mPresenter. A null instance throws a NullPointerException. The provider's null check is an
 * assert, so it is skipped unless assertions are on.
 */
package com.valvatia.louyi.mvp.ui.activity;

import com.valvatia.louyi.mvp.presenter.HouseTypePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseTypeActivity_MembersInjector implements MembersInjector<HouseTypeActivity> {
  private final Provider<HouseTypePresenter> mPresenterProvider;

  public HouseTypeActivity_MembersInjector(Provider<HouseTypePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HouseTypeActivity> create(Provider<HouseTypePresenter> mPresenterProvider) {
      return new HouseTypeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HouseTypeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
