/*
 * Registers BoxDeviceModel with Hilt's ViewModel lookup. BindsModule puts it into a map of
 * ViewModels keyed by its fully qualified class name, and KeyModule adds that same name to a set
 * of keys.
 */
package com.garlafen.module.box.presentation.box;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "nullness:initialization.field.uninitialized",
    "nullness:initialization.static.field.uninitialized"
})
public final class BoxDeviceModel_HiltModules {
  private BoxDeviceModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here is the same string KeyModule.provide returns; renaming or moving the class
     * means changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.garlafen.module.box.presentation.box.BoxDeviceModel")
    public abstract ViewModel binds(BoxDeviceModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garlafen.module.box.presentation.box.BoxDeviceModel";
    }
  }
}
