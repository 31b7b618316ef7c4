/*
 * Registers LoginViewModel with Hilt through two Dagger modules. BindsModule puts the instance
 * into a String-keyed map of ViewModel, and KeyModule adds the same class-name string to a set of
 * keys.
 */
package com.garlafen.module.account.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the string that KeyModule contributes.
     */
    @Binds
    @IntoMap
    @StringKey("com.garlafen.module.account.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This matches the StringKey on BindsModule.binds, pairing the set entry with the map entry.
      return "com.garlafen.module.account.login.LoginViewModel";
    }
  }
}
