/*
 * Supplies AuthenticationActivity's presenter for Dagger by keeping a Provider of
 * AuthenticationPresenter and, on each injectMembers call, passing the activity and that provider
 * to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.valvatia.louyi.mvp.ui.activity;

import com.valvatia.louyi.mvp.presenter.AuthenticationPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationActivity_MembersInjector implements MembersInjector<AuthenticationActivity> {
  private final Provider<AuthenticationPresenter> mPresenterProvider;

  public AuthenticationActivity_MembersInjector(
      Provider<AuthenticationPresenter> mPresenterProvider) {
    // The assert only runs when assertions are enabled, so otherwise a null provider is stored and
    // fails only later.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthenticationActivity> create(
      Provider<AuthenticationPresenter> mPresenterProvider) {
    return new AuthenticationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthenticationActivity instance) {
    // A null activity fails at once with a clear message, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
