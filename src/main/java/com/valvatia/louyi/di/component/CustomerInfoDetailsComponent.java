/*
 * Declares a component that depends on AppComponent, takes its bindings from
 * CustomerInfoDetailsModule, and fills a CustomerInfoDetailsActivity's injected members through
 * inject.
 */
package com.valvatia.louyi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valvatia.louyi.di.module.CustomerInfoDetailsModule;
import com.valvatia.louyi.mvp.ui.activity.CustomerInfoDetailsActivity;

import dagger.Component;

@ActivityScope
@Component(modules = CustomerInfoDetailsModule.class, dependencies = AppComponent.class)
public interface CustomerInfoDetailsComponent {
    void inject(CustomerInfoDetailsActivity activity);
}
