/*
 * Declares the activity-scoped Dagger component that combines EdiatProgressModule with the objects
 * AppComponent exposes and injects them into an EdiatProgressActivity.
 */
package com.valvatia.louyi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valvatia.louyi.di.module.EdiatProgressModule;
import com.valvatia.louyi.mvp.ui.activity.EdiatProgressActivity;

import dagger.Component;

@ActivityScope
@Component(modules = EdiatProgressModule.class, dependencies = AppComponent.class)
public interface EdiatProgressComponent {
    void inject(EdiatProgressActivity activity);
}
