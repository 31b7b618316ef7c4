/*
 * Supplies MinusMoreItemBinder objects, which take no arguments, through one shared factory
 * object.
 */
package com.garlafen.module.box.adapter;

import dagger.internal.Factory;

public final class MinusMoreItemBinder_Factory implements Factory<MinusMoreItemBinder> {
  @Override
  public MinusMoreItemBinder get() {
    return newInstance();
  }

  public static MinusMoreItemBinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MinusMoreItemBinder newInstance() {
    return new MinusMoreItemBinder();
  }

  /**
   * The nested holder defers building the shared factory until create is first called; binders
   * themselves are not shared.
   */
  private static final class InstanceHolder {
    private static final MinusMoreItemBinder_Factory INSTANCE = new MinusMoreItemBinder_Factory();
  }
}
