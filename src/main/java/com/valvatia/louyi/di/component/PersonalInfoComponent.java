/*
 * Activity-scoped Dagger component built from PersonalInfoModule and AppComponent, used to inject
 * a PersonalInfoActivity with the objects that graph yields.
 */
package com.valvatia.louyi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valvatia.louyi.di.module.PersonalInfoModule;
import com.valvatia.louyi.mvp.ui.activity.PersonalInfoActivity;

import dagger.Component;

@ActivityScope
@Component(modules = PersonalInfoModule.class, dependencies = AppComponent.class)
public interface PersonalInfoComponent {
    void inject(PersonalInfoActivity activity);
}
