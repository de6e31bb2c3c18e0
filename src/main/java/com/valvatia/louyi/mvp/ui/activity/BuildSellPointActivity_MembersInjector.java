/*
 * Supplies BuildSellPointActivity's presenter for Dagger by holding a Provider of
 * BuildSellPointPresenter and, each time injectMembers is called, giving the activity and that
 * provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.valvatia.louyi.mvp.ui.activity;

import com.valvatia.louyi.mvp.presenter.BuildSellPointPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuildSellPointActivity_MembersInjector
    implements MembersInjector<BuildSellPointActivity> {
  private final Provider<BuildSellPointPresenter> mPresenterProvider;

  public BuildSellPointActivity_MembersInjector(
      Provider<BuildSellPointPresenter> mPresenterProvider) {
    // Only enforced when assertions are on, so otherwise the null check does nothing and the
    // provider is stored as given.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BuildSellPointActivity> create(
      Provider<BuildSellPointPresenter> mPresenterProvider) {
    // A static factory that returns the same kind of injector as calling the constructor directly.
    return new BuildSellPointActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BuildSellPointActivity instance) {
    // Fails fast on a null activity, so the shared base injector never receives null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
