/*
 * Dagger component that fills a ReportActivity from ReportModule together with AppComponent,
 * keeping each ActivityScope binding once per component instance.
 */
package com.valvatia.louyi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valvatia.louyi.di.module.ReportModule;
import com.valvatia.louyi.mvp.ui.activity.ReportActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ReportModule.class, dependencies = AppComponent.class)
public interface ReportComponent {
    void inject(ReportActivity activity);
}
