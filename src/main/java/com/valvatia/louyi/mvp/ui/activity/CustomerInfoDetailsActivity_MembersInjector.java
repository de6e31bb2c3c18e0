/*
 * Supplies a CustomerInfoDetailsActivity with its presenter under Dagger's MembersInjector
 * contract. create wraps a presenter Provider, and injectMembers checks the activity, then passes
 * it and that provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.valvatia.louyi.mvp.ui.activity;

import com.valvatia.louyi.mvp.presenter.CustomerInfoDetailsPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerInfoDetailsActivity_MembersInjector implements MembersInjector<CustomerInfoDetailsActivity> {
  private final Provider<CustomerInfoDetailsPresenter> mPresenterProvider;

  public CustomerInfoDetailsActivity_MembersInjector(
      Provider<CustomerInfoDetailsPresenter> mPresenterProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise the provider is stored
    // unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomerInfoDetailsActivity> create(
      Provider<CustomerInfoDetailsPresenter> mPresenterProvider) {
    return new CustomerInfoDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomerInfoDetailsActivity instance) {
    // A null activity fails here with a NullPointerException before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
