/*
 * Supplies Dagger with a new ConversationItemBinder, built with no arguments, on each get() call,
 * while every create() call returns one shared factory.
 */
package com.garlafen.module.im.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConversationItemBinder_Factory implements Factory<ConversationItemBinder> {
  @Override
  public ConversationItemBinder get() {
    return newInstance();
  }

  public static ConversationItemBinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConversationItemBinder newInstance() {
    return new ConversationItemBinder();
  }

  // The nested holder class delays building the shared factory until create() first reads it, and
  // JVM class initialization runs that step once.
  private static final class InstanceHolder {
    private static final ConversationItemBinder_Factory INSTANCE = new ConversationItemBinder_Factory();
  }
}
