/*
 * Supplies CustomerInfoContract's View, fixed at construction, and its Model, the injected
 * CustomerInfoModel bound to the contract interface, to the dependency graph.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.CustomerInfoContract;
import com.valvatia.louyi.mvp.model.CustomerInfoModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CustomerInfoModule {
    private CustomerInfoContract.View view;

    /**
     * 构建CustomerInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CustomerInfoModule(CustomerInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CustomerInfoContract.View provideCustomerInfoView() {
        // Returns the same reference on each call. A null stored here makes the View factory
        // throw.
        return this.view;
    }


    @ActivityScope
    @Provides
    CustomerInfoContract.Model provideCustomerInfoModel(CustomerInfoModel model){
        return model;
    }

}
