/*
 * Supplies Dagger with a new SystemTextMsgBinder, built with no arguments, on each get() call;
 * create() hands back one shared factory object.
 */
package com.garlafen.module.im.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SystemTextMsgBinder_Factory implements Factory<SystemTextMsgBinder> {
  @Override
  public SystemTextMsgBinder get() {
    return newInstance();
  }

  public static SystemTextMsgBinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemTextMsgBinder newInstance() {
    return new SystemTextMsgBinder();
  }

  // INSTANCE is built lazily the first time create() touches this holder, and the JVM's class
  // initialization runs that step once.
  private static final class InstanceHolder {
    private static final SystemTextMsgBinder_Factory INSTANCE = new SystemTextMsgBinder_Factory();
  }
}
