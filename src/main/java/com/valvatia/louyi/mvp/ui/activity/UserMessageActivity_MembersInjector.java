/*
 * Dagger members injector for the message screen: injectMembers takes a presenter from the stored
 * provider and sets it on the activity through the base activity's injector. create builds the
 * same object.
 */
package com.valvatia.louyi.mvp.ui.activity;

import com.valvatia.louyi.mvp.presenter.UserMessagePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserMessageActivity_MembersInjector implements MembersInjector<UserMessageActivity> {
  private final Provider<UserMessagePresenter> mPresenterProvider;

  public UserMessageActivity_MembersInjector(Provider<UserMessagePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserMessageActivity> create(
      Provider<UserMessagePresenter> mPresenterProvider) {
    return new UserMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserMessageActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
