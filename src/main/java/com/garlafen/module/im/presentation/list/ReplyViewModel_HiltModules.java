/*
 * Registers ReplyViewModel with Hilt's ViewModel lookup through two Dagger modules. BindsModule
 * puts the view model into a ViewModel map under its fully qualified class name, and KeyModule
 * adds that same name to a set of strings. The two strings are identical, so the map entry and the
 * set entry name the same key.
 */
package com.garlafen.module.im.presentation.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReplyViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being created.
   */
  private ReplyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garlafen.module.im.presentation.list.ReplyViewModel")
    public abstract ViewModel binds(ReplyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garlafen.module.im.presentation.list.ReplyViewModel";
    }
  }
}
