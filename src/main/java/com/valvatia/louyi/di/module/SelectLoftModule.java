/*
 * Binds the SelectLoft screen's View and Model for Dagger: the View is the object given to the
 * constructor, and the Model is an injected SelectLoftModel returned as its contract type. Both
 * bindings carry ActivityScope, so a component of that scope keeps one instance of each.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.SelectLoftContract;
import com.valvatia.louyi.mvp.model.SelectLoftModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SelectLoftModule {
    private SelectLoftContract.View view;

    /**
     * 构建SelectLoftModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SelectLoftModule(SelectLoftContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SelectLoftContract.View provideSelectLoftView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    SelectLoftContract.Model provideSelectLoftModel(SelectLoftModel model) {
        return model;
    }

}
