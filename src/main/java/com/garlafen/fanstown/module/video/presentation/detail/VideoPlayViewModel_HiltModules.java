/*
 * Registers VideoPlayViewModel under its fully qualified class name. BindsModule puts the instance
 * into a String-keyed map of ViewModel, and KeyModule adds the same name to a set of strings.
 */
package com.garlafen.fanstown.module.video.presentation.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoPlayViewModel_HiltModules {
  private VideoPlayViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay equal to the string KeyModule returns, because both entries identify
     * the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.garlafen.fanstown.module.video.presentation.detail.VideoPlayViewModel")
    public abstract ViewModel binds(VideoPlayViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garlafen.fanstown.module.video.presentation.detail.VideoPlayViewModel";
    }
  }
}
