/*
 * Supplies MinusPersonalAlbumItemBinder objects, which take no constructor arguments, through one
 * shared factory object.
 */
package com.garlafen.module.box.adapter;

import dagger.internal.Factory;

public final class MinusPersonalAlbumItemBinder_Factory implements Factory<MinusPersonalAlbumItemBinder> {
  @Override
  public MinusPersonalAlbumItemBinder get() {
    return newInstance();
  }

  public static MinusPersonalAlbumItemBinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MinusPersonalAlbumItemBinder newInstance() {
    return new MinusPersonalAlbumItemBinder();
  }

  /**
   * Class loading of this holder builds the single factory lazily on the first create call; each
   * get still constructs a fresh binder.
   */
  private static final class InstanceHolder {
    private static final MinusPersonalAlbumItemBinder_Factory INSTANCE = new MinusPersonalAlbumItemBinder_Factory();
  }
}
