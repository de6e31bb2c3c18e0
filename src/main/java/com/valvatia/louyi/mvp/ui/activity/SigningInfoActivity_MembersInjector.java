/*
 * Fills SigningInfoActivity's presenter field by Dagger injection: the injector stores a presenter
 * provider and passes it to the base activity injector in injectMembers.
 */
package com.valvatia.louyi.mvp.ui.activity;

import com.valvatia.louyi.mvp.presenter.SigningInfoPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SigningInfoActivity_MembersInjector
    implements MembersInjector<SigningInfoActivity> {
  private final Provider<SigningInfoPresenter> mPresenterProvider;

  public SigningInfoActivity_MembersInjector(Provider<SigningInfoPresenter> mPresenterProvider) {
    // Checked only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SigningInfoActivity> create(
      Provider<SigningInfoPresenter> mPresenterProvider) {
    return new SigningInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SigningInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector sets the activity's presenter field from the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
