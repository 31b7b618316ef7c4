/*
 * Supplies Dagger with a new CustomMsgRecvBinder, built with no arguments, on each get() call;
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
public final class CustomMsgRecvBinder_Factory implements Factory<CustomMsgRecvBinder> {
  @Override
  public CustomMsgRecvBinder get() {
    return newInstance();
  }

  public static CustomMsgRecvBinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomMsgRecvBinder newInstance() {
    return new CustomMsgRecvBinder();
  }

  // INSTANCE is built lazily the first time create() touches this holder, and the JVM's class
  // initialization runs that step once.
  private static final class InstanceHolder {
    private static final CustomMsgRecvBinder_Factory INSTANCE = new CustomMsgRecvBinder_Factory();
  }
}
