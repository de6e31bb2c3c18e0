package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.SearchContract;
import com.valvatia.louyi.mvp.model.SearchModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule {
    private SearchContract.View view;

    /**
     * The screen passes itself in here, so that the module can hand it to the presenter as its view.
     *
     * @param view
     */
    public SearchModule(SearchContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SearchContract.View provideSearchView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    SearchContract.Model provideSearchModel(SearchModel model){
        return model;
    }

}
