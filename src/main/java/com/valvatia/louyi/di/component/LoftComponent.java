/*
 * Dagger component under ActivityScope that injects a LoftFragment, taking bindings from
 * LoftModule and from the objects AppComponent exposes.
 */
package com.valvatia.louyi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valvatia.louyi.di.module.LoftModule;
import com.valvatia.louyi.mvp.ui.fragment.LoftFragment;

import dagger.Component;

@ActivityScope
@Component(modules = LoftModule.class, dependencies = AppComponent.class)
public interface LoftComponent {
    void inject(LoftFragment fragment);
}
