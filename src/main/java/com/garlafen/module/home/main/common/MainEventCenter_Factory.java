/*
 * Supplies MainEventCenter objects, which need no dependencies; each get call makes a new one.
 */
package com.garlafen.module.home.main.common;

import dagger.internal.Factory;

public final class MainEventCenter_Factory implements Factory<MainEventCenter> {
  @Override
  public MainEventCenter get() {
    return newInstance();
  }

  public static MainEventCenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainEventCenter newInstance() {
    return new MainEventCenter();
  }

  private static final class InstanceHolder {
    /**
     * The single factory is built on first access to InstanceHolder, and class loading makes that
     * step thread-safe.
     */
    private static final MainEventCenter_Factory INSTANCE = new MainEventCenter_Factory();
  }
}
