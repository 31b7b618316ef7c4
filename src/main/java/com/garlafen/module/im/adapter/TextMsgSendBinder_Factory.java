/*
 * Supplies Dagger with a new TextMsgSendBinder, built with no arguments, on each get() call;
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
public final class TextMsgSendBinder_Factory implements Factory<TextMsgSendBinder> {
  @Override
  public TextMsgSendBinder get() {
    return newInstance();
  }

  public static TextMsgSendBinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TextMsgSendBinder newInstance() {
    return new TextMsgSendBinder();
  }

  // INSTANCE is built lazily when create() first touches this holder, and the JVM's class
  // initialization runs that step once.
  private static final class InstanceHolder {
    private static final TextMsgSendBinder_Factory INSTANCE = new TextMsgSendBinder_Factory();
  }
}
