/*
 * Declares a component that depends on AppComponent, takes its bindings from CustomerModule, and
 * fills a CustomerFragment's injected members through inject.
 */
package com.valvatia.louyi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valvatia.louyi.di.module.CustomerModule;
import com.valvatia.louyi.mvp.ui.fragment.CustomerFragment;

import dagger.Component;

@ActivityScope
@Component(modules = CustomerModule.class, dependencies = AppComponent.class)
public interface CustomerComponent {
    void inject(CustomerFragment fragment);
}
