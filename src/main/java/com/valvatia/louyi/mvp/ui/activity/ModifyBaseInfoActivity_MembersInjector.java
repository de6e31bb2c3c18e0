/*
 * Injects the presenter into a ModifyBaseInfoActivity by handing the stored provider to the base
 * activity's presenter injector; create is a static factory that calls the same constructor.
 */
package com.valvatia.louyi.mvp.ui.activity;

import com.valvatia.louyi.mvp.presenter.ModifyBaseInfoPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyBaseInfoActivity_MembersInjector implements MembersInjector<ModifyBaseInfoActivity> {
  private final Provider<ModifyBaseInfoPresenter> mPresenterProvider;

  public ModifyBaseInfoActivity_MembersInjector(Provider<ModifyBaseInfoPresenter> mPresenterProvider) {  

    // Java asserts run only when assertions are enabled, so otherwise a null provider is stored
    // without complaint.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyBaseInfoActivity> create(Provider<ModifyBaseInfoPresenter> mPresenterProvider) {  
      return new ModifyBaseInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyBaseInfoActivity instance) {  
  // A null activity fails at once, before any provider is touched.
  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
