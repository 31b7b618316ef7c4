/*
 * Registers MutualViewModel under its fully qualified class name: BindsModule adds the instance to
 * a String-keyed map of ViewModel, and KeyModule adds the same name to a set of strings.
 */
package com.garlafen.module.home.main.presentation.me.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MutualViewModel_HiltModules {
  private MutualViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garlafen.module.home.main.presentation.me.list.MutualViewModel")
    public abstract ViewModel binds(MutualViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garlafen.module.home.main.presentation.me.list.MutualViewModel";
    }
  }
}
