package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.LoftContract;
import com.valvatia.louyi.mvp.model.LoftModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LoftModule {
    private LoftContract.View view;

    /**
     * The screen passes itself in here, so that the module can hand it to the presenter as its view.
     *
     * @param view
     */
    public LoftModule(LoftContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoftContract.View provideLoftView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    LoftContract.Model provideLoftModel(LoftModel model){
        return model;
    }

}
