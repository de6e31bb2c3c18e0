/*
 * Supplies BuildInfoContract's View, taken from the constructor, and its Model, the injected
 * BuildInfoModel bound to the contract interface, to the dependency graph.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.BuildInfoContract;
import com.valvatia.louyi.mvp.model.BuildInfoModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class BuildInfoModule {
    private BuildInfoContract.View view;

    /**
     * 构建BuildInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public BuildInfoModule(BuildInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BuildInfoContract.View provideBuildInfoView() {
        return this.view;
    }


    /**
     * Returns the concrete model unchanged. Only its declared type changes, so presenters can ask
     * for the interface.
     */
    @ActivityScope
    @Provides
    BuildInfoContract.Model provideBuildInfoModel(BuildInfoModel model){
        return model;
    }

}
