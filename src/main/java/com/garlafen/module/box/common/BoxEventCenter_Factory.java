/*
 * Supplies BoxEventCenter objects through one shared, argument-free factory.
 */
package com.garlafen.module.box.common;

import dagger.internal.Factory;

public final class BoxEventCenter_Factory implements Factory<BoxEventCenter> {
  @Override
  public BoxEventCenter get() {
    return newInstance();
  }

  public static BoxEventCenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BoxEventCenter newInstance() {
    return new BoxEventCenter();
  }

  /**
   * The factory is built once, when create first loads this holder; every get still returns a new
   * BoxEventCenter.
   */
  private static final class InstanceHolder {
    private static final BoxEventCenter_Factory INSTANCE = new BoxEventCenter_Factory();
  }
}
