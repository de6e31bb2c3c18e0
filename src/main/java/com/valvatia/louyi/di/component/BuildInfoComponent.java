/*
 * Declares a component that depends on AppComponent, takes its bindings from BuildInfoModule, and
 * fills a BuildInfoActivity's injected members through inject.
 */
package com.valvatia.louyi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valvatia.louyi.di.module.BuildInfoModule;
import com.valvatia.louyi.mvp.ui.activity.BuildInfoActivity;

import dagger.Component;

@ActivityScope
@Component(modules = BuildInfoModule.class, dependencies = AppComponent.class)
public interface BuildInfoComponent {
    void inject(BuildInfoActivity activity);
}
