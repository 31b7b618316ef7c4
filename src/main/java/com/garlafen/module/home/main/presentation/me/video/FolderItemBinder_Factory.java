/*
 * Gives Dagger a way to build FolderItemBinder: get() makes a new binder on every call via
 * newInstance, and create() returns a single shared factory from its holder class.
 */
package com.garlafen.module.home.main.presentation.me.video;

import dagger.internal.Factory;

public final class FolderItemBinder_Factory implements Factory<FolderItemBinder> {
  @Override
  public FolderItemBinder get() {
    return newInstance();
  }

  public static FolderItemBinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FolderItemBinder newInstance() {
    return new FolderItemBinder();
  }

  private static final class InstanceHolder {
    private static final FolderItemBinder_Factory INSTANCE = new FolderItemBinder_Factory();
  }
}
