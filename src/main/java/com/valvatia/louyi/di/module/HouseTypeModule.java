package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.HouseTypeContract;
import com.valvatia.louyi.mvp.model.HouseTypeModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class HouseTypeModule {
    private HouseTypeContract.View view;

    /**
     * The screen passes itself in here, so that the module can hand it to the presenter as its view.
     *
     * @param view
     */
    public HouseTypeModule(HouseTypeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HouseTypeContract.View provideHouseTypeView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    HouseTypeContract.Model provideHouseTypeModel(HouseTypeModel model){
        return model;
    }

}
