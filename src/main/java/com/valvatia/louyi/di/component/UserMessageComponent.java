/*
 * Activity-scoped component implemented by DaggerUserMessageComponent, whose inject supplies a
 * UserMessageActivity from UserMessageModule and AppComponent bindings.
 */
package com.valvatia.louyi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valvatia.louyi.di.module.UserMessageModule;
import com.valvatia.louyi.mvp.ui.activity.UserMessageActivity;

import dagger.Component;

@ActivityScope
@Component(modules = UserMessageModule.class, dependencies = AppComponent.class)
public interface UserMessageComponent {
    void inject(UserMessageActivity activity);
}
