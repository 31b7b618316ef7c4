/*
 * Supplies Dagger with a new ImgMsgRecvBinder, built with no arguments, on each get() call;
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
public final class ImgMsgRecvBinder_Factory implements Factory<ImgMsgRecvBinder> {
  @Override
  public ImgMsgRecvBinder get() {
    return newInstance();
  }

  public static ImgMsgRecvBinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImgMsgRecvBinder newInstance() {
    return new ImgMsgRecvBinder();
  }

  // INSTANCE is built lazily when create() first touches this holder, and the JVM's class
  // initialization runs that step once.
  private static final class InstanceHolder {
    private static final ImgMsgRecvBinder_Factory INSTANCE = new ImgMsgRecvBinder_Factory();
  }
}
