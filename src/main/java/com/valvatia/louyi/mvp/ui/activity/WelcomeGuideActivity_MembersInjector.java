/*
 * Dagger members injector for the guide screen: injectMembers pulls a presenter from the stored
 * provider and sets it on the activity through the base activity's injector, and create returns a
 * new injector for a given provider.
 */
package com.valvatia.louyi.mvp.ui.activity;

import com.valvatia.louyi.mvp.presenter.WelcomeGuidePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeGuideActivity_MembersInjector implements MembersInjector<WelcomeGuideActivity> {
  private final Provider<WelcomeGuidePresenter> mPresenterProvider;

  public WelcomeGuideActivity_MembersInjector(Provider<WelcomeGuidePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WelcomeGuideActivity> create(
      Provider<WelcomeGuidePresenter> mPresenterProvider) {
    return new WelcomeGuideActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WelcomeGuideActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
