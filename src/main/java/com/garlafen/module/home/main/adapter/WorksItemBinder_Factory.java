/*
 * Supplies new WorksItemBinder objects, which need no dependencies.
 */
package com.garlafen.module.home.main.adapter;

import dagger.internal.Factory;

public final class WorksItemBinder_Factory implements Factory<WorksItemBinder> {
  @Override
  public WorksItemBinder get() {
    return newInstance();
  }

  public static WorksItemBinder_Factory create() {
    // The factory holds no state, so create returns one shared instance, made when InstanceHolder
    // is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static WorksItemBinder newInstance() {
    return new WorksItemBinder();
  }

  private static final class InstanceHolder {
    private static final WorksItemBinder_Factory INSTANCE = new WorksItemBinder_Factory();
  }
}
