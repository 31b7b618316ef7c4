/*
 * Registers IMViewModel under its fully qualified class name in two multibindings: BindsModule
 * puts the view model into a String-keyed map of ViewModel, and KeyModule adds the same name to a
 * set of strings. Since both use the identical string, the set entry names the map key.
 */
package com.garlafen.module.im;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IMViewModel_HiltModules {
  private IMViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garlafen.module.im.IMViewModel")
    public abstract ViewModel binds(IMViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garlafen.module.im.IMViewModel";
    }
  }
}
