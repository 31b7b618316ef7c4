/*
 * Registers InterestViewModel for Hilt's view model lookup. BindsModule places the view model in a
 * ViewModel map keyed by its fully qualified class name, and KeyModule contributes that same name
 * to a string set. The two strings must change together, or the set would name a key the map
 * lacks.
 */
package com.garlafen.module.home.main.presentation.me.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InterestViewModel_HiltModules {
  private InterestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garlafen.module.home.main.presentation.me.list.InterestViewModel")
    public abstract ViewModel binds(InterestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garlafen.module.home.main.presentation.me.list.InterestViewModel";
    }
  }
}
