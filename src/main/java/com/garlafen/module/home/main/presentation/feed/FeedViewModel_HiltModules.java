/*
 * Registers FeedViewModel with Hilt's view-model lookup. BindsModule puts the view model into a
 * map keyed by its fully qualified class name, and KeyModule adds the same name to a set of
 * strings. Both string literals are identical, so a key taken from the set matches the bound map
 * entry.
 */
package com.garlafen.module.home.main.presentation.feed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeedViewModel_HiltModules {
  private FeedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds rather than constructs: the map value is the FeedViewModel that the graph already
     * knows how to build.
     */
    @Binds
    @IntoMap
    @StringKey("com.garlafen.module.home.main.presentation.feed.FeedViewModel")
    public abstract ViewModel binds(FeedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garlafen.module.home.main.presentation.feed.FeedViewModel";
    }
  }
}
