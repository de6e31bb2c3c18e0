/*
 * Declares a component that depends on AppComponent, takes its bindings from CustomerInfoModule,
 * and fills a CustomerInfoActivity's injected members through inject.
 */
package com.valvatia.louyi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valvatia.louyi.di.module.CustomerInfoModule;
import com.valvatia.louyi.mvp.ui.activity.CustomerInfoActivity;

import dagger.Component;

@ActivityScope
@Component(modules = CustomerInfoModule.class, dependencies = AppComponent.class)
public interface CustomerInfoComponent {
    void inject(CustomerInfoActivity activity);
}
