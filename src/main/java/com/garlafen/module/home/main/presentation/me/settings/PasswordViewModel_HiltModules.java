/*
 * Registers PasswordViewModel in two multibindings. BindsModule puts it into a map of ViewModel
 * keyed by the class's full name, and KeyModule adds that same name to a set of strings. The map
 * key and the set entry are the same text, so keep them in step if the class moves or is renamed.
 * Private constructors keep either holder from being instantiated.
 */
package com.garlafen.module.home.main.presentation.me.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PasswordViewModel_HiltModules {
  private PasswordViewModel_HiltModules() {
  }

  @Module
  @DisableInstallInCheck
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garlafen.module.home.main.presentation.me.settings.PasswordViewModel")
    public abstract ViewModel binds(PasswordViewModel vm);
  }

  @Module
  @DisableInstallInCheck
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garlafen.module.home.main.presentation.me.settings.PasswordViewModel";
    }
  }
}
