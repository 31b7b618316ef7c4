/*
 * Registers SubAppViewModel for injection-aware view model creation: one module adds it to a
 * string-keyed map of ViewModel bindings, and the other adds the same string to a set of names.
 * Both modules use private constructors, so neither is instantiated.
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
public final class SubAppViewModel_HiltModules {
  private SubAppViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the class's fully qualified name, identical to the string KeyModule adds to
     * the set.
     */
    @Binds
    @IntoMap
    @StringKey("com.garlafen.module.box.presentation.box.SubAppViewModel")
    public abstract ViewModel binds(SubAppViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garlafen.module.box.presentation.box.SubAppViewModel";
    }
  }
}
