/*
 * Supplies PhotoPickerContract.View to a Dagger graph by returning the view held in
 * PhotoPickerModule. get checks it for null; the static proxy does not.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.PhotoPickerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoPickerModule_ProvidePhotoPickerViewFactory
    implements Factory<PhotoPickerContract.View> {
  private final PhotoPickerModule module;

  public PhotoPickerModule_ProvidePhotoPickerViewFactory(PhotoPickerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PhotoPickerContract.View get() {
    // PhotoPickerModule keeps its constructor argument as is, so a null view there becomes a
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.providePhotoPickerView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoPickerContract.View> create(PhotoPickerModule module) {
    return new PhotoPickerModule_ProvidePhotoPickerViewFactory(module);
  }

  public static PhotoPickerContract.View proxyProvidePhotoPickerView(PhotoPickerModule instance) {
    return instance.providePhotoPickerView();
  }
}
