/*
 * Supplies Dagger with a new CustomMsgSendBinder, built with no arguments, on each get() call;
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
public final class CustomMsgSendBinder_Factory implements Factory<CustomMsgSendBinder> {
  @Override
  public CustomMsgSendBinder get() {
    return newInstance();
  }

  public static CustomMsgSendBinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomMsgSendBinder newInstance() {
    return new CustomMsgSendBinder();
  }

  // INSTANCE is built lazily the first time create() touches this holder, and the JVM's class
  // initialization runs that step once.
  private static final class InstanceHolder {
    private static final CustomMsgSendBinder_Factory INSTANCE = new CustomMsgSendBinder_Factory();
  }
}
