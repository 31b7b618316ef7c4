/*
 * Supplies Dagger with a new ImgMsgSendBinder, built with no arguments, on each get() call;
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
public final class ImgMsgSendBinder_Factory implements Factory<ImgMsgSendBinder> {
  @Override
  public ImgMsgSendBinder get() {
    return newInstance();
  }

  public static ImgMsgSendBinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImgMsgSendBinder newInstance() {
    return new ImgMsgSendBinder();
  }

  // INSTANCE is built lazily when create() first touches this holder, and the JVM's class
  // initialization runs that step once.
  private static final class InstanceHolder {
    private static final ImgMsgSendBinder_Factory INSTANCE = new ImgMsgSendBinder_Factory();
  }
}
