/*
 * Supplies PhotoPickerContract.Model to a Dagger graph: get pulls a PhotoPickerModel from
 * modelProvider and passes it through PhotoPickerModule.providePhotoPickerModel. create builds the
 * factory, and the static proxy calls the module method with a model already in hand, skipping
 * provider and null check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.PhotoPickerContract;
import com.valvatia.louyi.mvp.model.PhotoPickerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoPickerModule_ProvidePhotoPickerModelFactory
    implements Factory<PhotoPickerContract.Model> {
  private final PhotoPickerModule module;

  private final Provider<PhotoPickerModel> modelProvider;

  public PhotoPickerModule_ProvidePhotoPickerModelFactory(
      PhotoPickerModule module, Provider<PhotoPickerModel> modelProvider) {
    // Asserts run only with assertions enabled; otherwise a null argument waits until get to fail.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public PhotoPickerContract.Model get() {
    // providePhotoPickerModel returns its argument, so a null from modelProvider is what triggers
    // this NullPointerException.
    return Preconditions.checkNotNull(
        module.providePhotoPickerModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoPickerContract.Model> create(
      PhotoPickerModule module, Provider<PhotoPickerModel> modelProvider) {
    return new PhotoPickerModule_ProvidePhotoPickerModelFactory(module, modelProvider);
  }

  public static PhotoPickerContract.Model proxyProvidePhotoPickerModel(
      PhotoPickerModule instance, PhotoPickerModel model) {
    return instance.providePhotoPickerModel(model);
  }
}
