/*
 * Supplies CustomerInfoDetailsContract's View and Model to the dependency graph. The View is
 * whatever the constructor receives, and the Model is the injected CustomerInfoDetailsModel
 * exposed as the contract interface.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.CustomerInfoDetailsContract;
import com.valvatia.louyi.mvp.model.CustomerInfoDetailsModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CustomerInfoDetailsModule {
    private CustomerInfoDetailsContract.View view;

    /**
     * 构建CustomerInfoDetailsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CustomerInfoDetailsModule(CustomerInfoDetailsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CustomerInfoDetailsContract.View provideCustomerInfoDetailsView() {
        return this.view;
    }


    /**
     * Scoped like the View, so under Dagger a component carrying the activity scope reuses one
     * model per component instance.
     */
    @ActivityScope
    @Provides
    CustomerInfoDetailsContract.Model provideCustomerInfoDetailsModel(CustomerInfoDetailsModel model){
        return model;
    }

}
