/*
 * Defines the activity-scoped Dagger component for ModifyBaseInfoActivity, whose graph is
 * ModifyBaseInfoModule plus the objects AppComponent makes available to dependents.
 */
package com.valvatia.louyi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valvatia.louyi.di.module.ModifyBaseInfoModule;
import com.valvatia.louyi.mvp.ui.activity.ModifyBaseInfoActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ModifyBaseInfoModule.class, dependencies = AppComponent.class)
public interface ModifyBaseInfoComponent {
    void inject(ModifyBaseInfoActivity activity);
}
