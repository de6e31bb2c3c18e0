/*
 * Dagger component for a FeedBackActivity: its bindings come from FeedBackModule plus
 * AppComponent, and ActivityScope bindings are kept once per component.
 */
package com.valvatia.louyi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valvatia.louyi.di.module.FeedBackModule;
import com.valvatia.louyi.mvp.ui.activity.FeedBackActivity;

import dagger.Component;

@ActivityScope
@Component(modules = FeedBackModule.class, dependencies = AppComponent.class)
public interface FeedBackComponent {
    void inject(FeedBackActivity activity);
}
