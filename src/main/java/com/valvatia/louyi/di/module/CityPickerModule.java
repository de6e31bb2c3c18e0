/*
 * Supplies CityPickerContract's View, fixed at construction, and its Model, the injected
 * CityPickerModel presented as the contract interface, to the dependency graph.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.CityPickerContract;
import com.valvatia.louyi.mvp.model.CityPickerModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CityPickerModule {
    private CityPickerContract.View view;

    /**
     * 构建CityPickerModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CityPickerModule(CityPickerContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CityPickerContract.View provideCityPickerView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    CityPickerContract.Model provideCityPickerModel(CityPickerModel model){
        // The concrete model is returned as is, so the component has to be able to obtain a
        // CityPickerModel itself.
        return model;
    }

}
