/*
 * Binds the SigningInfo screen's View and Model for Dagger: the View is the object passed to the
 * constructor, and the Model is an injected SigningInfoModel returned as its contract type. Both
 * bindings carry ActivityScope, so a component of that scope reuses one instance of each.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.SigningInfoContract;
import com.valvatia.louyi.mvp.model.SigningInfoModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SigningInfoModule {
    private SigningInfoContract.View view;

    /**
     * 构建SigningInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SigningInfoModule(SigningInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SigningInfoContract.View provideSigningInfoView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    SigningInfoContract.Model provideSigningInfoModel(SigningInfoModel model) {
        return model;
    }

}
