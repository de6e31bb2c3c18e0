package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.CustomerContract;
import com.valvatia.louyi.mvp.model.CustomerModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CustomerModule {
    private CustomerContract.View view;

    /**
     * The screen passes itself in here, so that the module can hand it to the presenter as its view.
     *
     * @param view
     */
    public CustomerModule(CustomerContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CustomerContract.View provideCustomerView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    CustomerContract.Model provideCustomerModel(CustomerModel model){
        return model;
    }

}
