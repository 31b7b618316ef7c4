/*
 * Supplies Dagger with a new VoiceMsgRecvBinder, built with no arguments, on each get() call;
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
public final class VoiceMsgRecvBinder_Factory implements Factory<VoiceMsgRecvBinder> {
  @Override
  public VoiceMsgRecvBinder get() {
    return newInstance();
  }

  public static VoiceMsgRecvBinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VoiceMsgRecvBinder newInstance() {
    return new VoiceMsgRecvBinder();
  }

  // INSTANCE is built lazily the first time create() touches this holder, and the JVM's class
  // initialization runs that step once.
  private static final class InstanceHolder {
    private static final VoiceMsgRecvBinder_Factory INSTANCE = new VoiceMsgRecvBinder_Factory();
  }
}
