/*
 * Registers IssuesViewModel under its fully qualified class name: BindsModule puts the instance
 * into a String-keyed ViewModel map and KeyModule adds the same name to a string set.
 */
package com.garlafen.module.home.main.presentation.me.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IssuesViewModel_HiltModules {
  private IssuesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garlafen.module.home.main.presentation.me.settings.IssuesViewModel")
    public abstract ViewModel binds(IssuesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garlafen.module.home.main.presentation.me.settings.IssuesViewModel";
    }
  }
}
