package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.LoginContract;
import com.valvatia.louyi.mvp.model.LoginModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    private LoginContract.View view;

    /**
     * The screen passes itself in here, so that the module can hand it to the presenter as its view.
     *
     * @param view
     */
    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginContract.View provideLoginView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    LoginContract.Model provideLoginModel(LoginModel model){
        return model;
    }

}
