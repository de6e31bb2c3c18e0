/*
 * Declares a component that depends on AppComponent, takes its bindings from BuildSellPointModule,
 * and fills a BuildSellPointActivity's injected members through inject.
 */
package com.valvatia.louyi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valvatia.louyi.di.module.BuildSellPointModule;
import com.valvatia.louyi.mvp.ui.activity.BuildSellPointActivity;

import dagger.Component;

@ActivityScope
@Component(modules = BuildSellPointModule.class, dependencies = AppComponent.class)
public interface BuildSellPointComponent {
    void inject(BuildSellPointActivity activity);
}
