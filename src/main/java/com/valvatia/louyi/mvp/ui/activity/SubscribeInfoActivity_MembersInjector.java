/*
 * Supplies a SubscribeInfoActivity with its presenter under Dagger's MembersInjector contract: it
 * keeps a Provider of SubscribeInfoPresenter and passes it, with each activity, to the shared
 * BaseActivity helper.
 */
package com.valvatia.louyi.mvp.ui.activity;

import com.valvatia.louyi.mvp.presenter.SubscribeInfoPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeInfoActivity_MembersInjector implements MembersInjector<SubscribeInfoActivity> {
  private final Provider<SubscribeInfoPresenter> mPresenterProvider;

  public SubscribeInfoActivity_MembersInjector(Provider<SubscribeInfoPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubscribeInfoActivity> create(
      Provider<SubscribeInfoPresenter> mPresenterProvider) {
    return new SubscribeInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubscribeInfoActivity instance) {
    // Null is rejected here with a NullPointerException, so the shared helper never receives a
    // null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
