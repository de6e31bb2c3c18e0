/*
 * Declares a component that depends on AppComponent, takes its bindings from CityPickerModule, and
 * fills a CityPickerActivity's injected members through inject.
 */
package com.valvatia.louyi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valvatia.louyi.di.module.CityPickerModule;
import com.valvatia.louyi.mvp.ui.activity.CityPickerActivity;

import dagger.Component;

@ActivityScope
@Component(modules = CityPickerModule.class, dependencies = AppComponent.class)
public interface CityPickerComponent {
    void inject(CityPickerActivity activity);
}
