/*
 * Supplies a new MessageEvents on every get call, with no dependencies.
 */
package com.garlafen.module.home.main.common;

import dagger.internal.Factory;

public final class MessageEvents_Factory implements Factory<MessageEvents> {
  @Override
  public MessageEvents get() {
    return newInstance();
  }

  public static MessageEvents_Factory create() {
    // Returns the shared stateless factory instead of creating one on each call.
    return InstanceHolder.INSTANCE;
  }

  public static MessageEvents newInstance() {
    return new MessageEvents();
  }

  private static final class InstanceHolder {
    private static final MessageEvents_Factory INSTANCE = new MessageEvents_Factory();
  }
}
