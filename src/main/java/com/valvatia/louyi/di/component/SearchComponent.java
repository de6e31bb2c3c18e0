/*
 * Activity-scoped Dagger component whose inject method hands a SearchActivity the bindings of
 * SearchModule and the objects exported by AppComponent.
 */
package com.valvatia.louyi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valvatia.louyi.di.module.SearchModule;
import com.valvatia.louyi.mvp.ui.activity.SearchActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SearchModule.class, dependencies = AppComponent.class)
public interface SearchComponent {
    void inject(SearchActivity activity);
}
