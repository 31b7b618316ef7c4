/*
 * Makes DeviceViewModel available through Hilt's ViewModel lookup. BindsModule binds it into a map
 * of ViewModels keyed by its fully qualified class name, while KeyModule puts that same name into
 * a set of keys.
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
public final class DeviceViewModel_HiltModules {
  private DeviceViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string from KeyModule.provide have to stay identical; moving or renaming
     * the class means editing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.garlafen.module.box.presentation.box.DeviceViewModel")
    public abstract ViewModel binds(DeviceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garlafen.module.box.presentation.box.DeviceViewModel";
    }
  }
}
