/*
 * Binds the Report screen's View and Model for Dagger: the View is the object passed to the
 * constructor, and the Model is an injected ReportModel returned as its contract type. Both
 * bindings carry ActivityScope, so a component of that scope reuses one instance of each.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.ReportContract;
import com.valvatia.louyi.mvp.model.ReportModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ReportModule {
    private ReportContract.View view;

    /**
     * 构建ReportModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ReportModule(ReportContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ReportContract.View provideReportView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ReportContract.Model provideReportModel(ReportModel model) {
        return model;
    }

}
