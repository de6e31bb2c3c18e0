package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.ForgetPasswordContract;
import com.valvatia.louyi.mvp.model.ForgetPasswordModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ForgetPasswordModule {
    private ForgetPasswordContract.View view;

    /**
     * The screen passes itself in here, so that the module can hand it to the presenter as its view.
     *
     * @param view
     */
    public ForgetPasswordModule(ForgetPasswordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ForgetPasswordContract.View provideForgetPasswordView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ForgetPasswordContract.Model provideForgetPasswordModel(ForgetPasswordModel model){
        return model;
    }

}
