/*
 * Registers LoopPlayViewModel for Hilt's view model lookup. BindsModule binds it into a
 * string-keyed ViewModel map, and KeyModule adds the same key to a set of strings.
 */
package com.garlafen.fanstown.module.video.presentation.loop;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoopPlayViewModel_HiltModules {
  private LoopPlayViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garlafen.fanstown.module.video.presentation.loop.LoopPlayViewModel")
    public abstract ViewModel binds(LoopPlayViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the StringKey on BindsModule.binds. Both spell out the class's fully
      // qualified name, so moving or renaming the class changes both strings.
      return "com.garlafen.fanstown.module.video.presentation.loop.LoopPlayViewModel";
    }
  }
}
