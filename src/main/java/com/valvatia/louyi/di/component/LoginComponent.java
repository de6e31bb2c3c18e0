/*
 * Declares the Dagger component that injects a LoginActivity, requiring a LoginModule and an
 * AppComponent, with ActivityScope bindings held per component.
 */
package com.valvatia.louyi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valvatia.louyi.di.module.LoginModule;
import com.valvatia.louyi.mvp.ui.activity.LoginActivity;

import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginActivity activity);
}
