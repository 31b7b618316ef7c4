/*
 * Supplies the GroupViewModel key string to Dagger by delegating to
 * GroupViewModel_HiltModules.KeyModule.provide. create returns one shared instance from a lazily
 * loaded holder class.
 */
package com.app.base.mvvm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GroupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(GroupViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GroupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
