/*
 * Supplies AuthenticationContract's View and Model to the dependency graph. The View is the object
 * passed to the constructor, and the Model is the injected AuthenticationModel exposed through the
 * contract interface.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.AuthenticationContract;
import com.valvatia.louyi.mvp.model.AuthenticationModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class AuthenticationModule {
    /**
     * Kept unchanged for the module's lifetime. A null stored here makes the View factory throw
     * when the View is first requested.
     */
    private AuthenticationContract.View view;

    /**
     * 构建AuthenticationModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AuthenticationModule(AuthenticationContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AuthenticationContract.View provideAuthenticationView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    AuthenticationContract.Model provideAuthenticationModel(AuthenticationModel model){
        return model;
    }

}
