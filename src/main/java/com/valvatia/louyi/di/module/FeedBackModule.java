package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.FeedBackContract;
import com.valvatia.louyi.mvp.model.FeedBackModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedBackModule {
    private FeedBackContract.View view;

    /**
     * The screen passes itself in here, so that the module can hand it to the presenter as its view.
     *
     * @param view
     */
    public FeedBackModule(FeedBackContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FeedBackContract.View provideFeedBackView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    FeedBackContract.Model provideFeedBackModel(FeedBackModel model){
        return model;
    }

}
