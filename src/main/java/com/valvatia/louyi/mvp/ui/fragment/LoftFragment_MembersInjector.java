/*
 * Supplies a LoftFragment with its LoftPresenter: create wraps a presenter provider, and
 * injectMembers passes the fragment and that provider to
 * BaseFragment_MembersInjector.injectMPresenter, which sets the presenter field declared on the
 * base fragment.
 */
package com.valvatia.louyi.mvp.ui.fragment;

import com.valvatia.louyi.mvp.presenter.LoftPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoftFragment_MembersInjector implements MembersInjector<LoftFragment> {
  private final Provider<LoftPresenter> mPresenterProvider;

  public LoftFragment_MembersInjector(Provider<LoftPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoftFragment> create(Provider<LoftPresenter> mPresenterProvider) {
    return new LoftFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoftFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
