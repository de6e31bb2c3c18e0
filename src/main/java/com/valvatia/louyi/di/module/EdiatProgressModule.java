package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.EdiatProgressContract;
import com.valvatia.louyi.mvp.model.EdiatProgressModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class EdiatProgressModule {
    private EdiatProgressContract.View view;

    /**
     * The screen passes itself in here, so that the module can hand it to the presenter as its view.
     *
     * @param view
     */
    public EdiatProgressModule(EdiatProgressContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    EdiatProgressContract.View provideEdiatProgressView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    EdiatProgressContract.Model provideEdiatProgressModel(EdiatProgressModel model){
        return model;
    }

}
