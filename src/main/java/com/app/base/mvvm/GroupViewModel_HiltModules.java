/*
 * Registers GroupViewModel with Hilt's ViewModel multibindings. BindsModule puts it into a map
 * keyed by its fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.app.base.mvvm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GroupViewModel_HiltModules {
  private GroupViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here is the same string that KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.app.base.mvvm.GroupViewModel")
    public abstract ViewModel binds(GroupViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.app.base.mvvm.GroupViewModel";
    }
  }
}
