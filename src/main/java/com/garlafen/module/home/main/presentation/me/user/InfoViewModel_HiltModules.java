/*
 * Registers InfoViewModel in two multibindings. BindsModule adds it to a map of ViewModel under
 * the class's full name as a StringKey, and KeyModule adds the same name to a set of strings. The
 * two literals match, so update both if the class is moved or renamed.
 */
package com.garlafen.module.home.main.presentation.me.user;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InfoViewModel_HiltModules {
  private InfoViewModel_HiltModules() {
  }

  @Module
  @DisableInstallInCheck
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garlafen.module.home.main.presentation.me.user.InfoViewModel")
    public abstract ViewModel binds(InfoViewModel vm);
  }

  @Module
  @DisableInstallInCheck
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garlafen.module.home.main.presentation.me.user.InfoViewModel";
    }
  }
}
