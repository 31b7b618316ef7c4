/*
 * Supplies MinusGroupAlbumItemBinder objects, which need no constructor arguments, through one
 * shared factory object.
 */
package com.garlafen.module.box.adapter;

import dagger.internal.Factory;

public final class MinusGroupAlbumItemBinder_Factory implements Factory<MinusGroupAlbumItemBinder> {
  @Override
  public MinusGroupAlbumItemBinder get() {
    return newInstance();
  }

  public static MinusGroupAlbumItemBinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MinusGroupAlbumItemBinder newInstance() {
    return new MinusGroupAlbumItemBinder();
  }

  /**
   * The holder class is loaded only when create first touches it, so the shared factory is built
   * lazily and just once; get still returns a new binder each time.
   */
  private static final class InstanceHolder {
    private static final MinusGroupAlbumItemBinder_Factory INSTANCE = new MinusGroupAlbumItemBinder_Factory();
  }
}
