/*
 * Supplies BuildInfoActivity's presenter for Dagger by keeping a Provider of BuildInfoPresenter
 * and, on each injectMembers call, forwarding the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.valvatia.louyi.mvp.ui.activity;

import com.valvatia.louyi.mvp.presenter.BuildInfoPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuildInfoActivity_MembersInjector implements MembersInjector<BuildInfoActivity> {
  private final Provider<BuildInfoPresenter> mPresenterProvider;

  public BuildInfoActivity_MembersInjector(Provider<BuildInfoPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled, so otherwise a null provider is accepted here.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BuildInfoActivity> create(
      Provider<BuildInfoPresenter> mPresenterProvider) {
    return new BuildInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BuildInfoActivity instance) {
    // Rejects a null activity with a NullPointerException before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
