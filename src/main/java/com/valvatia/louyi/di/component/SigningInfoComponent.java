/*
 * Declares the ActivityScope Dagger component that injects a SigningInfoActivity, with
 * SigningInfoModule for its own bindings and AppComponent for the shared ones.
 */
package com.valvatia.louyi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valvatia.louyi.di.module.SigningInfoModule;
import com.valvatia.louyi.mvp.ui.activity.SigningInfoActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SigningInfoModule.class, dependencies = AppComponent.class)
public interface SigningInfoComponent {
    void inject(SigningInfoActivity activity);
}
