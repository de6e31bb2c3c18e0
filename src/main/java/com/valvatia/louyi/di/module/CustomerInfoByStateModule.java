/*
 * Supplies CustomerInfoByStateContract's View and Model to the dependency graph. The View is the
 * constructor argument, and the Model is the injected CustomerInfoByStateModel exposed through the
 * contract interface.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.CustomerInfoByStateContract;
import com.valvatia.louyi.mvp.model.CustomerInfoByStateModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CustomerInfoByStateModule {
    /**
     * Never reassigned after construction, so every View request returns this reference.
     */
    private CustomerInfoByStateContract.View view;

    /**
     * 构建CustomerInfoByStateModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CustomerInfoByStateModule(CustomerInfoByStateContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CustomerInfoByStateContract.View provideCustomerInfoByStateView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    CustomerInfoByStateContract.Model provideCustomerInfoByStateModel(CustomerInfoByStateModel model){
        return model;
    }

}
