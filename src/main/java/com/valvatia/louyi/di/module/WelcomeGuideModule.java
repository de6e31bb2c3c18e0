/*
 * Binds the welcome guide screen for Dagger: the view supplied at construction is handed back
 * unchanged, and a WelcomeGuideModel is exposed under WelcomeGuideContract.Model.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.WelcomeGuideContract;
import com.valvatia.louyi.mvp.model.WelcomeGuideModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class WelcomeGuideModule {
    private WelcomeGuideContract.View view;

    /**
     * 构建WelcomeGuideModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public WelcomeGuideModule(WelcomeGuideContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WelcomeGuideContract.View provideWelcomeGuideView() {
        // A module built with null returns null here, which the view factory turns into a
        // NullPointerException.
        return this.view;
    }

    @ActivityScope
    @Provides
    WelcomeGuideContract.Model provideWelcomeGuideModel(WelcomeGuideModel model) {
        return model;
    }
}
