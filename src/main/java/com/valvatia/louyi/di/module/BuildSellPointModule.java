/*
 * Supplies BuildSellPointContract's View and Model to the dependency graph. The View comes from
 * the constructor argument, and the Model is the injected BuildSellPointModel exposed as the
 * contract interface.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.BuildSellPointContract;
import com.valvatia.louyi.mvp.model.BuildSellPointModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class BuildSellPointModule {
    /**
     * Stored once, so every View request made through this module returns this same reference.
     */
    private BuildSellPointContract.View view;

    /**
     * 构建BuildSellPointModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public BuildSellPointModule(BuildSellPointContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BuildSellPointContract.View provideBuildSellPointView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    BuildSellPointContract.Model provideBuildSellPointModel(BuildSellPointModel model){
        return model;
    }

}
