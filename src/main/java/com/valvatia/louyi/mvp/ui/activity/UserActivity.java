package com.valvatia.louyi.mvp.ui.activity;

import com.valvatia.louyi.mvp.presenter.UserPresenter;
import com.jess.arms.base.BaseActivity;

/**
 * 用户列表（框架示例）：没有页面打开它，只保留 UserActivity_MembersInjector 需要的类型
 */
public abstract class UserActivity extends BaseActivity<UserPresenter> {
}
