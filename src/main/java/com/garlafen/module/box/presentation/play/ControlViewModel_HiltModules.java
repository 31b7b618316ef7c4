/*
 * Registers ControlViewModel for injection-aware view model creation: one module adds it to a
 * string-keyed map of ViewModel bindings, and the other adds the same string to a set of names.
 * Both modules use private constructors, so neither is instantiated.
 */
package com.garlafen.module.box.presentation.play;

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
public final class ControlViewModel_HiltModules {
  private ControlViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is ControlViewModel's fully qualified name and matches the string KeyModule
     * contributes to the set.
     */
    @Binds
    @IntoMap
    @StringKey("com.garlafen.module.box.presentation.play.ControlViewModel")
    public abstract ViewModel binds(ControlViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garlafen.module.box.presentation.play.ControlViewModel";
    }
  }
}
