/*
 * Declares a component that depends on AppComponent, takes its bindings from AuthenticationModule,
 * and fills an AuthenticationActivity's injected members through inject.
 */
package com.valvatia.louyi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valvatia.louyi.di.module.AuthenticationModule;
import com.valvatia.louyi.mvp.ui.activity.AuthenticationActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AuthenticationModule.class, dependencies = AppComponent.class)
public interface AuthenticationComponent {
    void inject(AuthenticationActivity activity);
}
