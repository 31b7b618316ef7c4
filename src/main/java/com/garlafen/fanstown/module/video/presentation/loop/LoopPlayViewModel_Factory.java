/*
 * Builds LoopPlayViewModel instances, which take no dependencies. create() returns one shared
 * factory, held in a nested class and initialized on first use, while get() and newInstance()
 * build a new view model on every call.
 */
package com.garlafen.fanstown.module.video.presentation.loop;

import dagger.internal.Factory;

public final class LoopPlayViewModel_Factory implements Factory<LoopPlayViewModel> {
  @Override
  public LoopPlayViewModel get() {
    return newInstance();
  }

  public static LoopPlayViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoopPlayViewModel newInstance() {
    return new LoopPlayViewModel();
  }

  private static final class InstanceHolder {
    private static final LoopPlayViewModel_Factory INSTANCE = new LoopPlayViewModel_Factory();
  }
}
