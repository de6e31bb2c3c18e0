/*
 * Presenter for the user list that only hands its model and view up to BasePresenter and adds no
 * state or behaviour of its own.
 */
package com.valvatia.louyi.mvp.presenter;

import com.valvatia.louyi.mvp.contract.UserContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * 用户列表（框架示例，无页面打开）
 */
@ActivityScope
public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.View> {

    @Inject
    public UserPresenter(UserContract.Model model, UserContract.View rootView) {
        super(model, rootView);
    }
}
