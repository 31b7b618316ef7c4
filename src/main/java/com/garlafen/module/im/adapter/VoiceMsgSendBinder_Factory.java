/*
 * Supplies Dagger with a new VoiceMsgSendBinder, built with no arguments, on each get() call;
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
public final class VoiceMsgSendBinder_Factory implements Factory<VoiceMsgSendBinder> {
  @Override
  public VoiceMsgSendBinder get() {
    return newInstance();
  }

  public static VoiceMsgSendBinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VoiceMsgSendBinder newInstance() {
    return new VoiceMsgSendBinder();
  }

  // INSTANCE is built lazily the first time create() touches this holder, and the JVM's class
  // initialization runs that step once.
  private static final class InstanceHolder {
    private static final VoiceMsgSendBinder_Factory INSTANCE = new VoiceMsgSendBinder_Factory();
  }
}
