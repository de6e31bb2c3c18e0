package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.RegisterContract;
import com.valvatia.louyi.mvp.model.RegisterModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterModule {
    private RegisterContract.View view;

    /**
     * The screen passes itself in here, so that the module can hand it to the presenter as its view.
     *
     * @param view
     */
    public RegisterModule(RegisterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RegisterContract.View provideRegisterView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    RegisterContract.Model provideRegisterModel(RegisterModel model){
        return model;
    }

}
