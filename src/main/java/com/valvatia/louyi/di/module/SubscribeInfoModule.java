/*
 * Binds the SubscribeInfo screen's view and model for Dagger: the view is fixed when the module is
 * built, and the model binding exposes the concrete SubscribeInfoModel under its contract
 * interface.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.SubscribeInfoContract;
import com.valvatia.louyi.mvp.model.SubscribeInfoModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SubscribeInfoModule {
    private SubscribeInfoContract.View view;

    /**
     * 构建SubscribeInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SubscribeInfoModule(SubscribeInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SubscribeInfoContract.View provideSubscribeInfoView() {
        // A null view passed to the constructor comes back from here, and the view factory's get()
        // then throws.
        return this.view;
    }

    @ActivityScope
    @Provides
    SubscribeInfoContract.Model provideSubscribeInfoModel(SubscribeInfoModel model) {
        return model;
    }
}
