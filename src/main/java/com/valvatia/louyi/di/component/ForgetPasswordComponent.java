/*
 * Defines the Dagger graph for ForgetPasswordActivity, drawing on ForgetPasswordModule and on
 * AppComponent, with ActivityScope bindings shared across one component instance.
 */
package com.valvatia.louyi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valvatia.louyi.di.module.ForgetPasswordModule;
import com.valvatia.louyi.mvp.ui.activity.ForgetPasswordActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ForgetPasswordModule.class, dependencies = AppComponent.class)
public interface ForgetPasswordComponent {
    void inject(ForgetPasswordActivity activity);
}
