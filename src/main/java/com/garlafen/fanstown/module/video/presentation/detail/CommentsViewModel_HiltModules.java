/*
 * Registers CommentsViewModel with Dagger multibindings. BindsModule puts it into a map of
 * ViewModel under its fully qualified class name, and KeyModule adds the same name to a set of
 * strings.
 */
package com.garlafen.fanstown.module.video.presentation.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommentsViewModel_HiltModules {
  private CommentsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key string matches KeyModule's string exactly; changing one without the other would
     * leave the two entries out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.garlafen.fanstown.module.video.presentation.detail.CommentsViewModel")
    public abstract ViewModel binds(CommentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garlafen.fanstown.module.video.presentation.detail.CommentsViewModel";
    }
  }
}
