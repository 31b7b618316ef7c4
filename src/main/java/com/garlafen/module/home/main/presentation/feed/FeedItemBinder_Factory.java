/*
 * Builds a FeedItemBinder with its no-argument constructor. A single factory is shared and is
 * created lazily by the holder class, while each get() still returns a new binder.
 */
package com.garlafen.module.home.main.presentation.feed;

import dagger.internal.Factory;

public final class FeedItemBinder_Factory implements Factory<FeedItemBinder> {
  @Override
  public FeedItemBinder get() {
    return newInstance();
  }

  public static FeedItemBinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedItemBinder newInstance() {
    return new FeedItemBinder();
  }

  /**
   * The JVM initializes this holder class only on first use, so INSTANCE is created once and
   * safely across threads.
   */
  private static final class InstanceHolder {
    private static final FeedItemBinder_Factory INSTANCE = new FeedItemBinder_Factory();
  }
}
