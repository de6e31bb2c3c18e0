/*
 * Declares a component that depends on AppComponent, takes its bindings from
 * CustomerInfoByStateModule, and fills a CustomerInfoByStateActivity's injected members through
 * inject.
 */
package com.valvatia.louyi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valvatia.louyi.di.module.CustomerInfoByStateModule;
import com.valvatia.louyi.mvp.ui.activity.CustomerInfoByStateActivity;

import dagger.Component;

@ActivityScope
@Component(modules = CustomerInfoByStateModule.class, dependencies = AppComponent.class)
public interface CustomerInfoByStateComponent {
    void inject(CustomerInfoByStateActivity activity);
}
