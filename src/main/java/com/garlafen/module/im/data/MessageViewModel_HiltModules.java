/*
 * Registers MessageViewModel with Hilt's view-model multibindings. One module binds the instance
 * as a ViewModel in a map keyed by its class-name string, and the other adds that same string to a
 * set of keys.
 */
package com.garlafen.module.im.data;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MessageViewModel_HiltModules {
  private MessageViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string KeyModule.provide() returns, or the key set and the map
     * fall out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.garlafen.module.im.data.MessageViewModel")
    public abstract ViewModel binds(MessageViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garlafen.module.im.data.MessageViewModel";
    }
  }
}
