/*
 * Registers BoxViewModel for Hilt's ViewModel lookup. BindsModule adds it to a map of ViewModels
 * under its fully qualified class name, and KeyModule contributes that same name to a set of keys.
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
public final class BoxViewModel_HiltModules {
  private BoxViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string duplicates the value from KeyModule.provide; both must change together if
     * the class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.garlafen.module.box.presentation.box.BoxViewModel")
    public abstract ViewModel binds(BoxViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garlafen.module.box.presentation.box.BoxViewModel";
    }
  }
}
