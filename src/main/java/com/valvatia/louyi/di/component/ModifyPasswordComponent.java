/*
 * Dagger component that injects a ModifyPasswordActivity under ActivityScope; ModifyPasswordModule
 * supplies its screen bindings and AppComponent the application-wide ones.
 */
package com.valvatia.louyi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valvatia.louyi.di.module.ModifyPasswordModule;
import com.valvatia.louyi.mvp.ui.activity.ModifyPasswordActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ModifyPasswordModule.class, dependencies = AppComponent.class)
public interface ModifyPasswordComponent {
    void inject(ModifyPasswordActivity activity);
}
