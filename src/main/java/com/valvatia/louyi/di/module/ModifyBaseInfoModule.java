package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.ModifyBaseInfoContract;
import com.valvatia.louyi.mvp.model.ModifyBaseInfoModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ModifyBaseInfoModule {
    private ModifyBaseInfoContract.View view;

    /**
     * The screen passes itself in here, so that the module can hand it to the presenter as its view.
     *
     * @param view
     */
    public ModifyBaseInfoModule(ModifyBaseInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ModifyBaseInfoContract.View provideModifyBaseInfoView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ModifyBaseInfoContract.Model provideModifyBaseInfoModel(ModifyBaseInfoModel model){
        return model;
    }

}
