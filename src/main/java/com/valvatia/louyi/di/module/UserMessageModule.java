/*
 * Binds the user message screen's contract types: the view given to the constructor is returned as
 * is, and a UserMessageModel from the graph is exposed as UserMessageContract.Model.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.UserMessageContract;
import com.valvatia.louyi.mvp.model.UserMessageModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class UserMessageModule {
    private UserMessageContract.View view;

    /**
     * 构建UserMessageModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public UserMessageModule(UserMessageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UserMessageContract.View provideUserMessageView() {
        // Returns the constructor argument unchanged, so a null view here makes the view factory
        // throw.
        return this.view;
    }

    @ActivityScope
    @Provides
    UserMessageContract.Model provideUserMessageModel(UserMessageModel model) {
        return model;
    }
}
