/*
 * Supplies CollectVideoItemBinder instances to Dagger: every get() builds a new binder through
 * newInstance, while create() hands back one shared factory held in a lazily loaded holder class.
 */
package com.garlafen.module.home.main.presentation.me.video;

import dagger.internal.Factory;

public final class CollectVideoItemBinder_Factory implements Factory<CollectVideoItemBinder> {
  @Override
  public CollectVideoItemBinder get() {
    return newInstance();
  }

  public static CollectVideoItemBinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollectVideoItemBinder newInstance() {
    return new CollectVideoItemBinder();
  }

  private static final class InstanceHolder {
    private static final CollectVideoItemBinder_Factory INSTANCE = new CollectVideoItemBinder_Factory();
  }
}
