/*
 * Activity-scoped Dagger component whose single inject method fills a HouseTypeActivity from
 * HouseTypeModule's bindings and the objects provided by AppComponent.
 */
package com.valvatia.louyi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valvatia.louyi.di.module.HouseTypeModule;
import com.valvatia.louyi.mvp.ui.activity.HouseTypeActivity;

import dagger.Component;

@ActivityScope
@Component(modules = HouseTypeModule.class, dependencies = AppComponent.class)
public interface HouseTypeComponent {
    void inject(HouseTypeActivity activity);
}
