/*
 * Supplies Dagger with a new TextMsgRecvBinder, built with no arguments, on each get() call;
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
public final class TextMsgRecvBinder_Factory implements Factory<TextMsgRecvBinder> {
  @Override
  public TextMsgRecvBinder get() {
    return newInstance();
  }

  public static TextMsgRecvBinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TextMsgRecvBinder newInstance() {
    return new TextMsgRecvBinder();
  }

  // INSTANCE is built lazily when create() first touches this holder, and the JVM's class
  // initialization runs that step once.
  private static final class InstanceHolder {
    private static final TextMsgRecvBinder_Factory INSTANCE = new TextMsgRecvBinder_Factory();
  }
}
