package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.MainContract;
import com.valvatia.louyi.mvp.model.MainModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {
    private MainContract.View view;

    /**
     * The screen passes itself in here, so that the module can hand it to the presenter as its view.
     *
     * @param view
     */
    public MainModule(MainContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainContract.View provideMainView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    MainContract.Model provideMainModel(MainModel model){
        return model;
    }

}
