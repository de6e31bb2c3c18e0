/*
 * Binds the PersonalInfo screen's View and Model for Dagger: the View is the object given to the
 * constructor, and the Model is an injected PersonalInfoModel exposed as its contract type. Both
 * bindings carry ActivityScope, so a component of that scope reuses one instance of each.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.PersonalInfoContract;
import com.valvatia.louyi.mvp.model.PersonalInfoModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class PersonalInfoModule {
    private PersonalInfoContract.View view;

    /**
     * 构建PersonalInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PersonalInfoModule(PersonalInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PersonalInfoContract.View providePersonalInfoView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    PersonalInfoContract.Model providePersonalInfoModel(PersonalInfoModel model) {
        return model;
    }

}
