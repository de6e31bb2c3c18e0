/*
 * Binds the PhotoPicker screen's View and Model for Dagger: the View is the object passed to the
 * constructor, and the Model is an injected PhotoPickerModel returned as its contract type. Both
 * bindings carry ActivityScope, so a component of that scope keeps one instance of each.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.PhotoPickerContract;
import com.valvatia.louyi.mvp.model.PhotoPickerModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class PhotoPickerModule {
    private PhotoPickerContract.View view;

    /**
     * 构建PhotoPickerModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PhotoPickerModule(PhotoPickerContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PhotoPickerContract.View providePhotoPickerView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    PhotoPickerContract.Model providePhotoPickerModel(PhotoPickerModel model) {
        return model;
    }

}
