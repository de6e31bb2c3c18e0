/*
 * Declares the activity-scoped component that DaggerSubscribeInfoComponent implements; its builder
 * demands a SubscribeInfoModule and an AppComponent before inject can run.
 */
package com.valvatia.louyi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valvatia.louyi.di.module.SubscribeInfoModule;
import com.valvatia.louyi.mvp.ui.activity.SubscribeInfoActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SubscribeInfoModule.class, dependencies = AppComponent.class)
public interface SubscribeInfoComponent {
    void inject(SubscribeInfoActivity activity);
}
