/*
 * Declares the Dagger component for RegisterActivity: RegisterModule and AppComponent are its
 * inputs, and ActivityScope bindings live once per built component.
 */
package com.valvatia.louyi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valvatia.louyi.di.module.RegisterModule;
import com.valvatia.louyi.mvp.ui.activity.RegisterActivity;

import dagger.Component;

@ActivityScope
@Component(modules = RegisterModule.class, dependencies = AppComponent.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);
}
