package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.MineContract;
import com.valvatia.louyi.mvp.model.MineModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class MineModule {
    private MineContract.View view;

    /**
     * The screen passes itself in here, so that the module can hand it to the presenter as its view.
     *
     * @param view
     */
    public MineModule(MineContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MineContract.View provideMineView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    MineContract.Model provideMineModel(MineModel model){
        return model;
    }

}
