/*
 * Registers ScanViewModel with Hilt's view model lookup. BindsModule puts the view model into a
 * map keyed by its fully qualified class name. KeyModule adds the identical string to a set of
 * keys. Both holder classes have private constructors because only their static or abstract
 * methods are used.
 */
package com.garlafen.module.home.main.presentation.scan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ScanViewModel_HiltModules {
  private ScanViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garlafen.module.home.main.presentation.scan.ScanViewModel")
    public abstract ViewModel binds(ScanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garlafen.module.home.main.presentation.scan.ScanViewModel";
    }
  }
}
