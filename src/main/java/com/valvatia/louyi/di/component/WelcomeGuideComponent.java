/*
 * Component interface realised by DaggerWelcomeGuideComponent: WelcomeGuideModule and AppComponent
 * must both be supplied, and inject fills a WelcomeGuideActivity.
 */
package com.valvatia.louyi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valvatia.louyi.di.module.WelcomeGuideModule;
import com.valvatia.louyi.mvp.ui.activity.WelcomeGuideActivity;

import dagger.Component;

@ActivityScope
@Component(modules = WelcomeGuideModule.class, dependencies = AppComponent.class)
public interface WelcomeGuideComponent {
    void inject(WelcomeGuideActivity activity);
}
