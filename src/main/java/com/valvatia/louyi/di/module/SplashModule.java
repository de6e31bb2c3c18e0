package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.SplashContract;
import com.valvatia.louyi.mvp.model.SplashModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule {
    private SplashContract.View view;

    /**
     * The screen passes itself in here, so that the module can hand it to the presenter as its view.
     *
     * @param view
     */
    public SplashModule(SplashContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SplashContract.View provideSplashView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    SplashContract.Model provideSplashModel(SplashModel model){
        return model;
    }

}
