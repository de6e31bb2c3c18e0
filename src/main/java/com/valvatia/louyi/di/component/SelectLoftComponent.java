/*
 * Dagger component for SelectLoftActivity that needs a SelectLoftModule and an AppComponent to be
 * built, with scoped bindings kept per component instance.
 */
package com.valvatia.louyi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valvatia.louyi.di.module.SelectLoftModule;
import com.valvatia.louyi.mvp.ui.activity.SelectLoftActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SelectLoftModule.class, dependencies = AppComponent.class)
public interface SelectLoftComponent {
    void inject(SelectLoftActivity activity);
}
